package log.common;

/** Plain console output for messages logged outside a bundle logger. */
public class BasicLogger {

	public static void notifyPrintln(String message) {
		System.out.println(message);
	}

	public static void errorPrintln(String message) {
		System.err.println(message);
	}
}
