/*
 * Sends messages to the OSGi LogService, each prefixed with the bundle's symbolic name in
 * brackets. error maps to LOG_ERROR with an optional exception, notify to LOG_WARNING and info to
 * LOG_INFO.
 */
package log.tc;

import org.osgi.framework.BundleContext;
import org.osgi.service.log.LogService;

/** Logs through the OSGi LogService, naming the bundle. */
public class TCBundleLogger {

	private final LogService fLogService;
	private final String fBundleName;

	public TCBundleLogger(BundleContext context, LogService logService) {
		fLogService = logService;
		// The name is read once, at construction.
		fBundleName = context.getBundle().getSymbolicName();
	}

	public void error(String message, Throwable exception) {
		fLogService.log(LogService.LOG_ERROR, "[" + fBundleName + "] " + message, exception);
	}

	public void notify(String message) {
		fLogService.log(LogService.LOG_WARNING, "[" + fBundleName + "] " + message);
	}

	public void info(String message) {
		fLogService.log(LogService.LOG_INFO, "[" + fBundleName + "] " + message);
	}
}
