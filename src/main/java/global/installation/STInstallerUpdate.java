/*
 * A task with one button that downloads the installer into a temporary directory and, once the
 * download completes, runs it and shuts the framework down. The button toggles: with no active
 * download it starts one and relabels itself "Cancel download", otherwise it cancels the current
 * one. Progress comes back through the Observer callback, which speaks percentages in steps of at
 * least 5 and, on error or cancel, clears the download reference and restores the button.
 * fDownload is the state shared by the button handler and the callback, with null meaning idle.
 */
package global.installation;

import core.common.TCConfigProduct;
import core.support.TCVersion;
import core.support.TCVersionException;

import global.bundle.SGlobalService;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import log.common.CascadingLoggerInterface;

import main.common.TCExtendedConfigProduct;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCButton;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.STask;
import main.support.SDownloadObservable;

import speechController.hub.TCTTSHub;
import speechController.tts.TCTextProcessing;

/**
 * Task that downloads the installer and starts it.
*/
public final class STInstallerUpdate extends STask implements Observer
{
	private CascadingLoggerInterface log;
	/**
	 * Base URL read once in the constructor; the install file name is appended each time a
	 * download starts.
	 */
	private String fRemoteInstallURLPath = null;
	private String fTCDownloadInstallDir;
	private SCButton fbtnDownloadInstall; 
	private SDownloadObservable fDownload = null; // store reference to download for progress update
	
	/*
	 * Used to ensure that current progress is reported only when
	 * it increased more that 5% from last reported value 
	 */
	private float fProgress = 0.0f; 
	
	public STInstallerUpdate(SInterface sInterface, CascadingLoggerInterface logger)
	{
		super(sInterface);
		log = logger.clone(STInstallerUpdate.class);
		fRemoteInstallURLPath = TCExtendedConfigProduct.getRemoteInstallURL();
		// Called last, after log and the remote URL have been set.
		start();
	}

	protected void initialize()
	{
		setCaption("Update");
		setContext("tInstallerUpdate");

		fbtnDownloadInstall = new SCButton();
		fbtnDownloadInstall.setCaption("Download and Install");
		fbtnDownloadInstall.setContext("btnDownloadInstall");
		fbtnDownloadInstall.setTipLevel("some");
		fbtnDownloadInstall.addEventListener(new SEventListenerAdapter(fbtnDownloadInstall) {	
			@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "DMI_HARDCODED_ABSOLUTE_FILENAME", justification = "Approach preferred here")
			public void activate(SKeyEvent keyEvent)
			{
				// check if update is checked and available
				TCVersion version = TCVersion.getInstance();
				// When an earlier check already ran, such as the menu's update operation, the
				// network check is skipped; otherwise it stops on a version error or when no
				// update exists.
				if(!version.isUpdateChecked())
				{
					boolean result = false;
					try
					{
						result = version.isUpdateAvailable(TCExtendedConfigProduct.getRemoteVersionURL());
					}
					catch(TCVersionException ex)
					{
						log.error(ex.toString());
						TCTTSHub.speak("Version error, operation aborted");
						return;
					}
					TCTTSHub.speak(TCTextProcessing.version(version.getUpdateMessage()));
					if (!result)
					{
						return;
					}
				}
				// remote & local files location
				
				try
				{
					// check if we click on 'download' or 'cancel download'
					if(fDownload != null)
					{
						fDownload.cancel();
					}
					else
					{
						// Built afresh for every new download; a failed mkdirs is only logged and
						// the download still goes ahead.
						fTCDownloadInstallDir = TCExtendedConfigProduct.getTempDirectory() + "/download/install";	
						File tcDownloadInstallDirFile = new File(fTCDownloadInstallDir);
						if(!tcDownloadInstallDirFile.exists())
						{
							if(!tcDownloadInstallDirFile.mkdirs())
							{
								log.error("Error deleteing local file:\n" + tcDownloadInstallDirFile.getPath());
							}
						}
						String downloadURLString = fRemoteInstallURLPath + "/" + TCExtendedConfigProduct.getInstallFileName();
						// create a new instance of download
						fDownload = new SDownloadObservable(new URL(downloadURLString), fTCDownloadInstallDir,null,log);
						
						// register as observer for progress bar
						fDownload.addObserver((Observer) thisTask());
						TCTTSHub.speak("Downloading please wait");
						fbtnDownloadInstall.setCaption("Cancel download");
						fDownload.start();
					}
				}
				catch(Exception ex)
				{
					log.error(ex);
				}
			}			
		});
		addControl(fbtnDownloadInstall);
		setMenu(new SMenu(fInterface, this, SMenu.ExitType.TASK));
	}

	public void update(Observable o, Object arg)
	{
		// With fProgress at 0, 4.9 speaks nothing; 5.2 speaks "5%" and raises fProgress to 5.2, so
		// the next announcement needs at least 10.2.
		float progress = fDownload.getProgress();
		// report only if greaterThan 5%
		if(( progress - fProgress) >= 5 ){
			fProgress = progress;
			TCTTSHub.speak(Math.round(progress) + "%");
		}
		// On completion only the marker is reset here; the later COMPLETE check launches the
		// installer.
		if( fDownload.getStatus() == SDownloadObservable.COMPLETE )
		{
			TCTTSHub.speak("Download complete");
			fProgress = 0.0f;
		}
		else if( fDownload.getStatus() == SDownloadObservable.ERROR )
		{
			log.error(fDownload.getError());
			// On error or cancel the observers are detached, the reference is cleared and the
			// caption restored, so the next click starts a new download.
			fDownload.deleteObservers();
			TCTTSHub.speak("DownloadError");
			fDownload = null;
			fProgress = 0.0f;
			fbtnDownloadInstall.setCaption("Download and Install");
			return;
		}
		else if ( fDownload.getStatus() == SDownloadObservable.CANCELLED )
		{
			fDownload.deleteObservers();
			TCTTSHub.speak("Downloading cancelled");
			fDownload = null;
			fProgress = 0.0f;
			fbtnDownloadInstall.setCaption("Download and Install");
			return;
		}
		if(fDownload.getStatus() == SDownloadObservable.COMPLETE) 
		{
			// start installer
			TCTTSHub.speak("Starting " + TCConfigProduct.getTCBrandCaption() + " " +
					TCConfigProduct.getTCProfileCaption() + " installer, make sure that your screen reader or magnifier is running.");
			try
			{
				// Runs the downloaded file directly as a command; if that fails, the state is
				// reset as on a download error.
				Runtime.getRuntime().exec(new String[] { fTCDownloadInstallDir + "/" + TCExtendedConfigProduct.getInstallFileName() });
			}
			catch(IOException ex)
			{
				log.error("Error in update method:\n" + ex);
				TCTTSHub.speak("Error starting " + TCConfigProduct.getTCBrandCaption() + " " +
						TCConfigProduct.getTCProfileCaption() + " installer");
				fDownload.deleteObservers();
				fDownload = null;
				fbtnDownloadInstall.setCaption("Download and Install");
				return;
			}
			// close application
			SGlobalService.getInstance().getFrameworkShutdown().onFrameworkShutdown();
		}
	}
}
