package main.sit.tasks.ui;

import main.kernal.SCommand;
import main.sit.SComponentList;
import main.sit.SContainer;
import main.sit.tasks.SMenuException;
import main.sit.tasks.SMenuHelp;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.STasksInfo;
import main.sit.tasks.app.SInterface;
import main.support.SBeep;

/**
 * A task: a screen of the application with its controls and menus. Keys go to
 * the control list, or to the menu list while a menu is open: Alt opens the
 * main menu, Shift+F10 the context menu, F1 the help menu. A task is shown in
 * the application's task list, or modally over another task until it is closed.
 */
public abstract class STask extends SContainer {

	protected SInterface fInterface;

	private final SControlList fControlList;
	private SComponentList fComponentList;
	private SMenu fMenu;
	private SMenuItem fDefaultEscapeComponent;
	private SMenuItem fDefaultActivateComponent;
	private boolean fInformationAlwaysRequired = false;

	private final Object fModalLock = new Object();
	private boolean fModal = false;
	private boolean fClosed = false;
	private boolean fReturnValue = false;
	private boolean fSpeakParentInfoOnModalClose = true;
	private STask fParentTask;

	public STask(SInterface sInterface) {
		super();
		setType("Task");
		fInterface = sInterface;
		fControlList = new SControlList(this);
		fComponentList = fControlList;
	}

	/** Builds the task's controls and menu. */
	protected abstract void initialize();

	public void start() {
		initialize();
	}

	public STask thisTask() {
		return this;
	}

	public SInterface getInterface() {
		return fInterface;
	}

	/** The list that takes the keys: the control list, or the open menu list. */
	public SComponentList getComponentList() {
		return fComponentList;
	}

	public void addControl(SControl control) {
		fControlList.add(control);
	}

	public SControl getCurrentControl() {
		return (SControl) fControlList.get();
	}

	public void setMenu(SMenu menu) {
		fMenu = menu;
	}

	public void registerDefaultEscapeComponent(SMenuItem menuItem) {
		fDefaultEscapeComponent = menuItem;
	}

	public void registerDefaultActivateComponent(SMenuItem menuItem) {
		fDefaultActivateComponent = menuItem;
	}

	public boolean getInformationAlwaysRequired() {
		return fInformationAlwaysRequired;
	}

	public void setInformationAlwaysRequired(boolean required) {
		fInformationAlwaysRequired = required;
	}

	/** The caption of the virtual task this task belongs to; tasks here have none. */
	public String getVirtualCaption() {
		return null;
	}

	public boolean isModal() {
		return fModal;
	}

	public void setReturnValue(boolean returnValue) {
		fReturnValue = returnValue;
	}

	public void setSpeakParentInfoOnModalClose(boolean speak) {
		fSpeakParentInfoOnModalClose = speak;
	}

	// Focus and information
	//----------------------

	@Override
	public boolean setFocus() {
		return fParentComponentList == null || fParentComponentList.setFocusToChild(this, true);
	}

	public boolean setFocusToChild(SControlList controlList) {
		fComponentList = controlList;
		return true;
	}

	@Override
	public void info() {
		STasksInfo.task(this);
	}

	@Override
	public void infoSwitch() {
		STasksInfo.switchTask(this);
		initialFocus(true);
	}

	@Override
	public void initialFocus(boolean hasFocus) {
		fComponentList = fControlList;
		SControl control = getCurrentControl();
		if (hasFocus && control != null) {
			control.info();
		}
	}

	// Showing and closing
	//--------------------

	/** Adds the task to the application's tasks and gives it the focus. */
	public void show() {
		if (!fInterface.containsTask(this)) {
			fInterface.addTask(this);
		}
		setFocus();
		fInterface.updateFocus();
		info();
		initialFocus(true);
	}

	/** Shows the task over the parent task and waits until it is closed. */
	public boolean showModal(STask parentTask) {
		fParentTask = parentTask;
		parentTask.leaveMenu(false);
		fReturnValue = false;
		fClosed = false;
		fModal = true;
		fInterface.pushModalTask(this);
		STasksInfo.taskAlways(this);
		initialFocus(true);
		synchronized (fModalLock) {
			while (!fClosed) {
				try {
					fModalLock.wait();
				} catch (InterruptedException ex) {
					break;
				}
			}
		}
		return fReturnValue;
	}

	public void close() {
		if (!fModal) {
			fInterface.removeTask(this);
			return;
		}
		fModal = false;
		fInterface.popModalTask();
		if (fSpeakParentInfoOnModalClose && fParentTask != null) {
			STasksInfo.taskAlways(fParentTask);
			fParentTask.initialFocus(true);
		}
		synchronized (fModalLock) {
			fClosed = true;
			fModalLock.notifyAll();
		}
	}

	public void closeApplication() {
		STasksInfo.closeApplication(fInterface.getApplication());
		fInterface.getApplication().close();
	}

	// Menus
	//------

	/** Returns from an open menu to the controls. */
	public void leaveMenu(boolean speak) {
		if (fComponentList == fControlList) {
			return;
		}
		fComponentList = fControlList;
		if (speak) {
			STasksInfo.leaveMenu();
		}
	}

	private boolean isMenuOpen() {
		return fComponentList != fControlList;
	}

	private void openMenu(SMenuList menuList, String caption, int index) {
		if (menuList == null || menuList.getSize() == 0) {
			SBeep.beep();
			return;
		}
		fComponentList = menuList;
		menuList.setFocusToChild(menuList.getList().get(Math.max(0, Math.min(index, menuList.getSize() - 1))), false);
		STasksInfo.menu(caption);
		menuList.get().info();
	}

	private void openSystemMenu(SCommand command) {
		if (command.function == STasksConstants.MENU_HELP) {
			SCMenuControl menuControl;
			try {
				menuControl = new SMenuHelp(this).getMenuHelpControl();
			} catch (SMenuException ex) {
				fInterface.getApplication().errorMessage(ex.toString());
				SBeep.beep();
				return;
			}
			openMenu(menuControl.getMenuList(), "Help", 0);
			return;
		}
		if (fMenu == null) {
			SBeep.beep();
			return;
		}
		openMenu(fMenu.getMainMenuList(), SMenu.getContextMenuMode() ? "Context" : "Main", fMenu.getInitialIndex());
	}

	/** Moves through the open menu: Up and Down, Home and End, Right into and Left out of a sub menu, Escape out. */
	private boolean processMenu(SCommand command) {
		SMenuList menuList = (SMenuList) fComponentList;
		SMenuItem parentItem = menuList.getParentMenuItem();
		switch (command.function) {
			case STasksConstants.DOWN_ARROW:
				menuList.next();
				break;
			case STasksConstants.UP_ARROW:
				menuList.previous();
				break;
			case STasksConstants.HOME:
				menuList.resetIndex();
				break;
			case STasksConstants.END:
				menuList.setFocusToChild(menuList.getList().get(menuList.getSize() - 1), false);
				break;
			case STasksConstants.RIGHT_ARROW:
				SMenuList childList = ((SMenuItem) menuList.get()).getChildMenuList();
				if (childList == null || childList.getSize() == 0) {
					SBeep.beep();
					return true;
				}
				fComponentList = childList;
				childList.resetIndex();
				break;
			case STasksConstants.LEFT_ARROW:
			case '\u0002':
				if (parentItem != null) {
					fComponentList = parentItem.getParentMenuList();
					fComponentList.setFocusToChild(parentItem, false);
					break;
				}
				if (command.function == STasksConstants.LEFT_ARROW) {
					SBeep.beep();
					return true;
				}
				leaveMenu(true);
				initialFocus(true);
				return true;
			case STasksConstants.ACTIVATE:
				return menuList.get().process(command);
			default:
				return false;
		}
		fComponentList.get().info();
		return true;
	}

	// Commands
	//---------

	@Override
	protected boolean activateShortcut(SCommand command) {
		return false;
	}

	@Override
	public boolean processMain(SCommand command) {
		if (super.processMain(command)) {
			return true;
		}
		if (command.type == '\u0001') {
			char function = command.function;
			if (function == STasksConstants.MENU_MAIN || function == STasksConstants.MENU_CONTEXT || function == STasksConstants.MENU_HELP) {
				if (isMenuOpen()) {
					leaveMenu(true);
					initialFocus(true);
				} else {
					openSystemMenu(command);
				}
				return true;
			}
			if (isMenuOpen()) {
				return processMenu(command);
			}
		}
		if (fControlList.process(command)) {
			return true;
		}
		if (command.type == '\u0001') {
			SMenuItem defaultComponent = null;
			if (command.function == STasksConstants.ACTIVATE) {
				defaultComponent = fDefaultActivateComponent;
			} else if (command.function == '\u0002') {
				defaultComponent = fDefaultEscapeComponent;
			}
			if (defaultComponent != null) {
				defaultComponent.onActivate(null);
				return true;
			}
		}
		return false;
	}
}
