package global.bundle.service;

import core.support.TCBundleConfig;

import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

/** The global menu lists of the standalone product's main menu. */
public interface SGlobalServiceInterface {

	public SMenuList getGlobalSettingsContextMenuList(TCBundleConfig bundleConfig, STask task);

	public SMenuList getGlobalToolsMenuList(TCBundleConfig bundleConfig, STask task);

	public SMenuList getGlobalHelpContextMenuList(TCBundleConfig bundleConfig, STask task);
}
