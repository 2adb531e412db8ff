/*
 * Steps the numpad Modifier key through NONE, SHIFT, CTRL, SHIFT_PLUS_CTRL and back to NONE. Each
 * step updates the key's label and stores the modifier in SGridState. Spoken text comes from
 * SGridState rather than the label, so the shortened combined label is read out in full.
 */
package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Modifiers;

import log.common.CascadingLoggerInterface;

public class SNKeyModifier extends SNKey
{
    private final static String KEY_NAME = "Modifier";
    private final static String KEY_TEXT = "None";

    public SNKeyModifier(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    /**
     * Under SHIFT_PLUS_CTRL the label is "S + C", so the full phrase is spoken instead; every
     * other modifier speaks its label.
     */
    @Override
    public String getSpeechText()
    {
        String speechText;
        
        Modifiers modifier = SGridState.getModifier();
        
        if (modifier.equals(Modifiers.SHIFT_PLUS_CTRL))
        {
            speechText = "Shift plus Ctrl";
        }
        else
        {
            speechText = getText();
        }

        return speechText;
    }
    /**
     * The change is applied through setModifierParameters, not through the reassigned parameter.
     * For example, CTRL becomes SHIFT_PLUS_CTRL with label "S + C", and the next call gives NONE.
     */
    public void nextModifier(SGridState.Modifiers modifier)
    {
        if (modifier.equals(Modifiers.NONE))
        {
            modifier = Modifiers.SHIFT;
        }
        else if (modifier.equals(Modifiers.SHIFT))
        {
            modifier = Modifiers.CTRL;
        }
        else if (modifier.equals(Modifiers.CTRL))
        {
            modifier = Modifiers.SHIFT_PLUS_CTRL;
        }
        else if (modifier.equals(Modifiers.SHIFT_PLUS_CTRL))
        {
            modifier = Modifiers.NONE;
        }

        setModifierParameters(modifier);
    }
    public void setModifierParameters(SGridState.Modifiers modifier)
    {
        if (modifier.equals(Modifiers.NONE))
        {
            this.setText("None");
        }
        else if (modifier.equals(Modifiers.SHIFT))
        {
            this.setText("Shift");
        }
        else if (modifier.equals(Modifiers.CTRL))
        {
            this.setText("Ctrl");
        }
        else if (modifier.equals(Modifiers.SHIFT_PLUS_CTRL))
        {
            // Shortened label for the combined modifier; getSpeechText provides the full spoken
            // form.
            this.setText("S + C");
        }

        // Stored globally so that getSpeechText and the other numpad keys see the new modifier.
        SGridState.setModifier(modifier);
    }
}
