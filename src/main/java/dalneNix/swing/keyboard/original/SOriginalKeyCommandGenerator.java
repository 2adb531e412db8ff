package dalneNix.swing.keyboard.original;

import dalneNix.bundle.SGUIInteractionService;

import java.awt.event.KeyEvent;

import main.kernal.SCommand;
import main.kernal.SKeyCommand;

/**
 * The key command maker and modifier states that the original key maps read. Nothing in the
 * program sets the states, so they stay released.
 */
public class SOriginalKeyCommandGenerator
{
    private boolean fCtrlNumpadKeyPressed = false;
    private boolean fShiftStandardKeyPressed = false;
    private boolean fCtrlStandardKeyPressed = false;

    public boolean getCtrlNumpadKey()
    {
        return fCtrlNumpadKeyPressed;
    }
    public boolean getShiftStandardKey()
    {
        return fShiftStandardKeyPressed;
    }
    public boolean getCtrlStandardKey()
    {
        return fCtrlStandardKeyPressed;
    }
    /**
     * A key command for the function marker, or null for the marker '\u00ff' (no function).
     */
    public SCommand makeKeyCommand(KeyEvent keyEvent, char functionMarker)
    {
        if (functionMarker == '\u00ff')
        {
            return null;
        }

        SKeyCommand keyCommand = new SKeyCommand();
        keyCommand.type = '\u0001';
        keyCommand.function = functionMarker;
        keyCommand.id = SGUIInteractionService.getInstance().generateCommandID();
        keyCommand.character = keyEvent.getKeyChar();
        keyCommand.source = keyEvent.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD ? "numpad" : "standard";

        return keyCommand;
    }
}
