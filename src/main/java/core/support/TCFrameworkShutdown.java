package core.support;

import core.TCFrameworkShutdownInterface;
import core.TCOperationInterface;

import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * Shuts the framework down: through the registered listener operation (the
 * system menu's shutdown, which speaks first) or else directly, by stopping the
 * system bundle.
 */
public class TCFrameworkShutdown implements TCFrameworkShutdownInterface {

	private final BundleContext fContext;
	private TCOperationInterface fListener;
	private volatile boolean fShuttingDown = false;

	public TCFrameworkShutdown(BundleContext context) {
		fContext = context;
	}

	@Override
	public void onFrameworkShutdown() {
		if (fListener != null) {
			fListener.action();
		} else {
			standardShutdown(fContext);
		}
	}

	@Override
	public void setFrameworkShutdownListener(TCOperationInterface operation) {
		fListener = operation;
	}

	/** Marks the shutdown as under way, so that no more input is taken. */
	@Override
	public void emergencyShutdown(boolean shutdown) {
		fShuttingDown = shutdown;
	}

	@Override
	public boolean standardShutdown(BundleContext context) {
		fShuttingDown = true;
		try {
			context.getBundle(0).stop();
			return true;
		} catch (BundleException ex) {
			return false;
		}
	}

	@Override
	public boolean getShuttingDownStatus() {
		return fShuttingDown;
	}
}
