package application.settings;

import garbeRio.SCalculator;

import core.support.TCBundleConfig;

import log.common.CascadingLoggerInterface;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCCheckList;
import main.sit.tasks.ui.SCList;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

/**
 * This class allows task settings to be updated by the user.  This is a modal task.
 *
 */
public class STGarbeRioSettings extends STask 
{
	private CascadingLoggerInterface log;
	
	private SCList flstCalculatorModes;
	private SCList flstAngleUnits;
	private SCCheckList fclstFunctionCategories;
	
	/**
	 * This is the shared SCalculator instance. Mode and angle selections are written to it as soon
	 * as a list key is handled; Cancel restores the mode and angle units it had when the task opened.
	 */
	private SCalculator fCalculator;
	
	/** The calculator mode and angle units when the task opened, restored by Cancel */
	private String fCalculatorModeOpened;
	private String fAngleUnitsOpened;
	
	/** A flag that is used when checking if a change has been made to displaying functions within the <code>fclstFunctionCategories</code> */
	private boolean fCheckChangeFlag = false;
	
	/** Set to true if the calculator mode has been changed to Scientific */
	private boolean fCalculatorModeChangedScientific = false;
	
	// ---------------------------------------------------------------
	// Constructor
	// ---------------------------------------------------------------

	/** 
	 * Creates a new TTS GarbeRio settings instance which supports setting various user preferences for the GarbeRio
	 * 
	 * @param sInterface	The application interface
	 * @param bundleConfig	The bundle configuration
	 * @param logger 		Provides logging functionality for the application
	 */
	public STGarbeRioSettings(SInterface sInterface, TCBundleConfig bundleConfig, CascadingLoggerInterface logger)
	{
		super(sInterface);
		log = logger.clone(this.getClass());
		// The logger is assigned before start() so it is already set for anything start triggers.
		start();	
	}
	
	// ---------------------------------------------------------------
	// Initialisation
	// ---------------------------------------------------------------
	
	@Override
	protected void initialize() 
	{		
		// Must come first in initialize: the listeners and the three load methods below all use
		// fCalculator.
		fCalculator = SCalculator.getInstance();		
		fCalculatorModeOpened = fCalculator.getCalculatorMode();
		fAngleUnitsOpened = fCalculator.getAngleUnits();
				
		setCaption("GarbeRio Settings");
		setContext("tGarbeRioSettings");
		
		flstCalculatorModes = new SCList();
		flstCalculatorModes.setCaption("Calculator modes");
		flstCalculatorModes.setContext("lstCalculatorModes");
		flstCalculatorModes.addEventListener(new SEventListenerAdapter(flstCalculatorModes)
		{
			public void activate(@SuppressWarnings("unused") SKeyEvent keyEvent)
			{		
				TCTTSHub.speakAlways("Select OK from the main menu to apply your selection, select Cancel to cancel operation");
			}

			public void keyAfter(SKeyEvent keyEvent)
			{
				// A null key event is ignored and leaves the calculator unchanged.
				if (keyEvent == null) return;
				
				// The item object is one of the mode strings added in loadCalculationTypes, so the
				// String cast holds.
				String calculationType = (String) flstCalculatorModes.getItemObject();
				
				fCalculator.setCalculatorMode(calculationType);
				
				// The category list is rebuilt after the calculator is updated, because
				// loadFunctionCategories chooses its entries from the calculator's current mode.
				loadFunctionCategories();
				
				// Cleared first so the flag reflects only the latest selection. Going back to
				// Standard turns the note off.
				fCalculatorModeChangedScientific = false;
				
				if(calculationType.equals("Scientific")) {
					fCalculatorModeChangedScientific = true;
				}
			}
		});
		addControl(flstCalculatorModes);
		
		flstAngleUnits = new SCList();
		flstAngleUnits.setCaption("Angle units for scientific trigonometric calculation");
		flstAngleUnits.setContext("lstAngleUnits");
		flstAngleUnits.addEventListener(new SEventListenerAdapter(flstAngleUnits)
		{
			public void activate(@SuppressWarnings("unused") SKeyEvent keyEvent)
			{			
				TCTTSHub.speakAlways("Select OK from the main menu to apply your selection, select Cancel to cancel operation");
			}

			public void keyAfter(SKeyEvent keyEvent)
			{
				if (keyEvent == null) return;
				
				String angleUnits = (String) flstAngleUnits.getItemObject();
				
				fCalculator.setAngleUnits(angleUnits);								
			}
		});
		addControl(flstAngleUnits);
		
		fclstFunctionCategories = new SCCheckList();
		fclstFunctionCategories.setCaption("Function categories");
		fclstFunctionCategories.setContext("clstFunctionCategories");
		fclstFunctionCategories.addEventListener(new SEventListenerAdapter(fclstFunctionCategories)
		{
			public void keyBefore(SKeyEvent keyEvent)
			{
				if (keyEvent == null) return;
				
				// Activate, in either mode, sets the flag. Nothing in this class clears it again.
				if (keyEvent.function == STasksConstants.ACTIVATE) {
					
					// Select a function category entry
					fCheckChangeFlag = true;
					
				}
				
			}
		});
		addControl(fclstFunctionCategories);
		
	    // Create custom exit context menus
		SMenuList mnlCustom = new SMenuList(this);

		// OK, i.e. shutdown this task
		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK - end task");	    
		mniOK.addEventListener(new SEventListenerAdapter(mniOK)
		{ 
			public void activate(@SuppressWarnings("unused") SKeyEvent sKeyEvent)
			{
				// Order matters: categories are written to the calculator before saveProperties,
				// so they are stored with the other settings. Any exception is logged, and the
				// task then stays open without a return value.
				try { // Shutdown this task and save user preferences
										
					// If required speak a suitable message
					if(fCalculatorModeChangedScientific == true) {
						TCTTSHub.speakAlways("Note that Some menu items relating to scientific mode will be " +
								" available after shutting down and restarting GarbeRio");
					}
					
					// Update function categories if required
					if(fCheckChangeFlag == true) {
						updateFunctionCategories();
					}
					
					// Update the calculator interface if required
					fCalculator.updateInterface();
					
					// Save GarbeRio properties
					fCalculator.saveProperties();
					
					setReturnValue(true);
					
					// The qualified close shuts the settings task, not the anonymous listener.
					STGarbeRioSettings.this.close();
				}
				catch(Exception ex)
				{
					log.error("Error in mniOK activate method:\n" + ex);
				}
		
			}
		} );
		mnlCustom.add(mniOK);   

		// Cancel, i.e. shutdown this task
		SMenuItem mniCancel = new SMenuItem();
		mniCancel.setCaption("Cancel - end task");
		mniCancel.addEventListener(new SEventListenerAdapter(mniCancel)
		{
			public void activate(@SuppressWarnings({ "unused", "hiding" }) SKeyEvent sKeyEvent)
			{
				// Selections already applied to the calculator by the list listeners are reverted.
				fCalculator.setCalculatorMode(fCalculatorModeOpened);
				fCalculator.setAngleUnits(fAngleUnitsOpened);
				setReturnValue(false);
				STGarbeRioSettings.this.close();
			}
		});
		mnlCustom.add(mniCancel);

		// Create the menu with the custom exit menu list
		SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
        menu.setCustomExitMenuList(mnlCustom);
		menu.setInitialIndexOffsetFromEnd(-1); // start at OK

		setMenu(menu);

		// Add the default escape component
		registerDefaultEscapeComponent(mniCancel);
        
		// The lists are filled only after the controls and listeners are registered. Categories
		// load last because they depend on the mode.
		loadCalculationTypes();
		loadAngleUnits();
		loadFunctionCategories();
		
	}
	
	/*
	 * Load the calculation types.
	 */
	private void loadCalculationTypes()
	{
		// Load calculation types
		flstCalculatorModes.add("Standard", "Standard");
		flstCalculatorModes.add("Scientific", "Scientific");		
		
		// Display a selection
		String calculationType = fCalculator.getCalculatorMode();
		int n = 0;
		boolean calculationTypeFound = false;
		// Leaves the list on the entry that matches the calculator mode. For example, "Scientific"
		// stops at index 1, and an unmatched mode ends at index 0.
		for(n=0;(n < flstCalculatorModes.getSize() );n++) {
			
			flstCalculatorModes.setIndex(n);
			String itemCalculationType = (String)flstCalculatorModes.getItemObject();
			if(itemCalculationType == null) break;
			
			if(calculationType.equals(itemCalculationType)) {
				calculationTypeFound = true;
				break;
			}
			else {
				if(calculationTypeFound == true) {
					flstCalculatorModes.setIndex(n);
				}
				else {
					flstCalculatorModes.setIndex(0);
				}
			}			
		}					
	}
	
	/*
	 * Load the angle units.
	 */
	private void loadAngleUnits()
	{
		// Load angle units
		flstAngleUnits.add("degrees", "degrees");
		flstAngleUnits.add("radians", "radians");	
		
		// Display a selection
		String angleUnits = fCalculator.getAngleUnits();
		int n = 0;
		boolean angleUnitsFound = false;
		// Same selection rule as for modes: "radians" stops at index 1, and an unknown unit ends
		// at index 0 ("degrees").
		for(n=0;(n < flstAngleUnits.getSize() );n++) {
			
			flstAngleUnits.setIndex(n);
			String itemAngleUnits = (String)flstAngleUnits.getItemObject();
			if(itemAngleUnits == null) break;
			
			if(angleUnits.equals(itemAngleUnits)) {
				angleUnitsFound = true;
				break;
			}
			else {
				if(angleUnitsFound == true) {
					flstAngleUnits.setIndex(n);
				}
				else {
					flstAngleUnits.setIndex(0);
				}
			}
		}					
	}
	
	/*
	 * Load the function categories and criteria relating to those categories.
	 */
	private void loadFunctionCategories()
	{
		// Cleared first so that reloading after a mode change does not duplicate entries.
		fclstFunctionCategories.clear();
		
		boolean checked = false;
		
		// Any mode other than "Standard" gets the six-category scientific list.
		if(SCalculator.getInstance().getCalculatorMode().equals("Standard") ) {
						
			// Display Standard function categories
				
			checked = fCalculator.getFunctionsBasicEnabled();
			// The entry strings must match a tag tested in updateFunctionCategories, otherwise the
			// entry's check state is never stored.
			fclstFunctionCategories.add("Basic", checked, "Basic", null);
			checked = fCalculator.getFunctionsPercentEnabled();
			fclstFunctionCategories.add("Percent", checked, "Percent", null);
	
			return;
		}
			
		// Display Scientific function categories
			
		checked = fCalculator.getFunctionsBasicEnabled();
		fclstFunctionCategories.add("Basic", checked, "Basic", null);
		checked = fCalculator.getFunctionsGeneralEnabled();
		fclstFunctionCategories.add("General", checked, "General", null);
		checked = fCalculator.getFunctionsTrigonometricEnabled();
		fclstFunctionCategories.add("Trigonometric", checked, "Trigonometric", null);
		checked = fCalculator.getFunctionsHyperbolicEnabled();
		fclstFunctionCategories.add("Hyperbolic", checked, "Hyperbolic", null);
		checked = fCalculator.getFunctionsStatisticsEnabled();
		fclstFunctionCategories.add("Statistics", checked, "Statistics", null);
		checked = fCalculator.getFunctionsPercentEnabled();
		fclstFunctionCategories.add("Percent", checked, "Percent", null);
	
	}
	
	/*
	 * Update the function categories and criteria relating to those categories.
	 */
	private void updateFunctionCategories()
	{
	
	    // Entries with unknown tags are skipped. Because setIndex is called for each entry, the
	    // selection ends on the last entry.
	    for(int n=0;(n < fclstFunctionCategories.getSize());n++) {
	
	    	fclstFunctionCategories.setIndex(n);	    
	    	String tag = fclstFunctionCategories.getItemTag();
	    	
	    	if(tag.equals("Basic")) {
	    		fCalculator.setFunctionsBasicEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} else if(tag.equals("Percent")) {
	    		fCalculator.setFunctionsPercentEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} else if(tag.equals("General")) {
	    		fCalculator.setFunctionsGeneralEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} else if(tag.equals("Trigonometric")) {
	    		fCalculator.setFunctionsTrigonometricEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} else if(tag.equals("Hyperbolic")) {
	    		fCalculator.setFunctionsHyperbolicEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} else if(tag.equals("Statistics")) {
	    		fCalculator.setFunctionsStatisticsEnabled(fclstFunctionCategories.getItemChecked());
	    		continue;
	    	} 
	    }	    
	}

	
	// ---------------------------------------------------------------
}
