package main.sit.tasks.ui;

import main.kernal.SCommand;
import main.sit.SComponentList;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.STasksInfo;

/** The tasks of an application; Ctrl+Tab and Ctrl+Shift+Tab switch between them. */
public class STaskList extends SComponentList {

	public STaskList() {
		super();
		setType("Task List");
	}

	@Override
	public boolean process(SCommand command) {
		if (getSize() == 0) {
			return false;
		}
		if (command.type == '\u0001' && (command.function == STasksConstants.NEXT_TASK || command.function == STasksConstants.PREVIOUS_TASK)) {
			get().onBeforeFocusLost();
			if (command.function == STasksConstants.NEXT_TASK) {
				next();
			} else {
				previous();
			}
			STask task = (STask) get();
			task.onAfterFocusGained();
			STasksInfo.switchTask(task);
			task.initialFocus(true);
			return true;
		}
		return get().process(command);
	}

	/** The number of tasks that share the given task's virtual task: tasks here have none, so 1. */
	public int getNumberOfTasksInVirtualTask(STask task) {
		return 1;
	}
}
