package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyDown extends SNKey
{
    private final static String KEY_NAME = "Down";
    private final static String KEY_TEXT = "Down";

    public SNKeyDown(CascadingLoggerInterface log)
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
                return STasksConstants.DOWN_ARROW;
            }
        }
        else if (function.equals(Functions.INFO))
        {
            return '\u0018';
        }
        else if (function.equals(Functions.CLOCK))
        {
            TCTTSHub.speakAsyncAlways("The Down key is not available in Function Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            return '\u000b';
        }
        else if (function.equals(Functions.AUDIO))
        {
            return '\u0003';
        }

        SBeep.beep();
        return '\u00ff';
    }
}
