package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyRight extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Right";
    private static final String KEY_TEXT = "Right";

    private STouchProcessor fTouchProcessor;

    public SVKeyRight(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyRight(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier) {
        TCTTSHub.cancel();

        // Determine the command function marker, given the particular function and modifier.
        char commandFunctionMarker = '\0';

        if (function.equals(SGridState.Functions.NONE)) {
            if (modifier.equals(SGridState.Modifiers.NONE)) {
                commandFunctionMarker = STasksConstants.RIGHT_ARROW;
            } else if (modifier.equals(SGridState.Modifiers.SHIFT)) {
                commandFunctionMarker = STasksConstants.RIGHT_ARROW_A;
            }
        } else if (function.equals(SGridState.Functions.INFO)) {
            commandFunctionMarker = '\u0016';
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            TCTTSHub.speakAsyncAlways("The Right key is not available in Function Clock");
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            commandFunctionMarker = '\u000e';
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            commandFunctionMarker = '\t';
        }

        if (commandFunctionMarker == '\0') {
            // If no action has been assigned then we wish to beep and send an unassigned autokey,
            SBeep.beep();

            commandFunctionMarker = '\u00ff';
        }

        return commandFunctionMarker;
    }
}
