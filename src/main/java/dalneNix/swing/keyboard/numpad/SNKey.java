package dalneNix.swing.keyboard.numpad;

import log.common.CascadingLoggerInterface;

/**
 * A numpad key: its name, and its text, which for the Function and Modifier keys is the one
 * selected.
 */
public class SNKey
{
    private String fName;
    private String fText;

    public SNKey(String name, String text, CascadingLoggerInterface log)
    {
        fName = name;
        fText = text;
    }
    public String getName()
    {
        return fName;
    }
    public String getText()
    {
        return fText;
    }
    public void setText(String text)
    {
        fText = text;
    }
    /* What is spoken for the key's text. */
    public String getSpeechText()
    {
        return fText;
    }
}
