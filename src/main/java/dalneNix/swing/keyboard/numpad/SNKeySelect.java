package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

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
        
        if (function.equals(Functions.NONE))
        {
            if (modifier.equals(Modifiers.NONE))
            {
                return '^';
            }
            else if (modifier.equals(Modifiers.SHIFT))
            {
                return '0';
            }
            else if (modifier.equals(Modifiers.CTRL))
            {
                return '6';
            }
            else if (modifier.equals(Modifiers.SHIFT_PLUS_CTRL))
            {
                return '7';
            }
        }

        if (function.equals(Functions.INFO))
        {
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
            return '^';
        }
        else if (function.equals(Functions.AUDIO))
        {
            return '^';
        }

        SBeep.beep();
        return '\u00ff';
    }
}
