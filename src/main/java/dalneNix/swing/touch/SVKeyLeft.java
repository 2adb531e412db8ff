package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyLeft extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Left";
    private static final String KEY_TEXT = "Left";

    private STouchProcessor fTouchProcessor;

    public SVKeyLeft(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyLeft(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier) {
        // Stops queued speech before the marker is chosen, so the new press is not left waiting
        // behind earlier speech.
        TCTTSHub.cancel();

        // Determine the command function marker, given the particular function and modifier.
        char commandFunctionMarker = '\0';

        if (function.equals(SGridState.Functions.NONE)) {
            if (modifier.equals(SGridState.Modifiers.NONE)) {
                commandFunctionMarker = STasksConstants.LEFT_ARROW;
            } else if (modifier.equals(SGridState.Modifiers.SHIFT)) {
                commandFunctionMarker = STasksConstants.LEFT_ARROW_A;
            }
        } else if (function.equals(SGridState.Functions.INFO)) {
            commandFunctionMarker = '\u0017';
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            commandFunctionMarker = '&';
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            commandFunctionMarker = '\r';
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            commandFunctionMarker = '\b';
        }

        // '\0' is the "nothing assigned" sentinel, so a case that was mapped never beeps.
        if (commandFunctionMarker == '\0') {
            // If no action has been assigned then we wish to beep and send an unassigned autokey,
            SBeep.beep();

            commandFunctionMarker = '\u00ff';
        }

        return commandFunctionMarker;
    }
}
