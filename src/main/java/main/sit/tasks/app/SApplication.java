/*
 * Base object for an application, meant to be subclassed, holding its control interface and OSGi
 * bundle context. Work on the running interface is passed on to fInterface: its command buffer,
 * current task and command thread. Optional features only speak that they are unavailable, and
 * lifecycle hooks do nothing until a subclass overrides them. Help configuration is built lazily
 * from the bundle context and handed to STasksInfo for spoken tips.
 */
package main.sit.tasks.app;

import log.common.BasicLogger;

import main.kernal.SCommand;
import main.kernal.internal.SCommandSingleBuffer;
import main.sit.SIdent;
import main.sit.tasks.SHelpConfigApplication;
import main.sit.tasks.SHelpConfigException;
import main.sit.tasks.STasksInfo;
import main.sit.tasks.ui.STask;
import main.support.SDownloaderInterface;

import org.osgi.framework.BundleContext;

import speechController.hub.TCTTSHub;

public class SApplication extends SIdent implements SApplicationInterface {

	public SApplication(SApplicationControlInterface applicationControl,
			BundleContext bundleContext) {
		super();
		fApplicationControl = applicationControl;
		setType("Application");
		fBundleContext = bundleContext; // Is used to get resource related items
										// e.g. Help pages
	}

	public BundleContext getBundleContext() {
		return fBundleContext;
	}

	public SApplicationControlInterface getApplicationControl() {
		return fApplicationControl;
	}

	@Override
	public SCommandSingleBuffer getCommandSingleBuffer() {
		return fInterface.getCommandSingleBuffer();
	}

	/**
	 * Built on first use and cached. If construction throws SHelpConfigException, null is returned
	 * and the field stays null, so the next call tries again; STasksInfo treats null as having no
	 * tips.
	 */
	public SHelpConfigApplication getHelpConfig() {
		if (fHelpConfigApplication != null) {
			return fHelpConfigApplication;
		}
		try {
			fHelpConfigApplication = new SHelpConfigApplication(fBundleContext);
		} catch (SHelpConfigException e) {
			return null;
		}
		return fHelpConfigApplication;
	}

	public void info() {
		STasksInfo.application(this);
	}

	public void infoSwitch() {
		STasksInfo.switchApplication(this);
	}

	@Override
	public void infoDownstreamToFocus() {
		// The switch announcement clears the remembered task caption first, so task.info() always
		// speaks the current task before focus is set.
		infoSwitch();
		STask task = fInterface.getCurrentTask();
		task.info();
		task.initialFocus(true);
	}

	/**
	 * These default feature handlers only speak a notice; a subclass overrides the ones it
	 * supports.
	 */
	public void infoFirst() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void infoSecond() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void infoThird() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void infoFourth() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void findSecond() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void findThird() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void navigationFirst() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void navigationThird() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void customFirst() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void customSecond() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void customThird() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	public void customFourth() {
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	/**
	 * Besides speaking the notice, the defaults return null or false, so callers must handle
	 * having no downloader and no queued download.
	 */
	public SDownloaderInterface getDownloader(STask task) {
		TCTTSHub.speakAlways("Feature not available in this task");
		return null;
	}

	public boolean addDownloadToQueue(STask task) {
		TCTTSHub.speakAlways("Feature not available in this task");
		return false;
	}

	public void managePlugins(String identifier) {
	}

	/**
	 * Closes the application and performs auxiliary activities normally
	 * required for resource clean up.
	 */
	public void close() {
		// beforeClose runs while the command thread is still running and the application is still
		// registered; the thread is stopped next, and only then is the application removed from
		// its control.
		beforeClose();
		fInterface.stopApplicationCommandThread();
		fApplicationControl.removeApplication(this);
	}

	public void toggleHelp(String helpContext) {
		TCTTSHub.speak("Help support not implemented");
	}

	@Override
	public void onAfterFocusGained(SCommand command) {
	}

	@Override
	public void onBeforeFocusLost(SCommand command) {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	/**
	 * The beforeClose method provides the subclass with the ability to perform
	 * processing before being closed. This procedure is final and the
	 * application cannot be recovered after this method is called
	 * 
	 */
	public void beforeClose() {
	}

	public void errorMessage(String message) { // Is used to output an error
												// message which was generated
												// by a different object
		BasicLogger.errorPrintln("Indirect Error Message from SApplication:\n"
				+ message);
	}

	protected BundleContext fBundleContext;
	/**
	 * Must be non-null before getCommandSingleBuffer, infoDownstreamToFocus or close is called,
	 * since each dereferences it directly.
	 */
	protected SInterface fInterface;
	private SHelpConfigApplication fHelpConfigApplication;
	private SApplicationControlInterface fApplicationControl;
}
