package main.sit.tasks;

/** A menu could not be built. */
public class SMenuException extends Exception {

	private static final long serialVersionUID = 1L;

	public SMenuException(String message) {
		super(message);
	}
}
