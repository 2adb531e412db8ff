/*
 * Turns a press of the on-screen Up key into a command marker character for the current grid
 * function and modifier. Building the key registers it with the shared touch processor. Only the
 * no-function case checks the modifier, and each other listed function returns a fixed character.
 * Unmatched cases beep and return 255.
 */
package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeyUp extends SVKey
{
    private static final long                serialVersionUID = 1L;
    private static final String              KEY_NAME         = "Up";
    private static final String              KEY_TEXT         = "Up";

    private STouchProcessor                  fTouchProcessor;

    public SVKeyUp(CascadingLoggerInterface iLogger)
    {
        super(KEY_NAME, KEY_TEXT, iLogger);
        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyUp(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions iFunction, SGridState.Modifiers iModifier)
    {
        // Stop any speech in progress
        TCTTSHub.cancel();

        if (iFunction.equals(SGridState.Functions.NONE))
        {
            // Only an unmodified Up gives the arrow command. A modifier with no function falls
            // through to the beep.
            if (iModifier.equals(SGridState.Modifiers.NONE))
                return STasksConstants.UP_ARROW;
        }

        else if (iFunction.equals(SGridState.Functions.INFO))
        {
            // From here on the modifier is ignored, so Info, Clock, Speech and Audio each return
            // the same character whatever modifier is held.
            return 0x15;
        }
        else if (iFunction.equals(SGridState.Functions.CLOCK))
        {
            return '%';
        }
        else if (iFunction.equals(SGridState.Functions.SPEECH))
        {
            return 0x0C;
        }
        else if (iFunction.equals(SGridState.Functions.AUDIO))
        {
            return 0x04;
        }

        // No command for this combination
        SBeep.beep();
        // Reached only with no function and a modifier, or with an unlisted function.
        return (char) 255;
    }

}
