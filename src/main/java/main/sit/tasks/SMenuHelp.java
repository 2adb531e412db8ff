package main.sit.tasks;

import core.TCOperationInterface;
import core.common.TCConfigProduct;
import core.support.TCVersion;
import core.support.TCVersionException;
import core.utilities.OS;

import main.common.TCExtendedConfigProduct;
import main.hub.SCommandFilterHub;
import main.hub.SDelayedOperationHub;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.ui.SCMenuControl;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.support.SInternetBrowser;
import main.support.SInternetCheck;

import speechController.hub.TCTTSHub;
import speechController.tts.TCTextProcessing;

/**
 * Builds the help context menu for a task.
 */
public class SMenuHelp {
	private STask fTask;
	private SControl fControl;
	private SCMenuControl fMenuHelpControl;
	private ControlTipOperation fControlTipOperation;
	private TaskTipOperation fTaskTipOperation;
	private SpeechEnableOperation fSpeechEnableOperation;

	
	public SMenuHelp (STask aTask) throws SMenuException
	{
		fTask = aTask;
		fControlTipOperation = new ControlTipOperation();
		fTaskTipOperation = new TaskTipOperation();
		fSpeechEnableOperation = new SpeechEnableOperation();
		this.initialize();
	}
	/**
	 * 
	 * @return SCMenuControl - Menu Switch
	 */
	public SCMenuControl getMenuHelpControl()
	{
		return fMenuHelpControl;	
	}
	/**
	 * initialize the state - Set the labels of the menu goes here.
	 * @throws SMenuException
	 */
	private void initialize() throws SMenuException
	{
		// create all the control info for the menu switch.
		fMenuHelpControl = new SCMenuControl();
		// set up the caption, 
		fMenuHelpControl.setCaption("Help context");
		// the menu list will be a container of the various menus
		SMenuList mnlHelp = new SMenuList(fTask);
			if (this.loadMenuItems(mnlHelp))
			{
				fMenuHelpControl.setMenuList(mnlHelp);
			}
			else
			{
				// just stop here. no point doing further processing
				//otherwise we will get null pointer exceptions
				throw new SMenuException("Error loading key info file");
			}
	}
	private boolean loadMenuItems(SMenuList aMenuList)
	{
		fControl = fTask.getInterface().getCurrentControl();
		String commandSource = SCommandFilterHub.getCommandSource(); 

		// menu item to show the overall help key pressed etc.. state
		//
		SMenuItem mniKeysHelp = new SMenuItem();
		// this depends on the command source...
		if (commandSource.equals("standard"))
		{
			mniKeysHelp.setCaption("Turn Input Help ON.  Press the Help F1 key again to turn Input Help OFF."); 				
		}else{
			if (commandSource.equals("numpad"))
			{
				mniKeysHelp.setCaption("Turn Input Help ON.  Press the 0 long  Escape  key to turn Input Help OFF."); 					
			}else {
				if (commandSource.equals("touch"))
				{
					mniKeysHelp.setCaption("Turn Input Help ON. Perform gesture Escape (Left, Down) to turn Input Help OFF."); 	
				}else {
					mniKeysHelp.setCaption("Error - command source unknown"); 					
				}
			}
		}		
		// add the event listener for the menu item which re-enables speech
		// and sends the help command.
		mniKeysHelp.addEventListener(new SEventListenerAdapter(mniKeysHelp){
			public void activate(SKeyEvent aKeyEvent) 
			{
				SDelayedOperationHub.action(500, fSpeechEnableOperation,STasksConstants.HELP_INPUT,'\u0001',"external",true);
			}		
		});
		// this option is 
		//  always available
		aMenuList.add(mniKeysHelp);
		// 
		if (fControl != null){	
			SMenuKeys menuKeys = null;
			// 	suppress the subsequent menu items. These are dependant on there being a current control.
		    //
			try {
				menuKeys = new SMenuKeys(fTask);
				// MENUITEM TO SHOW AND INTERNAL LIST OF MAIN KEYS  (ADVANCED USER)
				
			
				SCMenuControl menuMainKeysControl = menuKeys.getMenuMainKeysControl();
				SMenuList mnlMainKeysList = menuMainKeysControl.getMenuList();
				if ((mnlMainKeysList != null)&&(mnlMainKeysList.getSize()>0))
				{
					SMenuItem mniMainKeysMenu = new SMenuItem();
					mniMainKeysMenu.setCaption("Main Keys.");
					mniMainKeysMenu.setChildMenuList(mnlMainKeysList);
					// put the menu att the end of the task menu
					aMenuList.add(mniMainKeysMenu);
				}
				// MENUITEM TO SHOW THE INFO FOR THE CURRENT CONTROL KEYS (EXPERIENCED USER)
				SCMenuControl menuContextKeysControl = menuKeys.getMenuControlKeysControl();
				SMenuList mnlContextKeysList = menuContextKeysControl.getMenuList();
				if ((mnlContextKeysList != null)&&(mnlContextKeysList.getSize()>0))
				{
					SMenuItem mniControlKeysMenu = new SMenuItem();
					mniControlKeysMenu.setCaption("Keys available for the current control: " + fControl.getCaption() + " " + fControl.getType());
					mniControlKeysMenu.setChildMenuList(mnlContextKeysList);
					// put the menu att the end of the task menu
					aMenuList.add(mniControlKeysMenu);
				}
				
			} catch (SMenuException ex) {
				//any message must be displayed directly by the error handler and will be handled by the string
				fTask.getInterface().getApplication().errorMessage(ex.toString());
		
			}
		
		}

		// menu item to tell where in the hierachy the program is located.
		// this option is always available
		SMenuItem mniLocationInfo = new SMenuItem();
		String physicalKey = SCommandKeyConverter.getInteractionKeyGesture("A_Help");
		mniLocationInfo.setCaption("Where am I? "+physicalKey); 
	    // add the event listener for the menu item which re-enables speech and
		// sends the location command.
		mniLocationInfo.addEventListener(new SEventListenerAdapter(mniLocationInfo){
		  public void activate(SKeyEvent aKeyEvent) 
		  {
			SDelayedOperationHub.action(500, fSpeechEnableOperation,'\u0011','\u0001',"external",true);
		  }		
		});
		aMenuList.add(mniLocationInfo);
		
		// menu item to inform tip for the current task level.
		SMenuItem mniTaskTip = new SMenuItem();
		String caption = STasksInfo.getTaskCaption(fTask);
		mniTaskTip.setCaption("Tip for the current task: "+caption); 
		// add the event listener for the menu item which will speak
		// the tip for the current task.
		mniTaskTip.addEventListener(new SEventListenerAdapter(mniTaskTip){
		  public void activate(SKeyEvent aKeyEvent) 
		  {
			SDelayedOperationHub.action(500, fTaskTipOperation,'\u0001','\u0001',"external",true);
		  }		
		});
		aMenuList.add(mniTaskTip);
		
		
		// menu item to inform tip for the current control.
		if (fControl != null){ 
			SMenuItem mniControlTip = new SMenuItem();
			mniControlTip.setCaption("Tip for the current control: " + fControl.getCaption() + " " + fControl.getType());
			// add the event listener for the menu item 
			// which will speak the tip for the current control.
			mniControlTip.addEventListener(new SEventListenerAdapter(mniControlTip)
			{
				
				public void activate(SKeyEvent aKeyEvent) 
				{
					SDelayedOperationHub.action(500, fControlTipOperation,'\u0001','\u0001',"external",true);
				}
			});
			aMenuList.add(mniControlTip);
		}
		
		
		// item to launch TC online manual
		/*
		 * check that we have an internet connect to get the help files first!
		 * if not, then alert user..
		 * and check that we have the latest version of the manual
		*/
		// only for windows
		if (OS.isWindows())
		{
			// manual item is only available for Windows
			SMenuItem mniManual = new SMenuItem();
			mniManual.setCaption("Online " + TCConfigProduct.getTCBrandCaption() +" manual");
			// add the event listener for the menu item which will check the manual version
			// and try to start a browser on the manual page.
			mniManual.addEventListener(new SEventListenerAdapter(mniManual)
			{
				
				public void activate(SKeyEvent aKeyEvent) 
				{
					TCTTSHub.speak("Checking online Manual version please wait.");
					if (SInternetCheck.getInstance().isConnected())
					{
						TCVersion version = TCVersion.getInstance();
						boolean result = false;
						try {
							result = version.isManualUpToDate(TCExtendedConfigProduct.getRemoteVersionURL());
						} catch (TCVersionException ex) {
							if (fTask != null)
							{
								fTask.getInterface().getApplication().errorMessage(ex.toString());
							}
							TCTTSHub.speak("Version error, operation aborted");
							return;
						}
						if (!result){
							TCTTSHub.speak(TCTextProcessing.version(version.getUpdateMessage()));
							return;
						}
						if (!SInternetBrowser.startBrowser(TCExtendedConfigProduct.getProductManualURL()))
						{
							if (fTask != null)
							{
								fTask.getInterface().getApplication().errorMessage(SInternetBrowser.getErrorMessage());
							}
							SDelayedOperationHub.action(500, fSpeechEnableOperation,'\u0001','\u0001',"external",true);
						} else {
							SDelayedOperationHub.action(500, fSpeechEnableOperation,'\u0001','\u0001',"external",true);						
						}
					} else {
						TCTTSHub.speak("You are not connected to the internet, operation cancelled");
					}
				}
			});
			aMenuList.add(mniManual);
		}
		return true;
	}

	/**
	 * ControlTipOperation: speaks the control tip for the current control. 
	 */
	public class ControlTipOperation implements TCOperationInterface
	{
		public boolean action()
		{
			if (fTask == null) return false;
			// is a lot of information displayed so we should make sure that speech is re-enabled... 
			if (fControl == null) return false;
		    TCTTSHub.setSpeak(true);
		    TCTTSHub.speak("The current Control is the " +fControl.getCaption()+" " + fControl.getType()+".");
			STasksInfo.controlTip(fControl);
			return true;
		}
	}

	/**
	 * TaskTipOperation: speaks the task tip for the current task. 
	 */
	public class TaskTipOperation implements TCOperationInterface
	{
		public boolean action()
		{
			if (fTask == null) return false;
			String caption = STasksInfo.getTaskCaption(fTask);
		    TCTTSHub.setSpeak(true);
		    TCTTSHub.speak("The current Task is "+caption+".");
			STasksInfo.taskTip(fTask);
			return true;
		}
	}
	/**
	 * SpeechEnableOperation: re-enables speech.
	 */
	public static class SpeechEnableOperation implements TCOperationInterface
	{
		public boolean action()
		{
			TCTTSHub.setSpeak(true);
			return true;
		}
	}
}
