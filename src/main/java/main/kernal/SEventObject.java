package main.kernal;

import java.util.EventObject;

/** An event of the task framework, naming the component it happened to. */
public class SEventObject extends EventObject {

	private static final long serialVersionUID = 1L;

	public SEventObject(Object source) {
		super(source);
	}
}
