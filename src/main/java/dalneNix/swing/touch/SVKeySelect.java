/*
 * Turns a press of the on-screen Select key into a command marker character, chosen by the current
 * grid function and modifier. Building the key registers it with the shared touch processor
 * instance. Each lookup first cancels any speech. With no function active, each of the four
 * modifiers picks an activate variant, and Speech and Audio give plain activate. Info and Clock
 * announce that the key is unavailable, and every unmatched case beeps and returns 255.
 */
package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.STasksConstants;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SVKeySelect extends SVKey
{
    private static final long                serialVersionUID = 1L;
    private static final String              KEY_NAME         = "Select";
    private static final String              KEY_TEXT         = "Select";

    private STouchProcessor                  fTouchProcessor;

    public SVKeySelect(CascadingLoggerInterface iLogger)
    {
        super(KEY_NAME, KEY_TEXT, iLogger);
        fTouchProcessor = STouchProcessor.getInstance();
        // Registration happens in the constructor, so the processor learns of this key as soon as
        // the key is built.
        fTouchProcessor.setKeySelect(this);
    }

    public char getCommandFunctionMarker(SGridState.Functions iFunction, SGridState.Modifiers iModifier)
    {
        // Stop any speech in progress
        TCTTSHub.cancel();

        if (iFunction.equals(SGridState.Functions.NONE))
        {
            // Example: SHIFT returns ACTIVATE_A and SHIFT_PLUS_CTRL returns ACTIVATE_EA. A
            // modifier outside these four leaves the chain without returning and reaches the beep.
            if (iModifier.equals(SGridState.Modifiers.NONE))
                return STasksConstants.ACTIVATE;

            else if (iModifier.equals(SGridState.Modifiers.SHIFT))
                return STasksConstants.ACTIVATE_A;

            else if (iModifier.equals(SGridState.Modifiers.CTRL))
                return STasksConstants.ACTIVATE_E;

            else if (iModifier.equals(SGridState.Modifiers.SHIFT_PLUS_CTRL))
                return STasksConstants.ACTIVATE_EA;
        }

        // The Select key is not available in Info
        else if (iFunction.equals(SGridState.Functions.INFO))
        {
            // Neither Info nor Clock returns here: after the spoken notice, control falls through
            // to the beep and the 255 marker.
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("The Select key is not available in Function Info");
        }
        // The Select key is not available in Clock
        else if (iFunction.equals(SGridState.Functions.CLOCK))
        {
            TCTTSHub.cancel();
            TCTTSHub.speakAlways("The Select key is not available in Function Clock");
        }
        else if (iFunction.equals(SGridState.Functions.SPEECH))
        {
            return STasksConstants.ACTIVATE;
        }
        else if (iFunction.equals(SGridState.Functions.AUDIO))
        {
            return STasksConstants.ACTIVATE;
        }

        // No command for this combination
        SBeep.beep();
        // 255 is the no-command marker, always returned after a beep.
        return (char) 255;
    }

}
