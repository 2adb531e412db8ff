/*
 * Function key of the touch grid, whose label shows the current function. nextFunction moves the
 * value it is given one step round the cycle NONE, INFO, CLOCK, SPEECH, AUDIO and back to NONE.
 * setFunctionParameters sets the label to match and stores the function in SGridState, where the
 * other keys read the function from.
 */
package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

public class SVKeyFunction extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Function";
    /**
     * The starting label matches the NONE function.
     */
    private static final String KEY_TEXT = "None";

    private STouchProcessor fTouchProcessor;

    public SVKeyFunction(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyFunction(this);
    }

    /**
     * Set the next function based on the current function.
     *
     * @param function the current function.
     */
    public void nextFunction(SGridState.Functions function) {
        // Works on the function passed in by the caller, not on a stored field. A value outside
        // the five listed is passed on unchanged.
        if (function.equals(SGridState.Functions.NONE)) {
            function = SGridState.Functions.INFO;
        } else if (function.equals(SGridState.Functions.INFO)) {
            function = SGridState.Functions.CLOCK;
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            function = SGridState.Functions.SPEECH;
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            function = SGridState.Functions.AUDIO;
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            function = SGridState.Functions.NONE;
        }

        setFunctionParameters(function);
    }

    /**
     * Can be called directly to jump to a function. For a value outside the five, the label is
     * left as it was, but SGridState is still updated.
     */
    public void setFunctionParameters(SGridState.Functions function) {
        if (function.equals(SGridState.Functions.NONE)) {
            setText("None");
        } else if (function.equals(SGridState.Functions.INFO)) {
            setText("Info");
        } else if (function.equals(SGridState.Functions.CLOCK)) {
            setText("Clock");
        } else if (function.equals(SGridState.Functions.SPEECH)) {
            setText("Speech");
        } else if (function.equals(SGridState.Functions.AUDIO)) {
            setText("Audio");
        }

        // Update the grid state to reflect a change in function.
        SGridState.setFunction(function);
    }
}
