package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.common.SGlobalInfo;

import speechController.hub.TCTTSHub;

public class SNKeyCancel extends SNKey
{
    private final static String KEY_NAME = "Cancel";
    private final static String KEY_TEXT = "Cancel";

    public SNKeyCancel(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier)
    {
        if (SGlobalInfo.getContextHelpInputMode() == false)
        {
            /* Not in context-sensitive help mode. Cancel any speech. */
            TCTTSHub.cancel();
            
            return '\u0001';
        }
        else
        {
            TCTTSHub.cancel();

            /* Speak the context-sensitive help for the key. */
            TCTTSHub.speakAsyncAlways("Cancel speech or Internet connection.");

            return '\u00ff';
        }
    }
}
