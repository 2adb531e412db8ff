package core;

import org.osgi.framework.BundleContext;

/** Shuts the framework down, through the registered listener operation where there is one. */
public interface TCFrameworkShutdownInterface {

	public void onFrameworkShutdown();

	public void setFrameworkShutdownListener(TCOperationInterface operation);

	public void emergencyShutdown(boolean shutdown);

	public boolean standardShutdown(BundleContext context);

	public boolean getShuttingDownStatus();
}
