/*
 * Gives access to the main library's start watchdog.
 */
package main.bundle.service;

import core.support.TCWatchdog;

public interface SMainLibraryServiceInterface {

	public TCWatchdog getWatchdog();
}
