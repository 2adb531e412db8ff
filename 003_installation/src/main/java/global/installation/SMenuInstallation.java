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
	private STask fTask;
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
				TCConfigProduct.Release releaseMode = TCConfigProduct.getProductReleaseMode();
				if (releaseMode.equals(TCConfigProduct.Release.ALPHA))
				{
					version = new StringBuilder(String.valueOf(TCConfigProduct.getTCBrandCaption())).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" alpha version ").append(
							TCConfigProduct.getProductVersion()).toString();
				}
				else if (releaseMode.equals(TCConfigProduct.Release.BETA))
				{
					version = new StringBuilder(String.valueOf(TCConfigProduct.getTCBrandCaption())).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" beta version ").append(
							TCConfigProduct.getProductVersion()).toString();
				}
				else
				{
					version = new StringBuilder(String.valueOf(TCConfigProduct.getTCBrandCaption())).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" version ").append(
							TCConfigProduct.getProductVersion()).toString();
				}
				String date = TCConfigProduct.getProductVersionDate();
				String copyright = TCConfigProduct.getProductCopyright();
				version = TCTextProcessing.version(version);
				TCTTSHub.speak(new StringBuilder(String.valueOf(version)).append(", ").append(date).append(", ").append(" - ").append(
						copyright).toString());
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
			if (!SInternetCheck.getInstance().isConnected())
			{
				TCTTSHub.speakAlways("You are not connected to the internet, operation cancelled");
				return;
			}
			TCTTSHub.speakAlways("Looking for source on the internet please wait");
			String updateMessage = null;
			TCVersion version = TCVersion.getInstance();
			boolean result = false;
			try
			{
				result = version.isUpdateAvailable(TCExtendedConfigProduct.getRemoteVersionURL());
			}
			catch (TCVersionException ex)
			{
				log.error(ex);
				TCTTSHub.speakAlways("Version error, operation aborted");
				return;
			}
			updateMessage = TCTextProcessing.version(version.getUpdateMessage());
			TCTTSHub.speakAlways(updateMessage);
			if (!result)
			{
				return;
			}
			TCTTSHub.speakAlways(version.getProductNews());
			TCTTSHub.waitForSpeech(); // ensure speech completed
			boolean newInstallationRequired = true;
			String message = new StringBuilder("This update requires new Windows ").append(
					TCConfigProduct.getTCBrandCaption()).append(" ").append(TCConfigProduct.getTCProfileCaption()).append(
					" installation. Would you like to start the Update task to download and install the new version?")
					.toString();
			boolean tcClustersPrimaryUpdateSupported = TCConfig.isClustersPrimaryUpdateSupported();
			boolean tcClustersProfileUpdateSupported = TCConfig.isClustersProfileUpdateSupported();
			try
			{
				if ((tcClustersPrimaryUpdateSupported || tcClustersProfileUpdateSupported) && !version.isNewInstallationRequired())
				{
					// preferred option - can be updated dynamically
					newInstallationRequired = false;
					message = new StringBuilder("This update is handled by ").append(
							TCConfigProduct.getTCBrandCaption()).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(
							" without the need for a Windows installer.  Would you like to download and install the new version?").toString();
				}
			}
			catch (TCVersionException ex)
			{
				log.error(ex);
			}
			if (!fTask.getInterface().getTemplates().confirmMessage(fTask, message, false))
			{
				STasksInfo.setSpeakLeaveMenu(false);
				return;
			}
			if (newInstallationRequired)
			{
				if (!TCConfig.isStandardInstallation())
				{
					TCTTSHub.speakAlways(new StringBuilder(
							"The upgrade required cannot be done directly in this Portable installation. Generate a new portable installation from within a ").append(
							TCConfigProduct.getTCBrandCaption()).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" standard installation").toString());
					return;
				}
				new STaskModalLauncher(new UpdateOperation());
			}
			else // internal update required
			{
				// Dynamic clusters update of TC
				TCTTSHub.speakAsyncAlways(new StringBuilder("Updating ").append(
						TCConfigProduct.getTCBrandCaption()).append(" ").append(
						TCConfigProduct.getTCProfileCaption()).append(" from the internet, please wait...").toString());
				TCClusterUpdateHandler clusterUpdateHandler = new TCClusterUpdateHandler(log);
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
					clusterUpdateHandler.markUpdateRequired();
					TCTTSHub.waitForSpeech();
					TCTTSHub.speakAlways(new StringBuilder("Update completed successfully . ").append(
							TCConfigProduct.getTCBrandCaption()).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" will shutdown, Start it again to complete the installation").toString());
					
					// shutdown
					SGlobalService.getInstance().getFrameworkShutdown().onFrameworkShutdown();
				}
				else
				{
					// Problem encountered during update
					if (!TCConfig.isStandardInstallation())
					{
						TCTTSHub.speakAlways(new StringBuilder(
								"Problem encountered, Internal update failed. The upgrade required cannot be done directly in this Portable installation. Generate a new portable installation from within a ").append(
								TCConfigProduct.getTCBrandCaption()).append(" ").append(
								TCConfigProduct.getTCProfileCaption()).append(" standard installation").toString());
						return;
					}
					message = new StringBuilder(
							"Problem encountered, Internal update failed. Would you like to use the Update task to install ").append(
							TCConfigProduct.getTCBrandCaption()).append(" ").append(
							TCConfigProduct.getTCProfileCaption()).append(" using its Windows installer instead?").toString();
					
					TCTTSHub.waitForSpeech();

					if (!fTask.getInterface().getTemplates().confirmMessage(fTask, message, false))
					{
						STasksInfo.setSpeakLeaveMenu(false);
						return;
					}
					new STaskModalLauncher(new UpdateOperation());
				}
			}
		}
	}
}
