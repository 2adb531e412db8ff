package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

/** Reads what the program speaks: the speech device stand-in writes each utterance on standard output. */
public class Spoken {

	private static ByteArrayOutputStream fCaptured;

	/** Starts capturing from now on, forgetting what was spoken before. */
	public static synchronized void reset() {
		if (fCaptured == null) {
			fCaptured = new ByteArrayOutputStream();
			final PrintStream console = System.out;
			System.setOut(new PrintStream(new OutputStream() {
				@Override
				public void write(int b) {
					console.write(b);
					synchronized (Spoken.class) {
						fCaptured.write(b);
					}
				}
			}, true));
		}
		fCaptured.reset();
	}

	public static synchronized String text() {
		return fCaptured.toString();
	}

	/** Waits up to five seconds for a spoken line matching the pattern; returns that line or fails. */
	public static String waitFor(String regex) {
		Pattern pattern = Pattern.compile("\\[speech\\] (" + regex + ")");
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			java.util.regex.Matcher matcher = pattern.matcher(text());
			if (matcher.find()) {
				return matcher.group(1);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException ex) {
				break;
			}
		}
		throw new AssertionError("Not spoken: " + regex + "\nSpoken:\n" + text());
	}
}
