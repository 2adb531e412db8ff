/*
 * Holds the main library's shared objects: one watchdog and one framework shutdown per instance,
 * while getNewDelayedOperation makes a fresh delayed operation on each call. The constructor
 * records the instance for getInstance, through which other services, such as the global service,
 * reach the framework shutdown.
 */
package main.bundle;

import core.TCFrameworkShutdownInterface;
import core.bundle.service.TCCoreLibraryServiceInterface;
import core.support.TCFrameworkShutdown;
import core.support.TCWatchdog;

import main.bundle.service.SMainLibraryServiceInterface;
import main.kernal.SDelayedOperationInterface;
import main.kernal.internal.SDelayedOperation;
import main.services.SFrameworkServiceInterface;

import org.osgi.framework.BundleContext;

/** The main library service: the start watchdog, the framework shutdown and the delayed operations. */
public class SMainLibraryService implements SMainLibraryServiceInterface, TCCoreLibraryServiceInterface,
		SFrameworkServiceInterface {

	/**
	 * The last instance constructed; null before any is.
	 */
	private static SMainLibraryService fMainLibraryService;

	private final TCWatchdog fWatchdog = new TCWatchdog();
	private final TCFrameworkShutdownInterface fFrameworkShutdown;

	public SMainLibraryService(BundleContext context) {
		// The shutdown object is built from the bundle context passed in.
		fFrameworkShutdown = new TCFrameworkShutdown(context);
		fMainLibraryService = this;
	}

	public static SMainLibraryService getInstance() {
		return fMainLibraryService;
	}

	@Override
	public TCWatchdog getWatchdog() {
		return fWatchdog;
	}

	public TCFrameworkShutdownInterface getFrameworkShutdown() {
		return fFrameworkShutdown;
	}

	@Override
	public SDelayedOperationInterface getNewDelayedOperation() {
		// A new object on each call, unlike the single watchdog.
		return new SDelayedOperation();
	}
}
