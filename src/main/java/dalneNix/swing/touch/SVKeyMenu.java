package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyMenu extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Menu";
    private static final String KEY_TEXT = "Menu";

    private STouchProcessor fTouchProcessor;

    public SVKeyMenu(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyMenu(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier) {
        // Stops current speech first, so the unavailability notice or the following command is not
        // queued behind earlier speech.
        TCTTSHub.cancel();

        // Determine the command function marker, given the particular function and modifier.
        char commandFunctionMarker = '\0';

        // Any modifier other than NONE leaves the marker unset here, which leads to the beep.
        if (function.equals(SGridState.Functions.NONE)) {
            if (modifier.equals(SGridState.Modifiers.NONE)) {
                commandFunctionMarker = STasksConstants.MENU_MAIN;
            }
        } else if (function.equals(SGridState.Functions.INFO)) {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Info");
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Clock");
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Speech");
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            TCTTSHub.speakAsyncAlways("The Menu key is not available in Function Audio");
        }

        // Reached after every spoken notice too, so the user hears the notice and the beep
        // together.
        if (commandFunctionMarker == '\0') {
            // If no action has been assigned then we wish to beep and send an unassigned autokey,
            SBeep.beep();

            commandFunctionMarker = '\u00ff';
        }

        return commandFunctionMarker;
    }
}
