package speechController.tts;

/** Rewrites text so that speech reads it well. */
public class TCTextProcessing {

	/** Speaks the dots of version numbers ("1.0.2" becomes "1 point 0 point 2"). */
	public static String version(String text) {
		return text.replaceAll("(\\d)\\.(?=\\d)", "$1 point ");
	}

	public static String removeUnderlines(String text) {
		return text.replace('_', ' ');
	}
}
