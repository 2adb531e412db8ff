package main.support;

/** The web server did not answer a request with success. */
public class SHTTPConnectorException extends Exception {

	private static final long serialVersionUID = 1L;

	public SHTTPConnectorException(String message) {
		super(message);
	}
}
