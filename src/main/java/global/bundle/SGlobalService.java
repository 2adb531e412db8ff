/*
 * Supplies the global menu lists of the main menu. Tools gets the installation menu, built anew
 * for the task on each call; Help gets the help menu's list; settings gets none. The constructor
 * derives a logger named for this class and records itself as the instance that getInstance
 * returns.
 */
package global.bundle;

import core.TCFrameworkShutdownInterface;
import core.support.TCBundleConfig;

import global.bundle.service.SGlobalServiceInterface;
import global.installation.SMenuInstallation;

import log.common.CascadingLoggerInterface;

import main.bundle.SMainLibraryService;
import main.sit.tasks.SMenuException;
import main.sit.tasks.SMenuHelp;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

/**
 * The global service: the Tools list holds the installation menu, the Help
 * list the help menu's items; there are no global settings.
 */
public class SGlobalService implements SGlobalServiceInterface {

	/**
	 * Set by each constructor call, so the last instance built wins; null until one is built.
	 */
	private static SGlobalService fGlobalService;

	private final CascadingLoggerInterface log;

	public SGlobalService(CascadingLoggerInterface logger) {
		log = logger.clone(SGlobalService.class);
		fGlobalService = this;
	}

	public static SGlobalService getInstance() {
		return fGlobalService;
	}

	public TCFrameworkShutdownInterface getFrameworkShutdown() {
		// Reaches the main library service through its static instance, which must already exist
		// or getInstance returns null.
		return SMainLibraryService.getInstance().getFrameworkShutdown();
	}

	@Override
	public SMenuList getGlobalSettingsContextMenuList(TCBundleConfig bundleConfig, STask task) {
		// null means there is no global settings list.
		return null;
	}

	@Override
	public SMenuList getGlobalToolsMenuList(TCBundleConfig bundleConfig, STask task) {
		return new SMenuInstallation(task, log).getInstallationMenuList();
	}

	@Override
	public SMenuList getGlobalHelpContextMenuList(TCBundleConfig bundleConfig, STask task) {
		try {
			return new SMenuHelp(task).getMenuHelpControl().getMenuList();
		} catch (SMenuException ex) {
			log.error(ex);
			return null;
		}
	}
}
