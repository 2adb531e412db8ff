package main.sit.tasks.ui;

/** A button: Enter activates it through its event listeners. */
public class SCButton extends SControl {

	public SCButton() {
		super();
		setType("Button");
	}

	@Override
	public void info() {
		super.info();
		conditionalInfoTip();
	}
}
