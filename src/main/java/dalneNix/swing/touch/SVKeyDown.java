package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyDown extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Down";
    private static final String KEY_TEXT = "Down";

    private STouchProcessor fTouchProcessor;

    public SVKeyDown(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyDown(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier) {
        TCTTSHub.cancel();

        // Determine the command function marker, given the particular function and modifier.
        char commandFunctionMarker = '\0';

        if (function.equals(SGridState.Functions.NONE)) {
            if (modifier.equals(SGridState.Modifiers.NONE)) {
                commandFunctionMarker = STasksConstants.DOWN_ARROW;
            }
        } else if (function.equals(SGridState.Functions.INFO)) {
            commandFunctionMarker = '\u0018';
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            TCTTSHub.speakAsyncAlways("The Down key is not available in Function Clock");
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            commandFunctionMarker = '\u000b';
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            commandFunctionMarker = '\u0003';
        }

        if (commandFunctionMarker == '\0') {
            // If no action has been assigned then we wish to beep and send an unassigned autokey,
            SBeep.beep();

            commandFunctionMarker = '\u00ff';
        }

        return commandFunctionMarker;
    }
}
