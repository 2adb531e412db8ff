package main.sit.tasks.ui;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;

/** The acknowledge dialog: a message closed with the OK button. */
public class STAcknowledge extends STask {

	private final String fMessage;

	public STAcknowledge(SInterface sInterface, String message) {
		super(sInterface);
		fMessage = message;
		start();
	}

	@Override
	protected void initialize() {
		setCaption("Acknowledge");
		setContext("tAcknowledge");
		setInformation(fMessage);
		setInformationAlwaysRequired(true);

		SCButton btnOK = new SCButton();
		btnOK.setCaption("OK");
		btnOK.setContext("btnOK");
		btnOK.addEventListener(new SEventListenerAdapter(btnOK) {
			@Override
			public void activate(SKeyEvent keyEvent) {
				close();
			}
		});
		addControl(btnOK);
	}
}
