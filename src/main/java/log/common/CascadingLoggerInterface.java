package log.common;

/**
 * A logger that hands its messages on, naming the class that logged them.
 * clone gives a logger of the same chain for another class.
 */
public interface CascadingLoggerInterface {

	public CascadingLoggerInterface clone(Class<?> loggingClass);

	/** Logs an error; callers pass messages and exceptions alike. */
	public void error(Object message);

	public void notify(String message);

	public void info(String message);
}
