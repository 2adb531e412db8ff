package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SNKeyMenu extends SNKey
{
    private final static String KEY_NAME = "Menu";
    private final static String KEY_TEXT = "Menu";

    public SNKeyMenu(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier)
    {
        TCTTSHub.cancel();
        
        // Shift, Ctrl or both with no function skip the inner check and fall to the beep without
        // any spoken notice.
        if (function.equals(Functions.NONE))
        {
            if (modifier.equals(Modifiers.NONE))
            {
                return STasksConstants.MENU_MAIN;
            }
        }
        else if (function.equals(Functions.INFO))
        {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Info");
        }
        else if (function.equals(Functions.CLOCK))
        {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Speech");
        }
        else if (function.equals(Functions.AUDIO))
        {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Audio");
        }

        // Also reached for any function value not named above, with no notice spoken.
        SBeep.beep();
        return '\u00ff';
    }
}
