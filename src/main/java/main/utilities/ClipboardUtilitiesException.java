package main.utilities;

/** The system clipboard could not be read. */
public class ClipboardUtilitiesException extends ExceptionWrapper {

	private static final long serialVersionUID = 1L;

	public ClipboardUtilitiesException(Exception originalException) {
		super(originalException);
	}
}
