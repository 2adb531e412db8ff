package dalneNix.swing.keyboard.original;

import java.awt.event.KeyEvent;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

import speechController.hub.TCTTSHub;

/**
 * This class stores and processes all key events from the numeric block that have been assigned action keys. It
 * converts them into the appropriate commands.
 */
public class SOriginalNumpadKeys 
{
	SOriginalKeyCommandGenerator fKeyCommandGenerator;
	private SCommand fCommand;

	
	/**
	 * Constructor to make available handlers for the Numpad
	 * @param keyCommandGenerator
	 */
	public SOriginalNumpadKeys(
			final SOriginalKeyCommandGenerator keyCommandGenerator)
	{
		fKeyCommandGenerator = keyCommandGenerator;
	}
	
	
	/**
	 * Convert a numeric KeyEvent into a command. If a number key has been assigned a function, converts
	 * it to the corresponding command. If not, a command with no function marker is returned.
	 * @param keyEvent
	 * @return command
	 */
	public SCommand numpadKeyPressedToCommand(
			final KeyEvent keyEvent)
	{
		final char keyChar = keyEvent.getKeyChar();
		final int keyCode = keyEvent.getKeyCode();
		if (fKeyCommandGenerator.getCtrlNumpadKey())
		{
			if (ctrlNumbersBlockKeys(keyEvent, keyChar, keyCode))
				return fCommand;
		}
		else
		{
			if (numbersBlockKeys(keyEvent, keyChar, keyCode))
				return fCommand;
		}
		if (peripheralBlockKeys(keyEvent, keyChar, keyCode))
			return fCommand;
		else
			return fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
	}
	
	private boolean peripheralBlockKeys(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		if ((keyCode == KeyEvent.VK_DIVIDE) && (!fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u000b');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_DIVIDE) && (fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\r');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_MULTIPLY) && (!fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\f');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_MULTIPLY) && (fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u000e');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_SUBTRACT) && (!fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0003');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_SUBTRACT) && (fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\b');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_ADD) && (!fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0004');
			return true;
		}
		else if ((keyCode == KeyEvent.VK_ADD) && (fKeyCommandGenerator.getCtrlNumpadKey()))
		{
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\t');
			return true;
		}
		else
			return false;
	}

	
	/**
	 * Key event is in the fixed-position Number Block.
	 * @param keyEvent
	 * @param keyChar
	 * @param keyCode
	 * @return event has been consumed
	 */
	private boolean numbersBlockKeys(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		fCommand = null;
		if (keyCode == KeyEvent.VK_NUMPAD0)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0001');
		else if (keyCode == KeyEvent.VK_NUMPAD7)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_HELP);
		else if (keyCode == KeyEvent.VK_NUMPAD1)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u001d');
		else if (keyCode == KeyEvent.VK_NUMPAD8)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.UP_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_UP) && !fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.UP_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_UP) && fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME);
		else if (keyCode == KeyEvent.VK_NUMPAD9)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_MAIN);
		else if (keyCode == KeyEvent.VK_NUMPAD4)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_LEFT) && !fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_LEFT) && fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_A);
		else if (keyCode == KeyEvent.VK_NUMPAD5)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE);
		else if (keyCode == KeyEvent.VK_NUMPAD6)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_RIGHT) && !fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_RIGHT) && fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_A);
		else if (keyCode == KeyEvent.VK_NUMPAD2)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DOWN_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_DOWN) && !fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DOWN_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_DOWN) && fKeyCommandGenerator.getShiftStandardKey())
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END);
		else if (keyCode == KeyEvent.VK_NUMPAD3)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.NEXT_CONTROL);
		else if (keyCode == KeyEvent.VK_DECIMAL)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0015');
		else
			return false;
		return true;
	}

	
	/**
	 * Key pressed within the Number Block while the Ctrl numpad mode is enabled.
	 * @param keyEvent
	 * @param keyChar
	 * @param keyCode
	 * @return event has been consumed
	 */
	public boolean ctrlNumbersBlockKeys(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		fCommand = null;
		if (keyCode == KeyEvent.VK_NUMPAD0)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0001');
		else if (keyCode == KeyEvent.VK_DECIMAL)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0017');
		else if (keyCode == KeyEvent.VK_NUMPAD1)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u001f');
		else if (keyCode == KeyEvent.VK_NUMPAD7)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0012');
		else if (keyCode == KeyEvent.VK_NUMPAD8)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME_E);
		else if (keyCode == KeyEvent.VK_NUMPAD4)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_E);
		else if (keyCode == KeyEvent.VK_NUMPAD5)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_E);
		else if (keyCode == KeyEvent.VK_NUMPAD6)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_E);
		else if (keyCode == KeyEvent.VK_NUMPAD2)
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END_E);
		else
			return false;
		return true;
	}

	
	/**
	 * Handle long key presses of the peripheral keys; only the Add key has a command.
	 * @param keyEvent the key event
	 * @return the command, or null if the key has none
	 */
	public SCommand longPeripheralKeys(
			final KeyEvent keyEvent)
	{
		final int keyCode = keyEvent.getKeyCode();
		SCommand command = null;
		if (keyCode == KeyEvent.VK_ADD)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\n');
		return command;
	}


	/**
	 * Handle long key presses for the Number Block. Takes a KeyEvent and checks whether it is one of
	 * the keys that are supported by the "long key press" and if so returns the corresponding Command
 	 * @param keyEvent the key event
	 * @return the command, or null if the key has none
	 */
	public SCommand longNumbersBlockKeys(
			final KeyEvent keyEvent)
	{
		final int keyCode = keyEvent.getKeyCode();
		SCommand command = null;
		if (keyCode == KeyEvent.VK_NUMPAD7)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0011');
		else if (keyCode == KeyEvent.VK_NUMPAD3)
		{
			TCTTSHub.cancel();
			TCTTSHub.speakAlways("Current item:");
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0013');
		}
		else if (keyCode == KeyEvent.VK_DECIMAL)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0016');
		else if (keyCode == KeyEvent.VK_NUMPAD9)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_CONTEXT);
		else if (keyCode == KeyEvent.VK_NUMPAD8)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME);
		else if (keyCode == KeyEvent.VK_NUMPAD4)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_A);
		else if (keyCode == KeyEvent.VK_NUMPAD5)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_A);
		else if (keyCode == KeyEvent.VK_NUMPAD6)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_A);
		else if (keyCode == KeyEvent.VK_NUMPAD2)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END);
		return command;
	}
	
}
