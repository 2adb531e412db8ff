/*
 * Steps the numpad Function key through the grid functions NONE, INFO, CLOCK, SPEECH, AUDIO and
 * back to NONE. Each step updates the key's label and stores the function in SGridState, which the
 * other numpad keys read to pick their command markers.
 */
package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SGridState.Functions;

import log.common.CascadingLoggerInterface;

public class SNKeyFunction extends SNKey
{
    private final static String KEY_NAME = "Function";
    private final static String KEY_TEXT = "None";

    public SNKeyFunction(CascadingLoggerInterface log)
    {
        super(KEY_NAME, KEY_TEXT, log);
    }
    /**
     * Reassigning the parameter affects only this call; the new value reaches the label and
     * SGridState through setFunctionParameters. For example, CLOCK becomes SPEECH and the label
     * becomes "Speech". A value outside the chain is passed on unchanged.
     */
    public void nextFunction(SGridState.Functions function)
    {
        if (function.equals(Functions.NONE))
        {
            function = Functions.INFO;
        }
        else if (function.equals(Functions.INFO))
        {
            function = Functions.CLOCK;
        }
        else if (function.equals(Functions.CLOCK))
        {
            function = Functions.SPEECH;
        }
        else if (function.equals(Functions.SPEECH))
        {
            function = Functions.AUDIO;
        }
        else if (function.equals(Functions.AUDIO))
        {
            function = Functions.NONE;
        }
        
        setFunctionParameters(function);
    }
    /**
     * Sets the label and the global function together so the displayed text matches the stored
     * state. A value not listed here leaves the label as it was but is still stored.
     */
    public void setFunctionParameters(SGridState.Functions function)
    {
        if (function.equals(Functions.NONE))
        {
            this.setText("None");
        }
        else if (function.equals(Functions.INFO))
        {
            this.setText("Info");
        }
        else if (function.equals(Functions.CLOCK))
        {
            this.setText("Clock");
        }
        else if (function.equals(Functions.SPEECH))
        {
            this.setText("Speech");
        }
        else if (function.equals(Functions.AUDIO))
        {
            this.setText("Audio");
        }

        SGridState.setFunction(function);
    }
}
