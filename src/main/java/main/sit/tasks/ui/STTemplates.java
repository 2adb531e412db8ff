package main.sit.tasks.ui;

import main.sit.tasks.app.SInterface;

/** The template dialogs of an application. */
public class STTemplates {

	private final SInterface fInterface;

	public STTemplates(SInterface sInterface) {
		fInterface = sInterface;
	}

	/**
	 * Asks a yes or no question over the parent task and waits for the answer.
	 * @param defaultYes whether the focus starts on Yes rather than No
	 */
	public boolean confirmMessage(STask parentTask, String message, boolean defaultYes) {
		STConfirm confirm = new STConfirm(fInterface, message, defaultYes);
		confirm.setSpeakParentInfoOnModalClose(false);
		return confirm.showModal(parentTask);
	}
}
