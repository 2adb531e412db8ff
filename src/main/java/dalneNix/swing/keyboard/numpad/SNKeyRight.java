package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyRight extends SNKey
{
    private final static String KEY_NAME = "Right";
    private final static String KEY_TEXT = "Right";

    public SNKeyRight(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier)
    {
        TCTTSHub.cancel();
        
        if (function.equals(Functions.NONE))
        {
            if (modifier.equals(Modifiers.NONE))
            {
                return STasksConstants.RIGHT_ARROW;
            }
            else if (modifier.equals(Modifiers.SHIFT))
            {
                return STasksConstants.RIGHT_ARROW_A;
            }
        }
        else if (function.equals(Functions.INFO))
        {
            return '\u0016';
        }
        else if (function.equals(Functions.CLOCK))
        {
            TCTTSHub.speakAsyncAlways("The Right key is not available in Function Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            return '\u000e';
        }
        else if (function.equals(Functions.AUDIO))
        {
            return '\t';
        }

        SBeep.beep();
        return '\u00ff';
    }
}
