package core.support;

import java.util.Timer;
import java.util.TimerTask;

import log.common.BasicLogger;

import org.osgi.framework.BundleContext;

/**
 * Watches the start: each step is recorded, and if the start is not complete
 * (cancelled) within the time allowed, the last step reached is logged as an error.
 */
public class TCWatchdog {

	private static final int START_TIMEOUT_MILLISEC = 60000;

	private final Timer fTimer = new Timer("Watchdog", true);
	private String fLastStep = "Framework started";

	public TCWatchdog() {
		fTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				BasicLogger.errorPrintln("Start not complete, last step: " + fLastStep);
			}
		}, START_TIMEOUT_MILLISEC);
	}

	public synchronized void record(BundleContext context, String step) {
		fLastStep = context.getBundle().getSymbolicName() + ": " + step;
		BasicLogger.notifyPrintln(fLastStep);
	}

	public void cancel() {
		fTimer.cancel();
	}
}
