package dalneNix.bundle;

import core.TCFrameworkShutdownInterface;
import core.support.TCBundleConfig;

import dalneNix.swing.SInputPanel;

import log.common.CascadingLoggerInterface;

import main.bundle.SMainLibraryService;
import main.kernal.SCommand;
import main.kernal.SDelayedOperationInterface;
import main.kernal.internal.SCommandFifoBuffer;
import main.kernal.internal.SDelayedOperation;

/**
 * The GUI interaction service: opens the input window at its start and hands the window's
 * commands to the kernel.
 */
public class SGUIInteractionService {

	private static SGUIInteractionService	fGUIInteractionService;

	private CascadingLoggerInterface		log;
	private TCBundleConfig				fBundleConfig;
	private long							fCommandID = 0;

	public SGUIInteractionService(TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
		log = logger.clone(SGUIInteractionService.class);
		fBundleConfig = bundleConfig;
		fGUIInteractionService = this;
	}

	/** The service made last, or null before one is made. */
	public static SGUIInteractionService getInstance() {
		return fGUIInteractionService;
	}

	/** Opens the input window; it is built later on the event-dispatch thread. */
	public void start() {
		SInputPanel.captureInput(fBundleConfig, log);
	}

	/** Hands the command to the kernel thread. */
	public void process(SCommand command) {
		SCommandFifoBuffer.getInstance().put(command);
	}

	/** Numbers the key commands 1, 2, 3 and on. */
	public synchronized long generateCommandID() {
		return ++fCommandID;
	}

	public SDelayedOperationInterface getNewDelayedOperationTimer() {
		return new SDelayedOperation();
	}

	/** The framework shutdown of the main library service. */
	public TCFrameworkShutdownInterface getFrameworkShutdown() {
		return SMainLibraryService.getInstance().getFrameworkShutdown();
	}
}
