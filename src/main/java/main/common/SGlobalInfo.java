package main.common;

import core.common.TCConfigProduct;

import speechController.hub.TCTTSHub;

/**
 * Global speech settings and messages. The info level (1 speaks captions only,
 * above 1 adds control types and information items) and the tip level ("none",
 * "some" or "all") start at their defaults here.
 */
public class SGlobalInfo {

	private static int fInfoLevel = 2;
	private static String fTipLevel = "some";
	private static boolean fSilentTaskSpeechMode = false;
	private static boolean fContextHelpInputMode = false;

	public static int getInfoLevel() {
		return fInfoLevel;
	}

	public static String getTipLevel() {
		return fTipLevel;
	}

	public static boolean getSilentTaskSpeechMode() {
		return fSilentTaskSpeechMode;
	}

	public static void setSilentTaskSpeechMode(boolean mode) {
		fSilentTaskSpeechMode = mode;
	}

	public static boolean getContextHelpInputMode() {
		return fContextHelpInputMode;
	}

	public static void setContextHelpInputMode(boolean mode) {
		fContextHelpInputMode = mode;
	}

	public static boolean isFocusMessageAllowed() {
		return !fSilentTaskSpeechMode;
	}

	/** Says that the window gained or lost the keyboard focus. */
	public static void focusMessage(boolean gained) {
		String product = TCConfigProduct.getTCBrandCaption() + " " + TCConfigProduct.getTCProfileCaption();
		TCTTSHub.speakAlways(gained ? product + " has the focus again" : product + " lost the focus");
	}

	public static String getProductShutdownMessage() {
		return "Shutting down " + TCConfigProduct.getTCBrandCaption() + " " + TCConfigProduct.getTCProfileCaption();
	}

	public static String getShutdownOSMessage() {
		return "and the computer";
	}
}
