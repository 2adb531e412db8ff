package garbeRio;

import application.settings.SMenuGarbeRioSettings;

import garbeRio.bundle.SGarbeRioController;

import core.common.TCConfig;
import core.support.TCBundleConfig;

import global.bundle.service.SGlobalServiceInterface;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksInfo;
import main.sit.tasks.app.SApplication;
import main.sit.tasks.app.SApplicationControlInterface;
import main.sit.tasks.app.SApplicationParametersTransfer;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SContextMenuGeneratorInterface;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

import org.osgi.framework.BundleContext;

import speechController.hub.TCTTSHub;

/**
 * This is the main application class for the SimplyTalking Calculator Pad application
 *
 */
public class SAGarbeRio extends SApplication implements SContextMenuGeneratorInterface
{
	private CascadingLoggerInterface log;
	private TCBundleConfig fBundleConfig;
	private STCalculator ftCalculator;
	private SGlobalServiceInterface fGlobalService;
	
	// ---------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------
	
	/**
	 * Create the Calculator Pad Application
	 * 
	 * @param applicationControl
	 * @param bundleContext
	 * @param bundleConfig
	 * @param logger
	 */
	public SAGarbeRio(SApplicationControlInterface applicationControl, BundleContext bundleContext, TCBundleConfig bundleConfig, CascadingLoggerInterface logger) 
	{
		super(applicationControl, bundleContext);
		
		log = logger.clone(SAGarbeRio.class);
		fBundleConfig = bundleConfig;
		// The global service is used only in standalone mode, by the three global menu getters.
		fGlobalService = SGarbeRioController.getInstance().getGlobalService();
		
		// Created before any task, since STCalculator and the menu both take fInterface.
		fInterface = new SInterface(this);
		
		// Identifier and caption come from SApplicationParametersTransfer, which onStop resets.
		setIdentifier(SApplicationParametersTransfer.getApplicationIdentifier());
		setCaption(SApplicationParametersTransfer.getApplicationName());
		
		TCTTSHub.setSpeak(true);
		
		// Create a new application
		STasksInfo.newApplication(this);

		// Create main GarbeRio task
		ftCalculator = new STCalculator(fInterface, fBundleConfig, log);

		// Set main menu items	
		configureMainMenu(ftCalculator);

		// Show main GarbeRio task
		ftCalculator.show();
		
		// Started only after the application is registered, the main task is built, its menu is
		// set, and it is shown.
		fInterface.start();
		
	}
	
	/**
	 * Returns the main GarbeRio task, i.e. the calculator
	 * 
	 * @return The main GarbeRio task, i.e. the calculator
	 */
	public STCalculator getCalculatorTask()
	{
		return ftCalculator;
	}
	
	// ---------------------------------------------------------------
	// Menu support
	// ---------------------------------------------------------------

	private void configureMainMenu(STask task)
	{
		// Standalone mode exits to the system, while multi-application mode exits to the
		// application level.
		SMenu menu = null;
		
		// Determine menu exit type based on whether the GarbeRio is running as a standalone application or not.
		
		SMenu.ExitType exitType = SMenu.ExitType.SYSTEM;
		if(TCConfig.isMultiApplicationsMode() == true) {
			exitType = SMenu.ExitType.APPLICATION;
		}
		
		// Create the menu
		menu = new SMenu(fInterface, task, exitType);			
		
		// Set Global Settings
		SMenuList mnlGlobalSettings = getGlobalSettingsContextMenuList(task);
		// The global getters return null in multi-application mode, so those menu lists are simply
		// not set.
		if(mnlGlobalSettings != null) {
			menu.setGlobalSettingsMenuList(mnlGlobalSettings);
		}
		
		// Set Global Tools
		SMenuList mnlGlobalTools = getGlobalToolsMenuList(task);
		if(mnlGlobalTools != null) {
			menu.setGlobalToolsMenuList(mnlGlobalTools);
		}
		
		// Set Global Help
		SMenuList mnlGlobalHelp = getGlobalHelpContextMenuList(task);
		if(mnlGlobalHelp != null) {
			menu.setGlobalHelpMenuList(mnlGlobalHelp);
		}
			
		// Set the Calculator Context Menu
		SMenuList mnlContext = getContextMenuList(task);
		if(mnlContext != null) {
			menu.setContextMenuList(mnlContext);
		}
		
		// Set the Calculator Application Settings
		SMenuList mnlApplicationSettings = getApplicationSettingsContextMenuList(task);
		if(mnlApplicationSettings != null) {
			menu.setApplicationSettingsMenuList(mnlApplicationSettings);
		}
			
		// The menu is attached before the constructor shows the task.
		task.setMenu(menu);
		
	}
	
	/**
	 * The third item of the navigation pad closes the Calculator application when embedded in the core;
	 * in standalone mode the feature is not available.
	 */
	public void navigationThird() 
	{		
		// In multi-application mode the application closes only when the calculator task is
		// current. Other tasks get a spoken hint instead.
		if(TCConfig.isMultiApplicationsMode() == true) {
		
			STask currentTask = fInterface.getCurrentTask();				
			
			/*
			 * Only allow the Calculator to be closed from the main calculation task.
			 */
			if(currentTask instanceof STCalculator) {
				// The application is removed from STasksInfo before its own close runs.
				STasksInfo.closeApplication(this);
				close();
				return;
			}
			
			TCTTSHub.speakAlways("This feature is only available from the Calc" +
			" Pad tasks.  Select the operation required from the Main menu" +
			" instead");
			
			return;
		}
		
		/*
		 * Running in standalone mode, so the feature is not available.
		 */
		TCTTSHub.speakAlways("Feature not available in this task");
	}

	/*
	 * Called when an indirect error message is generated by the SApplication class.
	 */
	@Override
	public void errorMessage(String message) 
	{
		log.error("Indirect Error Message from SApplication:\n" + message);
		
	}

	// ---------------------------------------------------------------
	// SContextMenuGeneratorInterface
	// ---------------------------------------------------------------

	/**
	 * Returns the global settings menu list for the task specified. This is
	 * only supported if the GarbeRio application is running in "Standalone"
	 * mode.
	 */
	@Override
	public SMenuList getGlobalSettingsContextMenuList(STask task) 
	{
		// Returns null in multi-application mode; configureMainMenu skips null lists.
		if(TCConfig.isMultiApplicationsMode() == true) {
			return null;
		}
		
		return fGlobalService.getGlobalSettingsContextMenuList(fBundleConfig, task);
	}
	
	/**
	 * Returns the global tools menu list for the task specified. This is only
	 * supported if the GarbeRio application is running in "Standalone" mode.
	 */
	private SMenuList getGlobalToolsMenuList(STask task) 
	{
		if(TCConfig.isMultiApplicationsMode() == true) {
			return null;
		}
				
		return fGlobalService.getGlobalToolsMenuList(fBundleConfig, task);
	}
	
	/**
	 * Returns the global help menu list for the task specified. This is only
	 * supported if the GarbeRio application is running in "Standalone" mode.
	 */
	@Override
	public SMenuList getGlobalHelpContextMenuList(STask task) 
	{
		if(TCConfig.isMultiApplicationsMode() == true) {
			return null;
		}
				
		return fGlobalService.getGlobalHelpContextMenuList(fBundleConfig, task);
	}
	
	/**
	 * Returns the context menu list for the task specified. This is the 'main'
	 * functional requirement of the GarbeRio application
	 */
	private SMenuList getContextMenuList(STask task) 
	{		
		// Every call builds a new SMenuCalculator and a new menu list.
		return new SMenuCalculator(task, fBundleConfig, log).getCalculatorMenuList();
	}
	
	/**
	 * Returns the application settings menu list for the task specified.
	 */
	@Override
	public SMenuList getApplicationSettingsContextMenuList(STask task) 
	{		
		// Each call creates its own settings menu bound to the given task.
		return new SMenuGarbeRioSettings(task, fBundleConfig, log).getGarbeRioSettingsMenuList();
	}

	/**
	 * Not required for this application. Returns null.
	 */
	@Override
	public SMenuList getMediaGroupContextMenuList(
			@SuppressWarnings("unused") String mediaGroupIdentifier, 
			@SuppressWarnings("unused") SControl control, 
			@SuppressWarnings("unused") String sourceType) 
	{
		return null;
	}

	/**
	 * Returns true if a global menu is required (i.e. the GarbeRio is running
	 * in "Standalone" mode)
	 */
	@Override
	public boolean isGlobalMenuRequired() 
	{
		// Must agree with the global getters, which return null in exactly the opposite case.
		return (TCConfig.isMultiApplicationsMode() == false);
	}
	
	/**
	 * This method overrides the <code>onStop</code> method in the SApplication
	 * class.
	 * <p>
	 * Destroy the calculator instance.
	 *  
	 */
	@Override
	public void onStop()	
	{
		// Destroy the calculator instance.
		SCalculator.destroyInstance();
		
		// The constructor reads identifier and name from SApplicationParametersTransfer, and they
		// are reset here after the calculator instance is destroyed.
		SApplicationParametersTransfer.reset();
	}
	
	// ---------------------------------------------------------------
	// Keypad commands, i.e. First, Second, Third, & Fourth
	// ---------------------------------------------------------------
		
	/**
	 * The first key implements an "Information" function.
	 */
	public void infoFirst() 
	{
		// Each information key maps to a different method for each task type. Any task not listed
		// gets a spoken notice.
		STask task = fInterface.getCurrentTask();
		if(task instanceof STCalculator) {
			((STCalculator) task).infoCalculation();
		}
		else if(task instanceof STVariableSelector) {
			((STVariableSelector) task).infoVariable();
		}
		else if(task instanceof STFunctionSelector) {
			((STFunctionSelector) task).infoFunctionSignature();
		} 
		else {
			TCTTSHub.speakAlways("Information not available in this " +
					" task");
		}
	}
	
	/**
	 * The second key implements an "Information" function.
	 */
	public void infoSecond() 
	{
		// STFunctionSelector has no action for this key, so it gets the spoken notice.
		STask task = fInterface.getCurrentTask();
		if(task instanceof STCalculator) {
			((STCalculator) task).infoSetInfo();
		}
		else if(task instanceof STVariableSelector) {
			((STVariableSelector) task).infoSetInfo();
		}
		else {
			TCTTSHub.speakAlways("Information not available in this " +
					" task");
		}
	}
	
	/**
	 * The third key implements an "Information" function.
	 */
	public void infoThird() 
	{		
		// For STFunctionSelector this key spells the function name, not a set name.
		STask task = fInterface.getCurrentTask();
		if(task instanceof STCalculator) {
			((STCalculator) task).infoSetName();
		}
		else if(task instanceof STVariableSelector) {
			((STVariableSelector) task).infoSetName();
		}
		else if(task instanceof STFunctionSelector) {
			((STFunctionSelector) task).infoFunctionNameSpell();
		}
		else {
			TCTTSHub.speakAlways("Information not available in this " +
					" task");
		}
	}
		
	/**
	 * The first custom function performs a memory store. This feature only
	 * applies in the calculator task.
	 */
	public void customFirst() 
	{
		STask currentTask = fInterface.getCurrentTask();
		// Memory commands act on the shared SCalculator instance, and only while the calculator
		// task is current.
		if(!(currentTask instanceof STCalculator)) {
			TCTTSHub.speakAlways("Memory commands are only available in the " +
					"calculator task");
			return;
		}
		
		SCalculator.getInstance().memoryStore();
	}
	
	/**
	 * The second custom function performs a memory plus. This feature only
	 * applies in the calculator task.
	 */
	public void customSecond() 
	{
		STask currentTask = fInterface.getCurrentTask();
		if(!(currentTask instanceof STCalculator)) {
			TCTTSHub.speakAlways("Memory commands are only available in the " +
					"calculator task");
			return;
		}
		
		SCalculator.getInstance().memoryPlus();
	}
	
	/**
	 * The third custom function performs a memory recall. This feature only
	 * applies in the calculator task.
	 */
	public void customThird() 
	{
		STask currentTask = fInterface.getCurrentTask();
		if(!(currentTask instanceof STCalculator)) {
			TCTTSHub.speakAlways("Memory commands are only available in the " +
					"calculator task");
			return;
		}
		
		SCalculator.getInstance().memoryRecall();
	}
	
	/**
	 * The fourth custom function performs a memory minus. This feature only
	 * applies in the calculator task.
	 */
	public void customFourth() 
	{
		STask currentTask = fInterface.getCurrentTask();
		if(!(currentTask instanceof STCalculator)) {
			TCTTSHub.speakAlways("Memory commands are only available in the " +
					"calculator task");
			return;
		}
		
		SCalculator.getInstance().memoryMinus();
	}
	
	// ---------------------------------------------------------------
}
