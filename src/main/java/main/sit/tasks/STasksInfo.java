/*
 * Turns application, task, control and menu events into spoken announcements through TCTTSHub.
 * SGlobalInfo settings decide how much is said: silent task speech mode, info level and tip level.
 * Task announcements are de-duplicated through the shared fPreviousTaskCaption. Application events
 * and taskAlways clear it, so the next task call speaks again. Most entry points are synchronized
 * on the class, so announcements from different threads do not interleave their checks and updates
 * of this shared state.
 */
package main.sit.tasks;

import main.common.SGlobalInfo;
import main.hub.SCommandFilterHub;
import main.sit.tasks.app.SApplication;
import main.sit.tasks.app.SApplicationParametersTransfer;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SControlList;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

public class STasksInfo {

	/**
	 * Caption last announced by task(); a task whose caption equals it is not spoken again. An
	 * empty value means the next task caption is always spoken.
	 */
	private static String fPreviousTaskCaption = "";
	/**
	 * One-shot switch: setSpeakLeaveMenu(false) silences only the next leaveMenu call, which then
	 * sets it back to true.
	 */
	private static boolean fSpeakLeaveMenu = true;

	public static synchronized void newApplication(SApplication application) {
		fPreviousTaskCaption = "";
	}

	public static synchronized void application(SApplication application) {
		fPreviousTaskCaption = "";
	}

	public static synchronized void switchApplication(SApplication application) {
		fPreviousTaskCaption = "";
	}

	public static synchronized void closeApplication(SApplication application) {
	}

	public static synchronized void task(STask task) {

		if (SGlobalInfo.getSilentTaskSpeechMode()) {
			return;
		}
		String taskCaption = getTaskCaption(task);

		if (taskCaption.equals(fPreviousTaskCaption)) {
			return;
		}

		// The caption is remembered only while speech is on, so a caption skipped while speech is
		// off is still announced once speech returns.
		if (TCTTSHub.getSpeak()) {
			fPreviousTaskCaption = taskCaption;
		}

		// At info level 0 or 1, only the caption is spoken unless the task demands its
		// information. Otherwise " Task" is appended and any non-empty information follows; e.g.
		// caption "Inbox" at level 2 gives "Inbox Task".
		if (SGlobalInfo.getInfoLevel() <= 1
				&& !task.getInformationAlwaysRequired()) {
			TCTTSHub.speakAsync(taskCaption);
		} else {
			TCTTSHub.speakAsync(taskCaption + " Task");
			String info = task.getInformation();
			if (info.length() > 0) {
				TCTTSHub.speakAsync(info);
			}
		}
	}

	/**
	 * A task with a virtual caption is announced by the application's task name, falling back to
	 * the application name. Any other task uses its own caption. If the chosen name is null, the
	 * fixed text is returned, so callers never get null.
	 */
	public static String getTaskCaption(STask task) {
	
		String mainTaskName = SApplicationParametersTransfer.getApplicationTaskName();
		
		if (mainTaskName == null) {
			mainTaskName = SApplicationParametersTransfer.getApplicationName();
		}
		
		String taskCaption = task.getVirtualCaption();
		
		// Tasks that belong to a virtual task are announced by the application's task name
		if (taskCaption != null) {
			taskCaption = mainTaskName;
		} else {
			taskCaption = task.getCaption();
		}
		
		if (taskCaption != null) {
			return taskCaption;
		}
		return "Task name not defined";
	}

	/**
	 * Clearing the remembered caption first forces task() to speak even when the same task is
	 * announced twice in a row.
	 */
	public static synchronized void taskAlways(STask task) {
		fPreviousTaskCaption = "";
		task(task);
	}

	public static synchronized void taskTip(STask task) {
		String commandSource = SCommandFilterHub.getCommandSource();
		SHelpConfigApplication helpConfig = task.getInterface()
				.getApplication().getHelpConfig();
		if (helpConfig == null) {
			return;
		}
		String tip = helpConfig.getHelpTip(task, null, commandSource);
		if (tip == null) {
			return;
		}
		TCTTSHub.speakAsync("Tip.  " + tip);
	}

	public static synchronized void switchTask(STask task) {
		task(task);
	}

	public static synchronized void closeTask() {
		TCTTSHub.speakAsync("Ending Task");
	}

	public static synchronized void controlShort(SControl control) {
		TCTTSHub.speak(control.getInfoShort());

	}

	public static synchronized void control(SControl control) {

		if (SGlobalInfo.getSilentTaskSpeechMode()) {
			return;
		}

		if (control == null) {
			return;
		}

		String info = control.getInformation();

		// A null information string silences the control entirely, while an empty one still speaks
		// the caption.
		if (info == null) {
			return;
		}

		// Level 0 or 1 gives "Caption, info". Higher levels insert the control type, e.g. "Caption
		// Type, info". Empty info drops the ", info" part.
		if (SGlobalInfo.getInfoLevel() <= 1) {
			if (info.equals("")) {
				TCTTSHub.speakAsync(control.getCaption());
			} else {
				TCTTSHub.speakAsync(control.getCaption() + ", " + info);
			}
		} else {
			if (info.equals("")) {
				TCTTSHub.speakAsync(control.getCaption() + " "
						+ control.getType());
			} else {
				TCTTSHub.speakAsync(control.getCaption() + " "
						+ control.getType() + ", " + info);
			}
		}
	}

	/**
	 * A control marked "none" never gets a tip, and neither does anything when the global level is
	 * "none". A global "some" admits only controls marked "some"; any other global level admits
	 * every control not marked "none".
	 */
	private static boolean isControlTip(SControl control) {
		if (control.getTipLevel().equals("none")) {
			return false;
		}
		if (SGlobalInfo.getTipLevel().equals("none")) {
			return false;
		}
		if (SGlobalInfo.getTipLevel().equals("some")) {
			if (!control.getTipLevel().equals("some")) {
				return false;
			}
		}
		return true;
	}

	public static synchronized void controlTip(SControl control) {

		String commandSource = SCommandFilterHub.getCommandSource();
		SHelpConfigApplication helpConfig = control.getParentTask()
				.getInterface().getApplication().getHelpConfig();
		if (helpConfig == null) {
			return;
		}
		String tip = helpConfig.getHelpTip(control.getParentTask(), control,
				commandSource);
		if (tip == null) {
			return;
		}
		TCTTSHub.speakAsync("Tip.  " + tip);
	}

	public static void conditionalControlTip(SControl control) {
		if (isControlTip(control)) {
			controlTip(control);
		}
		return;
	}

	public static synchronized void switchControl(SControl control) {
		try {
			SControlList controlList = control.getParentTask().getInterface()
					.getCurrentTaskControlList();
			if (controlList == null) {
				return;
			}
			STask task = control.getParentTask();
			// The single-control notice is given only when the current list holds one control and
			// the task's virtual task groups at most one task. Any exception along the lookup
			// chain ends the method silently.
			if (controlList.getSize() == 1
					&& task.getInterface().getTaskList()
							.getNumberOfTasksInVirtualTask(task) <= 1) {
				TCTTSHub.speakAsync("Only one control is available in this task, you are in");
			}
		} catch (Exception e) {
			return;
		}
	}

	public static void location(SApplication application, STask task,
			SControl control) {

		TCTTSHub.speakAsync("You are in:");
		// Calling application() clears the remembered caption, so the following task() announces
		// the task even if it was just spoken, unless silent task speech mode is on.
		application(application);
		task(task);
		if (control != null) {
			control.info();
		}
	}

	public static synchronized void menu(String caption) {
		TCTTSHub.speak(caption + " Menu");
	}

	public static void setSpeakLeaveMenu(boolean status) {
		fSpeakLeaveMenu = status;
	}

	public static synchronized void leaveMenu() {
		if (fSpeakLeaveMenu) {
			TCTTSHub.speakAsync("Leaving Menu");
		}
		fSpeakLeaveMenu = true;
	}

	public static synchronized void menuItem(SMenuItem menuItem) {

		// An item with neither a static nor a dynamic child list is a leaf and is announced with
		// its type; any other item is announced as a sub menu.
		if (menuItem.getChildMenuListDynamic() == null
				&& menuItem.getChildMenuList() == null) {
			TCTTSHub.speakAsync(menuItem.getCaption() + ".  "
					+ menuItem.getType());
		} else {
			TCTTSHub.speakAsync(menuItem.getCaption() + ".  Sub Menu");
		}
	}

	public static synchronized void subMenuSelectError() {
		TCTTSHub.speak("You can not select sub menu");
		if (!SGlobalInfo.getTipLevel().equals("none"))
			TCTTSHub.speak("Tip. Use the Right, Left, Up and Down keys to navigate the menu until you find the menu item to select.");
	}

	public static synchronized void helpMenu() {
		if (!SGlobalInfo.getTipLevel().equals("none"))
			TCTTSHub.speakAsync("Use the Help menu F1, for information on this task and controls");
	}
}
