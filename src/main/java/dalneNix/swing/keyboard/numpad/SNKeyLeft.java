package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyLeft extends SNKey
{
    private final static String KEY_NAME = "Left";
    private final static String KEY_TEXT = "Left";

    public SNKeyLeft(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier)
    {
        TCTTSHub.cancel();
        
        // In function NONE only the plain and Shift presses have markers. Ctrl or Shift plus Ctrl
        // skip the inner checks and reach the beep.
        if (function.equals(Functions.NONE))
        {
            if (modifier.equals(Modifiers.NONE))
            {
                return STasksConstants.LEFT_ARROW;
            }
            else if (modifier.equals(Modifiers.SHIFT))
            {
                return STasksConstants.LEFT_ARROW_A;
            }
        }
        else if (function.equals(Functions.INFO))
        {
            return '\u0017';
        }
        else if (function.equals(Functions.CLOCK))
        {
            return '&';
        }
        else if (function.equals(Functions.SPEECH))
        {
            return '\r';
        }
        else if (function.equals(Functions.AUDIO))
        {
            return '\b';
        }

        // Reached for an unlisted modifier in function NONE, or for a function not checked above.
        SBeep.beep();
        return '\u00ff';
    }
}
