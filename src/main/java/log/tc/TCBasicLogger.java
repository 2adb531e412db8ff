package log.tc;

import log.common.BasicLogger;

/** Error output for code that has no bundle logger at hand. */
public class TCBasicLogger {

	public static void error(String source, String message) {
		BasicLogger.errorPrintln(source + message);
	}
}
