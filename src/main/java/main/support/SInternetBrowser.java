/*
 * Opens a URL in the default browser through java.awt.Desktop and returns false on failure. The
 * reason is kept in a static message, which getErrorMessage returns until the next failure
 * replaces it.
 */
package main.support;

import java.awt.Desktop;
import java.net.URI;

/** Opens a page in the desktop's browser. */
public class SInternetBrowser {

	private static String fErrorMessage = "";

	public static boolean startBrowser(String url) {
		try {
			if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				fErrorMessage = "No browser can be started on this desktop";
				return false;
			}
			Desktop.getDesktop().browse(new URI(url));
			return true;
		} catch (Exception ex) {
			fErrorMessage = "Can't start the browser on " + url + ": " + ex;
			return false;
		}
	}

	public static String getErrorMessage() {
		return fErrorMessage;
	}
}
