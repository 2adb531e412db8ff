package global.installation;

import core.common.TCConfig;
import core.common.TCConfigProduct;
import core.support.TCVersion;
import core.support.TCVersionException;

import global.bundle.SGlobalService;

import log.common.CascadingLoggerInterface;

import main.common.TCExtendedConfigProduct;
import main.installation.cluster.TCClusterUpdateHandler;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksInfo;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;
import main.support.SInternetCheck;

import speechController.hub.TCTTSHub;
import speechController.tts.TCTextProcessing;

/**
 * Installation menu.
 * 
 */
public class SMenuInstallation
{
	private CascadingLoggerInterface log;
	/**
	 * Task that owns the menu list; it supplies the interface for confirmation dialogs and the
	 * installer task, and is the parent passed to showModal.
	 */
	private STask fTask;
	/**
	 * Null until UpdateOperation first runs, then reused on every later run.
	 */
	private STInstallerUpdate ftInstallerUpdate = null;

	public SMenuInstallation(STask task, CascadingLoggerInterface logger)
	{
		log = logger.clone(SMenuInstallation.class);
		fTask = task;
	}

	public SMenuList getInstallationMenuList()
	{
		SMenuList mnlInstallation = new SMenuList(fTask);
		SMenuItem mniAbout = new SMenuItem();
		mniAbout.setCaption("About");
		mniAbout.addEventListener(new SEventListenerAdapter(mniAbout) {
			public void activate(SKeyEvent sKeyEvent)
			{
				String version = null;
				// Only ALPHA and BETA add a qualifier; any other mode gives brand, profile, "
				// version " and the version number.
				TCConfigProduct.Release releaseMode = TCConfigProduct.getProductReleaseMode();
				if (releaseMode.equals(TCConfigProduct.Release.ALPHA))
				{
					version = TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " alpha version " +
							TCConfigProduct.getProductVersion();
				}
				else if (releaseMode.equals(TCConfigProduct.Release.BETA))
				{
					version = TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " beta version " +
							TCConfigProduct.getProductVersion();
				}
				else
				{
					version = TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " version " +
							TCConfigProduct.getProductVersion();
				}
				String date = TCConfigProduct.getProductVersionDate();
				String copyright = TCConfigProduct.getProductCopyright();
				version = TCTextProcessing.version(version);
				TCTTSHub.speak(version + ", " + date + ", " + " - " +
						copyright);
			}
		});
		mnlInstallation.add(mniAbout);

		SMenuItem mniUpdate = new SMenuItem();
		mniUpdate.setCaption("Check for update");
		mniUpdate.addEventListener(new SEventListenerAdapter(mniUpdate) {
			public void activate(SKeyEvent sKeyEvent)
			{
				new STaskModalLauncher(new UpdateTCOperation());
			}
		});
		mnlInstallation.add(mniUpdate);

		return mnlInstallation;
	}

	/**
	 * Turns speech on and shows the installer task modally over fTask; it serves both the
	 * full-installation path and the fallback after a failed cluster update.
	 */
	public class UpdateOperation extends STaskOperation
	{
		public void handleTask()
		{
			TCTTSHub.setSpeak(true);
			if (ftInstallerUpdate == null)
			{
				ftInstallerUpdate = new STInstallerUpdate(fTask.getInterface(), log);
			}
			ftInstallerUpdate.showModal(fTask);
		}
	}

	/**
	 * Operation for updating TC.
	 * 
	 */
	private class UpdateTCOperation extends STaskOperation
	{
		@Override
		public void handleTask()
		{
			// Without a connection the operation stops before any version lookup.
			if (!SInternetCheck.getInstance().isConnected())
			{
				TCTTSHub.speakAlways("You are not connected to the internet, operation cancelled");
				return;
			}
			TCTTSHub.speakAlways("Looking for source on the internet please wait");
			TCVersion version = TCVersion.getInstance();
			boolean result = false;
			try
			{
				// On a version error the operation aborts here; otherwise the update message is
				// spoken whether or not an update exists, and only a positive result continues.
				result = version.isUpdateAvailable(TCExtendedConfigProduct.getRemoteVersionURL());
			}
			catch (TCVersionException ex)
			{
				log.error(ex);
				TCTTSHub.speakAlways("Version error, operation aborted");
				return;
			}
			TCTTSHub.speakAlways(TCTextProcessing.version(version.getUpdateMessage()));
			if (!result)
			{
				return;
			}
			TCTTSHub.speakAlways(version.getProductNews());
			// Lets the product news finish before the confirmation dialog starts speaking.
			TCTTSHub.waitForSpeech(); // ensure speech completed
			// Stays true unless at least one cluster update kind is supported and the version
			// reports no new installation; if that query throws, the error is only logged and the
			// installer path is kept.
			boolean newInstallationRequired = true;
			String message = "This update requires new Windows " +
					TCConfigProduct.getTCBrandCaption() + " " + TCConfigProduct.getTCProfileCaption() +
					" installation. Would you like to start the Update task to download and install the new version?";
			boolean tcClustersPrimaryUpdateSupported = TCConfig.isClustersPrimaryUpdateSupported();
			boolean tcClustersProfileUpdateSupported = TCConfig.isClustersProfileUpdateSupported();
			try
			{
				if ((tcClustersPrimaryUpdateSupported || tcClustersProfileUpdateSupported) && !version.isNewInstallationRequired())
				{
					// preferred option - can be updated dynamically
					newInstallationRequired = false;
					message = "This update is handled by " +
							TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() +
							" without the need for a Windows installer.  Would you like to download and install the new version?";
				}
			}
			catch (TCVersionException ex)
			{
				log.error(ex);
			}
			// Declining turns off the leave-menu announcement and ends the operation.
			if (!fTask.getInterface().getTemplates().confirmMessage(fTask, message, false))
			{
				STasksInfo.setSpeakLeaveMenu(false);
				return;
			}
			if (newInstallationRequired)
			{
				// A portable installation cannot take the installer path, so it only gets spoken
				// advice.
				if (!TCConfig.isStandardInstallation())
				{
					TCTTSHub.speakAlways(
							"The upgrade required cannot be done directly in this Portable installation. Generate a new portable installation from within a " +
							TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " standard installation");
					return;
				}
				new STaskModalLauncher(new UpdateOperation());
			}
			else // internal update required
			{
				// Dynamic clusters update of TC
				TCTTSHub.speakAsyncAlways("Updating " +
						TCConfigProduct.getTCBrandCaption() + " " +
						TCConfigProduct.getTCProfileCaption() + " from the internet, please wait...");
				TCClusterUpdateHandler clusterUpdateHandler = new TCClusterUpdateHandler(log);
				// When the remote API changed, all clusters are deleted first and both update
				// calls get true; if the delete returns false, status is false, both update steps
				// are skipped and the failure branch runs.
				boolean installClusterAlways = version.isRemoteAPIChangesVersion();
				boolean status = true;
				if (installClusterAlways)
				{
					status = clusterUpdateHandler.deleteAllClusters();
				}
				// First, Primary clusters are updated/installed if applicable
				if (status && tcClustersPrimaryUpdateSupported)
				{
					TCTTSHub.speakAsyncAlways("Updating libraries...");
					status = clusterUpdateHandler.updatePrimaryClusters(installClusterAlways);
				}
				// Then profile used cluster
				if (status && tcClustersProfileUpdateSupported)
				{
					TCTTSHub.speakAsyncAlways("Updating PlugIns...");
					status = clusterUpdateHandler.updateProfileUsedClusters(installClusterAlways);
				}
				if (status)
				{
					// The update is marked as required before shutdown, and the spoken message
					// asks the user to restart to complete it.
					clusterUpdateHandler.markUpdateRequired();
					TCTTSHub.waitForSpeech();
					TCTTSHub.speakAlways("Update completed successfully . " +
							TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " will shutdown, Start it again to complete the installation");
					
					// shutdown
					SGlobalService.getInstance().getFrameworkShutdown().onFrameworkShutdown();
				}
				else
				{
					// Problem encountered during update
					if (!TCConfig.isStandardInstallation())
					{
						TCTTSHub.speakAlways(
								"Problem encountered, Internal update failed. The upgrade required cannot be done directly in this Portable installation. Generate a new portable installation from within a " +
								TCConfigProduct.getTCBrandCaption() + " " +
								TCConfigProduct.getTCProfileCaption() + " standard installation");
						return;
					}
					message =
							"Problem encountered, Internal update failed. Would you like to use the Update task to install " +
							TCConfigProduct.getTCBrandCaption() + " " +
							TCConfigProduct.getTCProfileCaption() + " using its Windows installer instead?";
					
					// Waits for the asynchronous progress announcements to finish before the
					// fallback dialog speaks.
					TCTTSHub.waitForSpeech();

					if (!fTask.getInterface().getTemplates().confirmMessage(fTask, message, false))
					{
						STasksInfo.setSpeakLeaveMenu(false);
						return;
					}
					// Same installer path as when a new installation is required from the start.
					new STaskModalLauncher(new UpdateOperation());
				}
			}
		}
	}
}
