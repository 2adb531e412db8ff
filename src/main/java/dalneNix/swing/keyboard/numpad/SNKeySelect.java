package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeySelect extends SNKey
{
    private final static String KEY_NAME = "Select";
    private final static String KEY_TEXT = "Select";

    public SNKeySelect(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier)
    {
        TCTTSHub.cancel();
        
        // Every modifier value tested here returns, so a NONE function only continues past this
        // block with a modifier not listed.
        if (function.equals(Functions.NONE))
        {
            if (modifier.equals(Modifiers.NONE))
            {
                return STasksConstants.ACTIVATE;
            }
            else if (modifier.equals(Modifiers.SHIFT))
            {
                return STasksConstants.ACTIVATE_A;
            }
            else if (modifier.equals(Modifiers.CTRL))
            {
                return STasksConstants.ACTIVATE_E;
            }
            else if (modifier.equals(Modifiers.SHIFT_PLUS_CTRL))
            {
                return STasksConstants.ACTIVATE_EA;
            }
        }

        // This is a separate if, not an else-if. The NONE case that falls out of the block above
        // passes all these tests and reaches the beep.
        if (function.equals(Functions.INFO))
        {
            // Speech is cancelled again just before the notice. Here the notice uses speakAlways
            // rather than the speakAsyncAlways used by the other numpad keys.
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("The Select key is not available in Function Info");
        }
        else if (function.equals(Functions.CLOCK))
        {
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("The Select key is not available in Function Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            // The modifier is ignored in Speech and Audio, so Shift+Select gives the same ACTIVATE
            // as a plain press.
            return STasksConstants.ACTIVATE;
        }
        else if (function.equals(Functions.AUDIO))
        {
            return STasksConstants.ACTIVATE;
        }

        // Reached after the Info or Clock notice, or for any unlisted function.
        SBeep.beep();
        return '\u00ff';
    }
}
