package main.sit.tasks;

/** The help configuration could not be read. */
public class SHelpConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public SHelpConfigException(String message) {
		super(message);
	}
}
