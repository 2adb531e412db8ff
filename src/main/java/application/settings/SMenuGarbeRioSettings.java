package application.settings;

import core.common.TCConfig;
import core.support.TCBundleConfig;

import log.common.CascadingLoggerInterface;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;

import speechController.hub.TCTTSHub;

/**
 * This class creates the SMenuList for the GUI to obtain user input.
 * @see SMenuList
 */
public class SMenuGarbeRioSettings 
{
	private CascadingLoggerInterface log;
	private TCBundleConfig fBundleConfig;
	
	private STask fTask;
	
	// ---------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------

	public SMenuGarbeRioSettings(STask task, TCBundleConfig bundleConfig, CascadingLoggerInterface logger)
	{
		// This logger is also handed to each settings task the menu opens.
		this.log = logger.clone(SMenuGarbeRioSettings.class);
		
		fTask = task;		
		fBundleConfig = bundleConfig;		
	}
	
	// ---------------------------------------------------------------
	// Creation of the SMenuList for the GUI
	// ---------------------------------------------------------------

	/**
	 * Create and return an SMenuList with a single item for user input.
	 */
	public SMenuList getGarbeRioSettingsMenuList()
	{	
		SMenuList mnlContext = new SMenuList(fTask);
						
		SMenuItem mniGarbeRioSettings = new SMenuItem();
		String caption = "GarbeRio settings";
		// In multi-application mode the caption drops the application name and shows just
		// "Settings".
		if(TCConfig.isMultiApplicationsMode() == true) {
			caption = "Settings";
		}	
		mniGarbeRioSettings.setCaption(caption);
		mniGarbeRioSettings.addEventListener(new SEventListenerAdapter(mniGarbeRioSettings)
		{
			public void activate(@SuppressWarnings("unused") SKeyEvent sKeyEvent)
			{
		    	// Each activation builds a new operation, so every opening creates a fresh
		    	// settings task that reads the current calculator values.
		    	new STaskModalLauncher(new GarbeRioSettingsOperation());
		    }
		});
		mnlContext.add(mniGarbeRioSettings);					
		
		return mnlContext;
	}
	
	// ---------------------------------------------------------------
	// Operation
	// ---------------------------------------------------------------

	/**
	 * This inner class defines an operation that is launched by the listener created in the getGarbeRioSettingsMenuList method.
	 * @see SEventListenerAdapter
	 */
	private class GarbeRioSettingsOperation extends STaskOperation
	{
		/**
		 * Runs when the launcher starts the operation. It builds a new settings task each time and
		 * never reuses an earlier one.
		 */
		public void handleTask()
		{		
			// Speech is switched on before the modal settings task is built and shown.
			TCTTSHub.setSpeak(true);

	        // The settings task uses the same SInterface object as the calling task
	        SInterface sInterface = fTask.getInterface(); 
	        STGarbeRioSettings garbeRioSettings = new STGarbeRioSettings(sInterface, fBundleConfig, log);

	        // Shown modally over the task this menu list was created for.
	        garbeRioSettings.showModal(fTask);
	        
		}
	}

	// ---------------------------------------------------------------
}
