/*
 * Adapts the bundle logger to the cascading interface, prefixing each message with the simple name
 * of the logging class. clone keeps the same bundle logger, so every logger of a chain writes to
 * one log under its own class name.
 */
package log.common;

import log.tc.TCBundleLogger;

/** Logs through the bundle logger, naming the class that logged. */
public class LinkLogger implements CascadingLoggerInterface {

	private final TCBundleLogger fBundleLogger;
	private final String fClassName;

	public LinkLogger(TCBundleLogger bundleLogger, Class<?> loggingClass) {
		fBundleLogger = bundleLogger;
		fClassName = loggingClass.getSimpleName();
	}

	@Override
	public CascadingLoggerInterface clone(Class<?> loggingClass) {
		return new LinkLogger(fBundleLogger, loggingClass);
	}

	@Override
	public void error(Object message) {
		// A Throwable is also handed on as the exception, so its stack trace can be logged; any
		// other object goes in by concatenation only, with null as the exception.
		if (message instanceof Throwable) {
			fBundleLogger.error(fClassName + ": " + message, (Throwable) message);
		} else {
			fBundleLogger.error(fClassName + ": " + message, null);
		}
	}

	@Override
	public void notify(String message) {
		fBundleLogger.notify(fClassName + ": " + message);
	}

	@Override
	public void info(String message) {
		fBundleLogger.info(fClassName + ": " + message);
	}
}
