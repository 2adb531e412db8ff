package dalneNix.swing.touch;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SGridState;

import main.kernal.SCommand;
import main.kernal.SKeyCommand;

public class STouchCommandGenerator {
	
	// LATER move this away from STouchCommandGenerator 
	private static SGUIInteractionService fSwingKeyCaptureService = SGUIInteractionService.getInstance();
	
	public static SCommand keyClickToCommand(SVKey aKey, SGridState.Functions aFunction, SGridState.Modifiers aModifier){
		
		// Create command
		return makeTouchCommand(getCommandFunctionMarker(aKey, aFunction, aModifier));
	}
    
    public static SCommand makeTouchCommand(char functionMarker){
        // This method is also useful for form later calls
        SKeyCommand skeyCommand ;
		if (functionMarker == (char) 255){
			// null command. Do Nothing
			return null;
		}

       skeyCommand = new SKeyCommand();
       skeyCommand.type = '\u0001';
       skeyCommand.function = functionMarker;
       skeyCommand.id = fSwingKeyCaptureService.generateCommandID();
       skeyCommand.source = "touch";
       return skeyCommand;
    }  
    
    private static char getCommandFunctionMarker(SVKey aKey, SGridState.Functions aFunction, SGridState.Modifiers aModifier){
		
		char functionMarker;
		 
        // Nasty instanceof code, but only in one place! 
        if ( aKey instanceof SVKeyUp){
     	   functionMarker = ((SVKeyUp)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeyMenu){
     	   functionMarker = ((SVKeyMenu)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeyLeft){
     	   functionMarker = ((SVKeyLeft)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeySelect){
     	   functionMarker = ((SVKeySelect)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeyRight){
     	   functionMarker = ((SVKeyRight)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeyDown){
     	   functionMarker = ((SVKeyDown)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else if (aKey instanceof SVKeyFocus){
     	   functionMarker = ((SVKeyFocus)aKey).getCommandFunctionMarker(aFunction, aModifier);
        }else {
     	   functionMarker = 0;
        }

		return functionMarker;
    }

}
