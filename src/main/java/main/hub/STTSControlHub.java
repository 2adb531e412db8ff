package main.hub;

import speechController.hub.TCTTSHub;

/** The last message spoken (for copying it) and whether typed text is echoed. */
public class STTSControlHub {

	private static boolean fTextEchoMode = true;

	public static String getLastMessage() {
		return TCTTSHub.getLastMessage();
	}

	public static void setLastMessage(String message) {
		TCTTSHub.setLastMessage(message);
	}

	public static boolean getTextEchoMode() {
		return fTextEchoMode;
	}

	public static void setTextEchoMode(boolean mode) {
		fTextEchoMode = mode;
	}
}
