package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyUp extends SNKey
{
    private final static String KEY_NAME = "Up";
    private final static String KEY_TEXT = "Up";

    public SNKeyUp(CascadingLoggerInterface log)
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
                return STasksConstants.UP_ARROW;
            }
        }
        else if (function.equals(Functions.INFO))
        {
            return '\u0015';
        }
        else if (function.equals(Functions.CLOCK))
        {
            return '%';
        }
        else if (function.equals(Functions.SPEECH))
        {
            return '\f';
        }
        else if (function.equals(Functions.AUDIO))
        {
            return '\u0004';
        }

        SBeep.beep();
        return '\u00ff';
    }
}
