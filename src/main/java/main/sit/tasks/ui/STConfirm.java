/*
 * Builds a yes-or-no dialog task. The message becomes the task information, each of the two
 * buttons stores its answer as the return value and closes the task, and an Escape item stores No.
 * The constructor runs start, so the controls exist before the caller shows the dialog modally.
 */
package main.sit.tasks.ui;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksInfo;
import main.sit.tasks.app.SInterface;

/** The confirm dialog: a question answered with the Yes or No button; Escape answers No. */
public class STConfirm extends STask {

	private final String fMessage;
	private final boolean fDefaultYes;

	public STConfirm(SInterface sInterface, String message, boolean defaultYes) {
		super(sInterface);
		fMessage = message;
		fDefaultYes = defaultYes;
		start();
	}

	@Override
	protected void initialize() {
		setCaption("Confirm");
		setContext("tConfirm");
		setInformation(fMessage);
		setInformationAlwaysRequired(true);

		SCButton btnYes = answerButton("Yes", true);
		SCButton btnNo = answerButton("No", false);
		// The default answer is added first, which puts it before the other button in the control
		// list.
		addControl(fDefaultYes ? btnYes : btnNo);
		addControl(fDefaultYes ? btnNo : btnYes);

		SMenuItem mniNo = new SMenuItem();
		mniNo.setCaption("No");
		mniNo.addEventListener(new SEventListenerAdapter(mniNo) {
			@Override
			public void activate(SKeyEvent keyEvent) {
				setReturnValue(false);
				close();
			}
		});
		// The item is only registered and never added to a menu; processMain activates it when the
		// controls leave the escape command unhandled.
		registerDefaultEscapeComponent(mniNo);
	}

	/** The question is heard at each asking, also right after the previous confirm dialog. */
	@Override
	public void info() {
		STasksInfo.taskAlways(this);
	}

	private SCButton answerButton(String caption, final boolean answer) {
		SCButton button = new SCButton();
		button.setCaption(caption);
		button.setContext("btn" + caption);
		button.addEventListener(new SEventListenerAdapter(button) {
			@Override
			public void activate(SKeyEvent keyEvent) {
				setReturnValue(answer);
				close();
			}
		});
		return button;
	}
}
