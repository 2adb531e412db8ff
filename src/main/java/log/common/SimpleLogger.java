/*
 * Writes to the console through BasicLogger, with a level fixed at construction deciding what
 * passes; clone keeps that level for the new class.
 */
package log.common;

/**
 * Console logger of the command-line tools. Level 0 logs nothing, 1 errors,
 * 2 errors and notifications, 3 also information.
 */
public class SimpleLogger implements CascadingLoggerInterface {

	private final Class<?> fLoggingClass;
	/**
	 * Compared with >=, so any level above 3 logs everything and zero or below logs nothing.
	 */
	private final int fLevel;

	public SimpleLogger(Class<?> loggingClass, int level) {
		fLoggingClass = loggingClass;
		fLevel = level;
	}

	@Override
	public CascadingLoggerInterface clone(Class<?> loggingClass) {
		return new SimpleLogger(loggingClass, fLevel);
	}

	@Override
	public void error(Object message) {
		if (fLevel >= 1) {
			BasicLogger.errorPrintln(fLoggingClass.getSimpleName() + ": " + message);
		}
	}

	@Override
	public void notify(String message) {
		if (fLevel >= 2) {
			// Notifications, unlike errors and information, carry no class-name prefix.
			BasicLogger.notifyPrintln(message);
		}
	}

	@Override
	public void info(String message) {
		if (fLevel >= 3) {
			BasicLogger.notifyPrintln(fLoggingClass.getSimpleName() + ": " + message);
		}
	}
}
