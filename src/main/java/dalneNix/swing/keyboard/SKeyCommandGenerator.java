package dalneNix.swing.keyboard;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SMainEventHandler;
import dalneNix.swing.keyboard.numpad.SLongKeyCommandGenerator;
import dalneNix.swing.keyboard.numpad.SNumpadKeys;
import dalneNix.swing.keyboard.standard.SStandardKeys;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.common.TCExtendedConfigProduct;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;

public class SKeyCommandGenerator
{
    private CascadingLoggerInterface log;

    private SStandardKeys fStandardKeys;
    private SNumpadKeys fNumpadKeys;
    private SLongKeyCommandGenerator fLongKeyCommandGenerator;

    /* The singleton Swing key capture service instance. */
    private SGUIInteractionService fSwingKeyCaptureService;

    private boolean fNumpadNavigationMode;
    private boolean fShiftStandardKeyPressed = false;
    private boolean fCtrlStandardKeyPressed = false;
    private boolean fStandardKeyPressedWithControl = false;
    private String fCommandSource = "standard";

    public SKeyCommandGenerator(CascadingLoggerInterface log)
    {
        /* Get a logger instance that is customized for SMainEventHandler. */
        this.log = log.clone(SMainEventHandler.class);

        /* Get the singleton Swing key capture service instance. */
        fSwingKeyCaptureService = SGUIInteractionService.getInstance();

        /* Copy in the value of the extended configuration parameter, which determines whether navigation and selection is performed from the numpad or the arrow keys. */
        fNumpadNavigationMode = TCExtendedConfigProduct.getNumpadNavigationMode();

        /* Instantiate the standard and numpad key objects and the long key press command generator. */
        fStandardKeys = new SStandardKeys(this, this.log);
        fNumpadKeys = new SNumpadKeys(this, this.log);
        fLongKeyCommandGenerator = new SLongKeyCommandGenerator(fNumpadKeys);
    }
    public void reset()
    {
        fShiftStandardKeyPressed = false;
        fCtrlStandardKeyPressed = false;
        fStandardKeyPressedWithControl = false;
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
     * Update the key pressed states.
     * 
     * This method updates the shift and ctrl key pressed states for the standard keyboard,
     * and starts the long key press timer for numpad keys.
     */
    public void keyPressed(KeyEvent keyEvent)
    {
        /* Get the key code and key location. */
        int keyCode = keyEvent.getKeyCode();
        int location = keyEvent.getKeyLocation();
        
        boolean standardKeyboard = true;
        
        if (location == KeyEvent.KEY_LOCATION_NUMPAD && fNumpadNavigationMode == true)
        {
            standardKeyboard = false;

            /* Check if the numpad key (_KP_ENTER_ or one of the _KP_DIREC_ keys) is one of the keys AutoTrack handles from the numpad. */
            if (    keyCode == KeyEvent.VK_ENTER
                 || keyCode == KeyEvent.VK_UP
                 || keyCode == KeyEvent.VK_DOWN
                 || keyCode == KeyEvent.VK_LEFT
                 || keyCode == KeyEvent.VK_RIGHT
               )
            {
                /* Yes, AutoTrack handles key. */
                standardKeyboard = true;
            }
        }

        if (standardKeyboard == false)
        {
            fCommandSource = "numpad";
            fLongKeyCommandGenerator.startTimer(1000/*ms*/, keyEvent);
        }
        else
        {
            fCommandSource = "standard";
            if (keyCode == KeyEvent.VK_SHIFT)
                fShiftStandardKeyPressed = true;
            else if (keyCode == KeyEvent.VK_CONTROL)
                fCtrlStandardKeyPressed = true;
            else if (fCtrlStandardKeyPressed)
                fStandardKeyPressedWithControl = true;
        }
    }
    /**
     * Convert a key released event into a command.
     */
    public SCommand keyReleasedToCommand(KeyEvent keyEvent)
    {
        SCommand command = null;

        /* Get the key code and key location. */
        int keyCode = keyEvent.getKeyCode();
        int location = keyEvent.getKeyLocation();

        boolean standardKeyboard = true;
        
        if (location == KeyEvent.KEY_LOCATION_NUMPAD && fNumpadNavigationMode == true)
        {
            standardKeyboard = false;

            /* Check if the numpad key (_KP_ENTER_ or one of the _KP_DIREC_ keys) is one of the keys AutoTrack handles from the numpad. */
            if (    keyCode == KeyEvent.VK_ENTER
                 || keyCode == KeyEvent.VK_UP
                 || keyCode == KeyEvent.VK_DOWN
                 || keyCode == KeyEvent.VK_LEFT
                 || keyCode == KeyEvent.VK_RIGHT
               )
            {
                /* Yes, AutoTrack handles key. */
                standardKeyboard = true;
            }
        }

        if (standardKeyboard == false)
        {
            fCommandSource = "numpad";
            
            /* Check if a long key press command has already been fired. If so, no normal command is generated. */
            if (fLongKeyCommandGenerator.isCommandFired())
            {
                /* A long command was already fired. Stop the long key press timer. */
                fLongKeyCommandGenerator.cancel();
            }
            else
            {
                /* No long command was fired. A normal command will be generated. */
                fLongKeyCommandGenerator.cancel();

                /* Process all other numpad key release events. */
                command = fNumpadKeys.numpadKeyPressedToCommand(keyEvent);
            }
        }
        else
        {
            fCommandSource = "standard";

            if (keyCode == KeyEvent.VK_SHIFT)
            {
                fCtrlStandardKeyPressed = false;
                fStandardKeyPressedWithControl = false;
                fShiftStandardKeyPressed = false;
                
                return null;
            }
            else if (keyCode == KeyEvent.VK_CONTROL)
            {
                fCtrlStandardKeyPressed = false;
                fShiftStandardKeyPressed = false;

                /* Check if another key was pressed while ctrl was down. */
                if (fStandardKeyPressedWithControl)
                {
                    /* Yes, another key was pressed while ctrl was down (ctrl+_A_, ctrl+<DOWN ARROW> or ctrl+<UP ARROW>). So don't generate any command. */
                    fStandardKeyPressedWithControl = false;
                    return null;
                }
            }

            /* Process all the standard key events. */
            command = fStandardKeys.standardKeyPressedToCommand(keyEvent, fShiftStandardKeyPressed, fCtrlStandardKeyPressed);
        }
        
        return command;
    }

    public SCommand makeKeyCommand(KeyEvent keyEvent, char functionMarker)
    {
        /* Check if this function is defined for this key. */
        if (functionMarker == '\u00ff')
        {
            /* No, this function is not implemented. */
            return null;
        }

        /* Create the key command object. */
        SKeyCommand keyCommand = new SKeyCommand();

        /* Copy in the command type. */
        keyCommand.type = '\u0001';

        /* Copy in the command function marker. The function marker indicates the specific command. For example, a key that has different functions depending on the selected
        function needs to generate a different but unique function for each function it supports. */
        keyCommand.function = functionMarker;

        /* Copy in the command ID. */
        keyCommand.id = fSwingKeyCaptureService.generateCommandID();

        /* Copy in the character. */
        keyCommand.character = keyEvent.getKeyChar();

        /* Copy in the command source. */
        keyCommand.source = fCommandSource;

        return keyCommand;
    }

    
    
    
    public void setCtrlNumpadKey(boolean ctrlNumpadKeyPressed)
    {
    }
    public void setShiftStandardKey(boolean shiftStandardKeyPressed)
    {
        fShiftStandardKeyPressed = shiftStandardKeyPressed;
    }
    public void setCtrlStandardKey(boolean ctrlStandardKeyPressed)
    {
        fCtrlStandardKeyPressed = ctrlStandardKeyPressed;
    }
}
