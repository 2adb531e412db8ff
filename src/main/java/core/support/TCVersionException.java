package core.support;

/** The product's version descriptor could not be reached or read. */
public class TCVersionException extends Exception {

	private static final long serialVersionUID = 1L;

	public TCVersionException(String message) {
		super(message);
	}
}
