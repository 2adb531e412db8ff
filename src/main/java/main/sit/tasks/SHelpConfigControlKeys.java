package main.sit.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import main.hub.SDelayedSpeechHub;
import main.kernal.SCommand;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.STAcknowledge;
import main.sit.tasks.ui.STConfirm;
import main.sit.tasks.ui.STask;

import org.osgi.framework.BundleContext;

/**
 * This class performs the Control Keys Help.
 */
public class SHelpConfigControlKeys {
	
	private SHelpConfigMainKeys fHelpConfigMainKeys; 
	private String fRootApplicationDataDirectory;
	private String fTCHelpKeyDirectory;
	private String fApplicationHelpKeyDirectory;
	private String fPreviousApplicationHelpKeyPath;
	private Map<String,Properties> fTasksPropertiesHolder = new HashMap<String,Properties>();
	private Properties fApplicationHelpKeyProperties;
	
	/**
	 * constructor:
	 * handles key help specified within the TC user data 
	 * @param aTCRootDataDirectory
	 * @param aApplicationRootDataDirectory
	 * @throws SHelpConfigException
	 */
	public SHelpConfigControlKeys(BundleContext aContext,String aTCRootDataDirectory,String aApplicationRootDataDirectory) throws SHelpConfigException 
	{
		fTCHelpKeyDirectory = aTCRootDataDirectory + "/help/key";
		fRootApplicationDataDirectory = aApplicationRootDataDirectory;
		fApplicationHelpKeyDirectory  = fRootApplicationDataDirectory + "/help/key";
		fHelpConfigMainKeys = SHelpConfigMainKeys.getInstance();
		if (fHelpConfigMainKeys == null) throw new SHelpConfigException("Can't create SHelpConfigMainKeys object");
	}
	
	/**
	 * loads the properties objects holding key help information
	 * (from a specific directory - either within the root application or the internal TC directory)
	 * @param aTask
	 * @param aHelpContext
	 * @throws SHelpConfigException
	 */
	private void loadKeyProperties(STask aTask,String aHelpContext) throws SHelpConfigException{
		
		String helpKeyPath = "";
		if ((aTask instanceof STConfirm)||(aTask instanceof STAcknowledge))
		{
			helpKeyPath = fTCHelpKeyDirectory + "/" + aHelpContext + ".properties";
		}
		else
		{
			helpKeyPath = fApplicationHelpKeyDirectory + "/" + aHelpContext + ".properties";
		}
	
		// don't reload the properties if the current path is equal to the previous one
		if (helpKeyPath.equals(fPreviousApplicationHelpKeyPath)) return; 
		
		fPreviousApplicationHelpKeyPath = helpKeyPath; 
		fApplicationHelpKeyProperties = new Properties(); 

		if (new File(helpKeyPath).exists())
		{
			FileInputStream in = null;
			try {
				in = new FileInputStream(helpKeyPath);
				fApplicationHelpKeyProperties.load(in);	
			} catch (IOException ex) {
				throw new SHelpConfigException(ex.toString());
			} finally {
				if (in != null)
					try {
						in.close();
					} catch (IOException e) {
						//TODO: logerror program chooses to ignore unable to close input stream exception
					}
			}
		}

	}
	
	/** this method is called by STask,class responsible for the display of the
	 * help control info within the speech command loop (context switch).
	 * @param STask aTask, the current task
	 * @param SControl aControl, the current control
	 *@param SCommand, the current pressed key
	 */
	public void handleApplicationControlHelpKey (SCommand aCommand,STask aTask,SControl aControl) {
	    //TODO: need to check that a key event has occurred before speaking any help
		if (aTask == null)
		{
			return;
		}
		// filter out everything except the function keys
		if (aCommand.function == 0)
		{
			SDelayedSpeechHub.speak (250, "Key unused",'\u0001','\u0001');
			return;
		}
		// every new task needs a new 
		// lookup within the tasksPropertiesHolder to determine whether the information 
		// is already loaded. This helps prevent I/O errors for sequential presses of the help key
		String taskHelpContext = aTask.getContext();
		if (!fTasksPropertiesHolder.containsKey(taskHelpContext))
		{
			// load the key help information for the application control, if available
			try{
				this.loadKeyProperties(aTask,taskHelpContext);
				fTasksPropertiesHolder.put(taskHelpContext,fApplicationHelpKeyProperties);
			}catch(SHelpConfigException ex){// ignore any of these exceptions
				/* since the preceding exeception would be due to I/O errors 
				 * (file not found, cant;;t read etc...) - not a Alt key error. We don't
				 * want to do anything, because the help key will inform the user that they 
				 * have a key that is not being recognised.
				 */
			}
		}else {
			// the properties will be the ones provided from the hashmap
			this.fApplicationHelpKeyProperties = fTasksPropertiesHolder.get(taskHelpContext);
		}  
		if (aControl == null) return;
		String controlHelpContext = aControl.getContext();
		
	   	String keyFunction = SCommandKeyConverter.functionCharToString(aCommand.function);
    	if(keyFunction == null) return;
    	String physicalKey = SCommandKeyConverter.getInteractionKeyGesture(keyFunction);
    	if (physicalKey == null) return; // cant find the physical key. 
		if (keyFunction != null)
		{
			String helpKey = controlHelpContext + "."+keyFunction; String  helpMessage =  (String) fApplicationHelpKeyProperties.get (helpKey);
			if (helpMessage != null) 
			{
				helpMessage = physicalKey + ", " + helpMessage;
				// make sure the speech happens as a typed key.
				SDelayedSpeechHub.speak (250, helpMessage,'\u0001','\u0001');
			}
			else 
			{
				// we know that the function key is legitimate here, so we have to ensure that we inform the
				// user that this key is unused.
				SDelayedSpeechHub.speak (250, "Key unused",'\u0001','\u0001');
			}
		}
	}
	/**
	 * 
	 * @param aCommand - SCommand - the pressed key
	 * @param aTask - STask - the current task
	 * @param aControl - SControl - the current control
	 * @return boolean : returns whether this key has (control) function keuy binding.
	 */
	public boolean isKeyUnused(SCommand aCommand,STask aTask,SControl aControl)throws SHelpConfigException{
	    // make sure to speak the warning about key binding if 
	    // there are none available. How do we know if there are none available? well
	    // we set up the key file to include all the possible control letters 
	    // so if this is empty (its null for those keys not specified) then we know that 
	    // there is no key binding here.
	    // but if the file doesn't exist, then we should make sure we help the user
	    // bring up the main keys - to access log... etc.
	    // 
	    // MAKE SURE TO PUT A CHECK IN HERE 
		// (and somewhere in  the main task loop) for whether or not users have pressed a help key alone
		// a help key 'on its oown' is always considered not unused
		if (aTask == null) 
		{			
			return false;
		}
		// filter out everything except the function keys
		if (aCommand.function == 0)
		{
			return true;
		}
		// don't allow A? and A@ to be reported
		if ((aCommand.function == STasksConstants.MENU_MAIN_KEYS) ||(aCommand.function == STasksConstants.MENU_CONTROL_KEYS))
			return false;
		// every new task needs a new 
		// lookup within the tasksPropertiesHolder to determine whether the information 
		// is already loaded. This helps prevent I/O errors for sequential presses of the help key
		String taskHelpContext = aTask.getContext();
		if (!fTasksPropertiesHolder.containsKey(taskHelpContext))
		{
			// load the key help information for the application control, if available
			this.loadKeyProperties(aTask,taskHelpContext);
			fTasksPropertiesHolder.put(taskHelpContext,fApplicationHelpKeyProperties);
		}else {
			// the properties will be the ones provided from the hashmap
			this.fApplicationHelpKeyProperties = fTasksPropertiesHolder.get(taskHelpContext);
		}  
		String keyFunction = SCommandKeyConverter.functionCharToString(aCommand.function);
		if (keyFunction != null)
		{
		
			String helpMessage = fHelpConfigMainKeys.getMainKeyMessage(keyFunction);
			if (helpMessage != null)
			{
				return false;
			}
			
			if (aControl == null) 
			{	
				return false;
			}
			String controlHelpContext = aControl.getContext();
			String helpKey = controlHelpContext + "."+keyFunction; 		
			// check whether the control itself has any application specific 
			// function key bindings
			helpMessage = (String) fApplicationHelpKeyProperties.get (helpKey);
			if  (helpMessage == null) 
			{
				return true;
			}
		}
		
		return false;
	}
}
