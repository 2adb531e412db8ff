/*
 * Modifier key of the touch grid, whose label shows the current modifier. nextModifier moves the
 * value it is given round the cycle NONE, SHIFT, CTRL, SHIFT_PLUS_CTRL and back to NONE.
 * setModifierParameters sets the short label and stores the modifier in SGridState, which the
 * arrow, menu and focus keys consult. The speech text reads the modifier back from SGridState.
 */
package dalneNix.swing.touch;

import dalneNix.swing.SGridState;

import log.common.CascadingLoggerInterface;

public class SVKeyModifier extends SVKey {
    private static final long serialVersionUID = 1L;

    private static final String KEY_NAME = "Modifier";
    /**
     * The starting label matches the NONE modifier.
     */
    private static final String KEY_TEXT = "None";

    private STouchProcessor fTouchProcessor;

    public SVKeyModifier(CascadingLoggerInterface logger) {
        super(KEY_NAME, KEY_TEXT, logger);

        fTouchProcessor = STouchProcessor.getInstance();
        fTouchProcessor.setKeyModifier(this);
    }

    @Override
    public String getSpeechText() {
        String text = "";
        SGridState.Modifiers modifier = SGridState.getModifier();
        if(modifier.equals(SGridState.Modifiers.SHIFT_PLUS_CTRL)) {
            text = "Shift plus Ctrl";
        }  else {
            text = getText();
        }

        return text;
    }

    /**
     * Steps from the caller's value, not from SGridState. A value outside the four listed is
     * passed on unchanged.
     */
    public void nextModifier(SGridState.Modifiers modifier) {
        if (modifier.equals(SGridState.Modifiers.NONE)) {
            modifier = SGridState.Modifiers.SHIFT;
        } else if (modifier.equals(SGridState.Modifiers.SHIFT)) {
            modifier = SGridState.Modifiers.CTRL;
        } else if (modifier.equals(SGridState.Modifiers.CTRL)) {
            modifier = SGridState.Modifiers.SHIFT_PLUS_CTRL;
        } else if (modifier.equals(SGridState.Modifiers.SHIFT_PLUS_CTRL)) {
            modifier = SGridState.Modifiers.NONE;
        }

        setModifierParameters(modifier);
    }

    /**
     * For a value outside the four, the label keeps its old text, but SGridState is still set.
     */
    public void setModifierParameters(SGridState.Modifiers modifier) {
        if (modifier.equals(SGridState.Modifiers.NONE)) {
            setText("None");
        } else if (modifier.equals(SGridState.Modifiers.SHIFT)) {
            setText("Shift");
        } else if (modifier.equals(SGridState.Modifiers.CTRL)) {
            setText("Ctrl");
        } else if (modifier.equals(SGridState.Modifiers.SHIFT_PLUS_CTRL)) {
            setText("S + C");
        }

        // Update the grid state to reflect a change in modifier.
        SGridState.setModifier(modifier);
    }
}
