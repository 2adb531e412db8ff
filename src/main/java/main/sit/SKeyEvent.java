package main.sit;

import main.kernal.SEventObject;

/** A key command as the event listeners of a component see it. */
public class SKeyEvent extends SEventObject {

	private static final long serialVersionUID = 1L;

	public char function;
	public char character;

	public SKeyEvent(SComponent source) {
		super(source);
	}
}
