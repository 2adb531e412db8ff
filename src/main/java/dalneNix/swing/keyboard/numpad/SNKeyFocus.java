package dalneNix.swing.keyboard.numpad;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;
import dalneNix.swing.TimedOperation;
import dalneNix.swing.keyboard.SKeyCommandGenerator;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyFocus extends SNKey
{
    private final static String KEY_NAME = "Focus";
    private final static String KEY_TEXT = "Focus";

    private SKeyCommandGenerator fKeyCommandGenerator;
    
    /**
     * Step of the current location cycle. It stays in 1..3 because getCurrentLocationCommand wraps
     * it after each call and the timeout action resets it.
     */
    private int fCurrentLocationCounter = 1;
    private CurrentLocationTimeoutOperation fCurrentLocationTimeoutOperation;
    
    /* Resets the current location cycle after a period without key presses. */
    private class CurrentLocationTimeoutOperation extends TimedOperation
    {
        @Override
        public void action()
        {
            // Runs when the 30000 ms started in getCurrentLocationCommand has passed, so the next
            // request begins again at step one.
            fCurrentLocationCounter = 1;
        }
    }
    
    public SNKeyFocus(SKeyCommandGenerator keyCommandGenerator, CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
        fKeyCommandGenerator = keyCommandGenerator;
        fCurrentLocationTimeoutOperation = new CurrentLocationTimeoutOperation();
    }
    public char getCommandFunctionMarker(KeyEvent keyEvent, SGridState.Functions function, SGridState.Modifiers modifier)
    {
        TCTTSHub.cancel();
        
        if (function.equals(Functions.NONE))
        {
            // Under function NONE, only modifiers NONE and SHIFT are mapped; CTRL and
            // SHIFT_PLUS_CTRL fall through to the beep with no spoken notice.
            if (modifier.equals(Modifiers.NONE))
            {
                /* Move the focus to the next control. */
                return STasksConstants.NEXT_CONTROL;
            }
            else if (modifier.equals(Modifiers.SHIFT))
            {
                /* Move the focus to the previous control. */
                return STasksConstants.PREVIOUS_CONTROL;
            }
            
        }
        else if (function.equals(Functions.INFO))
        {
            // The other functions only announce that the key is unavailable, then reach the beep
            // below.
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Info");
        }
        else if (function.equals(Functions.CLOCK))
        {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Speech");
        }
        else if (function.equals(Functions.AUDIO))
        {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Audio");
        }
        
        SBeep.beep();
        return '\u00ff';
    }
    public void currentLocation(KeyEvent keyEvent)
    {
        /* Cancel any speech. */
        TCTTSHub.cancel();
        
        // The command is forwarded only when one was built.
        SCommand command = getCurrentLocationCommand(keyEvent);
        
        if (command != null)
        {
            SGUIInteractionService.getInstance().process(command);
        }
    }    
    public SCommand getCurrentLocationCommand(KeyEvent keyEvent)
    {
        SCommand command = null;
        
        if (fCurrentLocationCounter == 1)
        {
            /* First step of the current location cycle. */
            TCTTSHub.speakAlways("Current item:");
            command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0013');
        }
        else if (fCurrentLocationCounter == 2)
        {
            /* Second step of the current location cycle. */
            command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0012');
        }
        else if (fCurrentLocationCounter == 3)
        {
            /* Third step of the current location cycle. */
            command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0011');
        }
        
        fCurrentLocationCounter++;
        // Wrap-around, for example 3 + 1 = 4 becomes 1.
        if (fCurrentLocationCounter > 3)
            fCurrentLocationCounter = 1;
        
        // Cancelling before starting restarts the 30000 ms window from the latest call, so presses
        // less than 30 s apart keep advancing the cycle.
        fCurrentLocationTimeoutOperation.cancel();
        fCurrentLocationTimeoutOperation.start(30000);
        
        /* Return the generated command. */
        return command;
    }
}
