/*
 * Hands out the watchdog that logs the last start step reached when a start stalls.
 */
package core.bundle.service;

import core.support.TCWatchdog;

public interface TCCoreLibraryServiceInterface {

	public TCWatchdog getWatchdog();
}
