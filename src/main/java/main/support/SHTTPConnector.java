/*
 * Wraps one HttpURLConnection to a URL with 10-second connect and read timeouts. Request
 * properties must be set before getInputStream, because asking for the response code sends the
 * request.
 */
package main.support;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An HTTP GET of a URL whose content is read only when the server answers with success. */
public class SHTTPConnector {

	private static final int TIMEOUT_MILLISEC = 10000;

	private final HttpURLConnection fConnection;

	public SHTTPConnector(URL url) throws IOException {
		fConnection = (HttpURLConnection) url.openConnection();
		fConnection.setConnectTimeout(TIMEOUT_MILLISEC);
		fConnection.setReadTimeout(TIMEOUT_MILLISEC);
	}

	public void setRequestProperty(String key, String value) {
		fConnection.setRequestProperty(key, value);
	}

	public HttpURLConnection getConnection() {
		return fConnection;
	}

	public InputStream getInputStream() throws IOException, SHTTPConnectorException {
		int responseCode = fConnection.getResponseCode();
		// Only 200 passes; even other 2xx codes such as 204 raise SHTTPConnectorException, which
		// carries the URL, the code and the message.
		if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new SHTTPConnectorException(fConnection.getURL() + ": HTTP " + responseCode + " " + fConnection.getResponseMessage());
		}
		return fConnection.getInputStream();
	}
}
