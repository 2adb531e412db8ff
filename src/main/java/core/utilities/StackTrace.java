/*
 * Turns an exception's printed stack trace into a string, so it can be logged or shown.
 */
package core.utilities;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTrace {

	public static String stackToString(Exception exception) {
		StringWriter writer = new StringWriter();
		exception.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
