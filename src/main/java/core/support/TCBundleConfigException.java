package core.support;

/** A bundle's settings could not be read or written. */
public class TCBundleConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public TCBundleConfigException(String message) {
		super(message);
	}
}
