package main.sit;

import main.kernal.SEventObject;

/** An internal command as the event listeners of a component see it. */
public class SInternalEvent extends SEventObject {

	private static final long serialVersionUID = 1L;

	public char function;

	public SInternalEvent(SComponent source) {
		super(source);
	}
}
