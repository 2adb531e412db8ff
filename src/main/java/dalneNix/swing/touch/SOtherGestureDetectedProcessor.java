/*
 * Turns a recognized swipe-gesture code string into an action: resetting the modifier or function,
 * changing the active key on the shared touch processor, speaking feedback, or building a touch
 * command for the GUI interaction service. Each branch first checks aContextHelpInputMode; in help
 * mode most gestures only speak a description of what they would do. The return value tells the
 * caller whether the code matched, so unmatched codes can be handled elsewhere.
 */
package dalneNix.swing.touch;

import core.common.TCConfigProduct;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

import speechController.hub.TCTTSHub;

public class SOtherGestureDetectedProcessor {
	
	// Create swipe instructions for remaining swipes
	
    private CascadingLoggerInterface log;
    /**
     * Shared owner of the modifier, function, select and focus key objects that these gestures
     * read and change.
     */
    private STouchProcessor fTouchProcessor;
    
    
    public SOtherGestureDetectedProcessor(STouchProcessor aTouchProcessor, CascadingLoggerInterface aLogger){
    	// Logger is cloned for this class rather than shared, so its output is tagged with this
    	// processor's class.
    	log = aLogger.clone(this.getClass());
    	fTouchProcessor = aTouchProcessor;
    }
    
    public void gestureDetectedMessage(String aMessage){
    	// TODO can implpement expert display
    }

	// LATER can be externalised
	public boolean processGestureDetected(String aGestureDetectedString, boolean aContextHelpInputMode){
		
		SCommand command;
	            	
		// Runs for every call, even on an unmatched code, so any speech in progress is cut off
		// before this gesture's own feedback.
		TCTTSHub.cancel();
		// Codes are compared exactly and case-sensitively; a null code throws NullPointerException
		// here.
		if (aGestureDetectedString.equals("LU") ){
			// LU = Function None, Select Key
	        if(!aContextHelpInputMode){
	        	gestureDetectedMessage("Gesture recognized: Return to Function None");
				SVKeyModifier keyModifier = fTouchProcessor.getKeyModifier();
				keyModifier.setModifierParameters(SGridState.Modifiers.NONE);
				SVKeyFunction keyFunction = fTouchProcessor.getKeyFunction();
				keyFunction.setFunctionParameters(SGridState.Functions.NONE);
				// Spoken after the reset, so it announces the None function's name and speech
				// text.
				TCTTSHub.speakAlways(keyFunction.getName() + " " + keyFunction.getSpeechText());
				SVKeySelect keySelect = fTouchProcessor.getKeySelect();
				fTouchProcessor.setKeyActive(keySelect);
				
				fTouchProcessor.gestureKeyActiveMessage("", "", true, true);
	        }else{
	            TCTTSHub.speakAsyncAlways("Set Function to None (no function) and make the Select key active");
	        }
	        return true;
	    }
		
		if (aGestureDetectedString.equals("LD") ){
			// LD = Modifier None, No active Key
			// And send escape via API
	        if(!aContextHelpInputMode){
		        SVKeyModifier keyModifier = fTouchProcessor.getKeyModifier();
				keyModifier.setModifierParameters(SGridState.Modifiers.NONE);
				gestureDetectedMessage("Gesture recognized: Escape");
		        TCTTSHub.speakAlways("Escape");
		        TCTTSHub.speakAlways(keyModifier.getName() + " " + keyModifier.getText());
				// A null active key means a tap invokes no key, as the help text for this gesture
				// explains.
				fTouchProcessor.setKeyActive(null);
		        TCTTSHub.cancel();
		        TCTTSHub.speakAlways("No key active");
				// makeTouchCommand returns null only for marker (char) 255, which is why every
				// command below is null-checked before processing.
				command = STouchCommandGenerator.makeTouchCommand((char) 2);
				if(command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
	        }else{
	            TCTTSHub.speakAsyncAlways("Escape to abort and close Tasks. Set Modifier to None. Set the active key to None. With no active key, invoking accidently  keys by tapping is prevented");
				// Unlike the other gestures, LD still sends a command in help mode, the HELP_INPUT
				// task command.
				command = STouchCommandGenerator.makeTouchCommand(STasksConstants.HELP_INPUT);
				if(command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
	        }
	        return true;
	    }
		
		if (aGestureDetectedString.equals("RU") ){
			// RU = close task
	        if(!aContextHelpInputMode){
				gestureDetectedMessage("Gesture recognized: Close task");
				TCTTSHub.speakAlways("Ending Task");
				command = STouchCommandGenerator.makeTouchCommand((char) 31);
				if(command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
	        }else{
	            TCTTSHub.speakAsyncAlways("End task");
	        }
	        return true;
			
	    }
		if (aGestureDetectedString.equals("RD") ){
			// RD = Shut down SpeakOn
	        if(!aContextHelpInputMode){
				gestureDetectedMessage("Gesture recognized: Shut down SpeakOn");
				log.notify("User Shutdown by gesture");
				// Shutdown is triggered at once, with no confirmation step, only the log entry
				// above.
				SGUIInteractionService.getInstance().getFrameworkShutdown().onFrameworkShutdown();
	        }else{
	            TCTTSHub.speakAsyncAlways("Shut down " + TCConfigProduct.getTCBrandCaption());
	        }
	        return true;
			
	    }
		if (aGestureDetectedString.equals("LR") ){
			// LR = Where am I
	        if(!aContextHelpInputMode){
	    		gestureDetectedMessage("Gesture recognized: Where am I?");
	    		SVKeyFocus keyFocus = fTouchProcessor.getKeyFocus();
	    		keyFocus.currentLocation();
	        }else{
	            TCTTSHub.speakAsyncAlways("Where am I? Cycle between item, Control and Task in focus");
	        }
	        return true;
			
	    }
		if (aGestureDetectedString.equals("RL") ){
			// RL = cancel
	        if(!aContextHelpInputMode){
				gestureDetectedMessage("Gesture recognized: Cancel");
				SVKeyModifier keyModifier = fTouchProcessor.getKeyModifier();
				keyModifier.setModifierParameters(SGridState.Modifiers.NONE);
				// The modifier is reset before the cancel command runs, so the announcement that
				// follows reflects the None modifier.
				fTouchProcessor.applyCancelCommand();
				fTouchProcessor.gestureKeyActiveMessage("Cancel,", "", true, true);
	        }else{
	            TCTTSHub.speakAsyncAlways("Cancel speech or Internet connection. Announce the active key");
	        }
	        return true;
		}
		
		if (aGestureDetectedString.equals("LDR") ){
			// LDR = Home
			gestureDetectedMessage("Gesture recognized: Home");
	        if(!aContextHelpInputMode){
				TCTTSHub.speakAlways("Home");
				command = STouchCommandGenerator.makeTouchCommand(STasksConstants.HOME);
				if(command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
	        }else{
	            TCTTSHub.speakAsyncAlways("Home action in relevant controls");
	        }
	        return true;
		}
		
		if (aGestureDetectedString.equals("RDL") ){
			// RDL = End
			gestureDetectedMessage("Gesture recognized: End");
	        if(!aContextHelpInputMode){
				TCTTSHub.speakAlways("End");
				command = STouchCommandGenerator.makeTouchCommand(STasksConstants.END);
				if(command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
	        }else{
	            TCTTSHub.speakAsyncAlways("End action in relevant controls");
	        }
	        return true;
		}
		// This gesture ignores aContextHelpInputMode and speaks nothing; it always sends the help
		// menu command.
		if (aGestureDetectedString.equals("RDLU") ){
			// RDLU = send the help menu command
			command = STouchCommandGenerator.makeTouchCommand(STasksConstants.MENU_HELP);
			if(command != null) {
				SGUIInteractionService.getInstance().process(command);
			}
	        return true;
		}
		// An unmatched code changes no key state, though speech was already cancelled at the top.
		return false;
	}

}
