package main.sit.tasks;

import main.sit.tasks.ui.SCMenuControl;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

/** The key menus of a task: the main keys, and the keys of the current control, each with its help. */
public class SMenuKeys {

	private final SCMenuControl fMenuMainKeysControl = new SCMenuControl();
	private final SCMenuControl fMenuControlKeysControl = new SCMenuControl();

	public SMenuKeys(STask task) throws SMenuException {
		SHelpConfigApplication helpConfig = task.getInterface().getApplication().getHelpConfig();
		if (helpConfig == null) {
			throw new SMenuException("No help configuration for the key menus");
		}
		SControl control = task.getInterface().getCurrentControl();
		SMenuList mnlMainKeys = new SMenuList(task);
		SMenuList mnlControlKeys = new SMenuList(task);
		for (char function = '\u0001'; function <= '^'; function++) {
			String keyFunction = SCommandKeyConverter.functionCharToString(function);
			String physicalKey = keyFunction == null ? null : SCommandKeyConverter.getInteractionKeyGesture(keyFunction);
			if (physicalKey == null) {
				continue;
			}
			String message = SHelpConfigMainKeys.getInstance().getMainKeyMessage(keyFunction);
			if (message != null) {
				addItem(mnlMainKeys, physicalKey + ", " + message);
			} else if (control != null) {
				message = helpConfig.getControlKeyMessage(task, control, keyFunction);
				if (message != null) {
					addItem(mnlControlKeys, physicalKey + ", " + message);
				}
			}
		}
		fMenuMainKeysControl.setCaption("Main keys");
		fMenuMainKeysControl.setMenuList(mnlMainKeys);
		fMenuControlKeysControl.setCaption("Control keys");
		fMenuControlKeysControl.setMenuList(mnlControlKeys);
	}

	private static void addItem(SMenuList menuList, String caption) {
		SMenuItem menuItem = new SMenuItem();
		menuItem.setCaption(caption);
		menuList.add(menuItem);
	}

	public SCMenuControl getMenuMainKeysControl() {
		return fMenuMainKeysControl;
	}

	public SCMenuControl getMenuControlKeysControl() {
		return fMenuControlKeysControl;
	}
}
