/*
 * Reports the network as reachable when a request to the product home URL gets any HTTP response
 * within five seconds.
 */
package main.support;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import main.common.TCExtendedConfigProduct;

/** Whether the product web site answers. */
public class SInternetCheck {

	private static final int TIMEOUT_MILLISEC = 5000;

	private static final SInternetCheck fInternetCheck = new SInternetCheck();

	public static SInternetCheck getInstance() {
		return fInternetCheck;
	}

	public boolean isConnected() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(TCExtendedConfigProduct.getProductHomeURL()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLISEC);
			connection.setReadTimeout(TIMEOUT_MILLISEC);
			// Any status code counts, even an error page. Only an IOException, such as a timeout
			// or a malformed URL, gives false.
			connection.getResponseCode();
			connection.disconnect();
			return true;
		} catch (IOException ex) {
			return false;
		}
	}
}
