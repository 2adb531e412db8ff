package main.bundle.service;

import core.TCFrameworkShutdownInterface;
import core.support.TCWatchdog;

public interface SMainLibraryServiceInterface {

	public TCWatchdog getWatchdog();

	public TCFrameworkShutdownInterface getFrameworkShutdown();
}
