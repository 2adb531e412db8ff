package dalneNix.swing.touch;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SGridState;
import dalneNix.swing.TimedOperation;

import log.common.CascadingLoggerInterface;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyFocus extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Focus";
    private static final String KEY_TEXT = "Focus";

    private STouchProcessor fTouchProcessor;

    /**
     * Ranges from 1 to 3 and names the step the next currentLocation call performs. It is written
     * by currentLocation and by the timeout's action.
     */
    private int fCurrentLocationCounter = 1;
    private CurrentLocationTimeoutOperation fCurrentLocationTimeoutOperation;

    public SVKeyFocus(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyFocus(this);

        fCurrentLocationTimeoutOperation = new CurrentLocationTimeoutOperation();
    }

    public char getCommandFunctionMarker(SGridState.Functions function, SGridState.Modifiers modifier) {
        // Stops queued speech first, so a reply or a spoken notice from this press does not wait
        // behind earlier speech.
        TCTTSHub.cancel();

        // Determine the command function marker, given the particular function and modifier.
        char commandFunctionMarker = '\0';

        if (function.equals(SGridState.Functions.NONE)) {
            if (modifier.equals(SGridState.Modifiers.NONE)) {
                commandFunctionMarker = STasksConstants.NEXT_CONTROL;
            } else if (modifier.equals(SGridState.Modifiers.SHIFT)) {
                commandFunctionMarker = STasksConstants.PREVIOUS_CONTROL;
            }
        } else if (function.equals(SGridState.Functions.INFO)) {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Info");
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Clock");
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Speech");
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            TCTTSHub.speakAsyncAlways("The Focus key is not available in Function Audio");
        }

        // '\0' marks that no branch assigned a marker. This covers the spoken-notice branches,
        // unmapped modifiers and any function outside the five tested.
        if (commandFunctionMarker == '\0') {
            // If no action has been assigned then we wish to beep and send an unassigned autokey,
            SBeep.beep();

            commandFunctionMarker = '\u00ff';
        }

        return commandFunctionMarker;
    }

    public void currentLocation() {
        // Stop all speech currently in the queue.
        TCTTSHub.cancel();

        // Successive presses cycle through three different touch commands.
        SCommand command = null;
        // Only the first step speaks the "Current item:" prefix before its command is made.
        if (fCurrentLocationCounter == 1) {
            TCTTSHub.speakAlways("Current item:");

            command = STouchCommandGenerator.makeTouchCommand('\u0013');
        } else if (fCurrentLocationCounter == 2) {
            command = STouchCommandGenerator.makeTouchCommand('\u0012');
        } else if (fCurrentLocationCounter == 3) {
            command = STouchCommandGenerator.makeTouchCommand('\u0011');
        }

        // command stays null only if the counter is outside 1 to 3. In that case nothing is sent,
        // but the counter still advances and wraps.
        if (command != null) {
            SGUIInteractionService.getInstance().process(command);
        }

        // Iterate the current location counter.
        fCurrentLocationCounter++;
        // Wraps after the third step, so a fourth press in a row repeats step 1.
        if (fCurrentLocationCounter > 3)
            fCurrentLocationCounter = 1;

        // Restart the expiry operation.
        fCurrentLocationTimeoutOperation.cancel();
        fCurrentLocationTimeoutOperation.start(30000);
    }

    /**
     * A non-static inner class, so that action can write the enclosing key's counter.
     */
    private class CurrentLocationTimeoutOperation extends TimedOperation {
        @Override
        public void action() {
            fCurrentLocationCounter = 1;
        }
    }
}
