package dalneNix.swing.keyboard.numpad;

import dalneNix.swing.SGridState;
import dalneNix.swing.SMainEventHandler;
import dalneNix.swing.keyboard.SKeyCommandGenerator;
import dalneNix.swing.touch.STouchCommandGenerator;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.common.SGlobalInfo;
import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

import speechController.hub.TCTTSHub;

/**
 * This class stores and processes all key events from the numeric block that have been assigned action keys. 
 * It converts them into the appropriate commands. It provides support for a Function and a Modifier state.
 */
public class SNumpadKeys 
{
	private CascadingLoggerInterface log;
	SKeyCommandGenerator fKeyCommandGenerator;
	private SCommand fCommand;
	private SNKeyFunction fKeyFunction;
	private SNKeyUp fKeyUp;
	private SNKeyMenu fKeyMenu;
	private SNKeyLeft fKeyLeft;
	private SNKeySelect fKeySelect;
	private SNKeyRight fKeyRight;
	private SNKeyModifier fKeyModifier;
	private SNKeyDown fKeyDown;
	private SNKeyFocus fKeyFocus; 
	private SNKeyCancel fKeyCancel;
	private SNKey fKeyActive;

	
	/**
	 * Constructor to make available all the numpad keys handlers
	 * @param keyCommandGenerator
	 * @param logger
	 */
	public SNumpadKeys(
			final SKeyCommandGenerator keyCommandGenerator,
			final CascadingLoggerInterface logger)
	{
		log = logger.clone(SMainEventHandler.class);
		fKeyCommandGenerator = keyCommandGenerator;
		fKeyFunction = new SNKeyFunction(log);
		fKeyUp = new SNKeyUp(log);
		fKeyMenu = new SNKeyMenu(log);
		fKeyLeft = new SNKeyLeft(log);
		fKeySelect = new SNKeySelect(log);
		fKeyRight = new SNKeyRight(log);
		fKeyModifier = new SNKeyModifier(log);
		fKeyDown = new SNKeyDown(log);
		fKeyFocus = new SNKeyFocus(fKeyCommandGenerator, log);
		fKeyCancel = new SNKeyCancel(log);
	}
	
	
	/**
	 * Convert a numeric KeyEvent into a command. Also updates the Function and Modifier states.
	 * Pressing the Function key moves to the next Function, pressing the Modifier key moves to 
	 * the next Modifier; both announce the new state.
	 * <ul>
	 * <li>If a number key has been assigned a function, converts it to the corresponding command. </li> 
	 * <li>If not, a command with no function marker is returned.</li> 
	 * </ul>  
	 * Relies on the SGridState class to keep track of the Function and Modifier states.
	 * @param keyEvent
	 * @return command
	 */
	public SCommand numpadKeyPressedToCommand(
			final KeyEvent keyEvent)
	{
		final char keyChar = keyEvent.getKeyChar();
		final int keyCode = keyEvent.getKeyCode();
		if (numbersBlockKeysEnabled(keyEvent, keyChar, keyCode))
			return fCommand;
		else if (numbersBlockKeysDisabled(keyEvent, keyChar, keyCode))
			return fCommand;
		else if (peripheralBlockKeys(keyEvent, keyChar, keyCode))
			return fCommand;
		else
			return fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
	}


	/**
	 * Key event is in the fixed-position Number Block, and the keys are enabled.
	 * @param keyEvent
	 * @param keyChar
	 * @param keyCode
	 * @return event has been consumed
	 */
	private boolean numbersBlockKeysEnabled(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		fCommand = null;
		fKeyActive = null;
		final SGridState.Functions function = SGridState.getFunction();
		final SGridState.Modifiers modifier = SGridState.getModifier();
		char functionMarker = '\0';
		if (keyCode == KeyEvent.VK_NUMPAD7)
		{
			fKeyActive = fKeyFunction;
			fKeyModifier.setModifierParameters(SGridState.Modifiers.NONE);  
			fKeyFunction.nextFunction(SGridState.getFunction());
			TCTTSHub.cancel();
			TCTTSHub.speakAsyncAlways(fKeyFunction.getName() + " " + fKeyFunction.getSpeechText());
			return true;
		}
		else if (keyCode == KeyEvent.VK_NUMPAD8)
		{
			fKeyActive = fKeyUp;
			functionMarker = fKeyUp.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD9) 
		{
			fKeyActive = fKeyMenu;
			functionMarker = fKeyMenu.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD4)
		{
			fKeyActive = fKeyLeft;
			functionMarker = fKeyLeft.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD5)
		{
			fKeyActive = fKeySelect;
			functionMarker = fKeySelect.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD6)
		{
			fKeyActive = fKeyRight;
			functionMarker = fKeyRight.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD1)
		{
			fKeyActive = fKeyModifier;
			fKeyFunction.setFunctionParameters(SGridState.Functions.NONE);
			fKeyModifier.nextModifier(modifier);
			TCTTSHub.cancel();
			TCTTSHub.speakAsyncAlways(fKeyModifier.getName() + " " + fKeyModifier.getSpeechText());
			return true;
		}
		else if (keyCode == KeyEvent.VK_NUMPAD2)
		{
			fKeyActive = fKeyDown;
			functionMarker = fKeyDown.getCommandFunctionMarker(function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD3)
		{
			fKeyActive = fKeyFocus;
			functionMarker = fKeyFocus.getCommandFunctionMarker(keyEvent, function, modifier);        
		}
		else if (keyCode == KeyEvent.VK_NUMPAD0)
		{
			fKeyActive = fKeyCancel;
			functionMarker = fKeyCancel.getCommandFunctionMarker(function, modifier);        
		}
		else
			return false;
		fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, functionMarker);
		if (fKeyActive instanceof SNKeyFocus && SGridState.getModifier().equals(SGridState.Modifiers.SHIFT))
			return true;
		fKeyModifier.setModifierParameters(SGridState.Modifiers.NONE);
		return true;
	}

		
	/**
	 * Key event is one of the keypad arrow keys, reported when the Number Block keys are disabled.
	 * Only handled when Shift is not pressed; some keys have a second command with Ctrl.
	 * @param keyEvent
	 * @param keyChar
	 * @param keyCode
	 * @return event has been consumed
	 */
	private boolean numbersBlockKeysDisabled(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		fCommand = null;
		final boolean shiftKey = fKeyCommandGenerator.getShiftStandardKey();
		final boolean ctrlKey = fKeyCommandGenerator.getCtrlStandardKey();
		if ((keyCode == KeyEvent.VK_KP_UP) && (!shiftKey) && (!ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.UP_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_LEFT) && (!shiftKey) && (!ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_LEFT) && (!shiftKey) && (ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.LEFT_ARROW_E);
		else if ((keyCode == KeyEvent.VK_KP_RIGHT) && (!shiftKey) && (!ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW);
		else if ((keyCode == KeyEvent.VK_KP_RIGHT) && (!shiftKey) && (ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.RIGHT_ARROW_E);
		else if ((keyCode == KeyEvent.VK_KP_DOWN) && (!shiftKey) && (!ctrlKey))
			fCommand = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.DOWN_ARROW);
		else
			return false;
		return true;
	}

		
	/**
	 * Handle Keys which are unused (Divide, Multiply, Subtract, Add, Decimal); the user is told 
	 * that the key is unused.
	 * @param keyEvent
	 * @param keyChar
	 * @param keyCode
	 * @return event has been consumed
	 */
	private boolean peripheralBlockKeys(
			final KeyEvent keyEvent,
			final char keyChar,
			final int keyCode)
	{
		fCommand = null;
		TCTTSHub.cancel();
		TCTTSHub.speakAlways("Key unused");
		if (keyCode == KeyEvent.VK_DECIMAL)
			return false;
		else if (keyCode == KeyEvent.VK_DIVIDE)
			return false;
		else if (keyCode == KeyEvent.VK_MULTIPLY)
			return false;
		else if (keyCode == KeyEvent.VK_SUBTRACT)
			return false;
		else if (keyCode == KeyEvent.VK_ADD)
			return false;
		else // e.g. Enter 
			return false;
	}

		
	/**
	 * Convert a long press of selected number keys to a command.
	 * These include the Function key, which resets the Function and Modifier, and a key for 
	 * the current location. Also responsible for informing the user of the action.
	 * @param keyEvent
	 * @return command
	 */
	public SCommand longKeys(
			final KeyEvent keyEvent)
	{
		int keyCode = keyEvent.getKeyCode();
		SCommand command = null;
		TCTTSHub.cancel();
		if (keyCode == KeyEvent.VK_NUMPAD7)
		{
			fKeyModifier.setModifierParameters(SGridState.Modifiers.NONE);
			fKeyFunction.setFunctionParameters(SGridState.Functions.NONE);
			TCTTSHub.speakAlways(fKeyFunction.getName() + " " + fKeyFunction.getSpeechText());
			return null;
		}
		else if (keyCode == KeyEvent.VK_NUMPAD8)
		{
			TCTTSHub.speakAlways("Long key unused");
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
		}
		else if (keyCode == KeyEvent.VK_NUMPAD9)
		{
			final SGridState.Functions function = SGridState.getFunction();
			if (!function.equals(SGridState.Functions.NONE))
			{
				TCTTSHub.speakAlways("The Menu key is not available in Function " + fKeyFunction.getText());
				command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
			}
			else
				command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.MENU_HELP);
		}
		else if (keyCode == KeyEvent.VK_NUMPAD4)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.HOME);
		else if (keyCode == KeyEvent.VK_NUMPAD5)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.ACTIVATE_A);
		else if (keyCode == KeyEvent.VK_NUMPAD6)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, STasksConstants.END);
		else if (keyCode == KeyEvent.VK_NUMPAD1)
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u001d');
		else if (keyCode == KeyEvent.VK_NUMPAD2)
		{
			TCTTSHub.speakAlways("Long key unused");
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
		}
		else if (keyCode == KeyEvent.VK_NUMPAD3)
		{
			TCTTSHub.cancel();
			command = fKeyFocus.getCurrentLocationCommand(keyEvent);
		}
		else if (keyCode == KeyEvent.VK_NUMPAD0)
		{
			if (!SGlobalInfo.getContextHelpInputMode())
			{
				TCTTSHub.speakAlways("Escape");
				command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\u0002');
			}
			else
			{
				TCTTSHub.speakAlways("Escape to abort and close Tasks. Set Modifier to None.");
				command = STouchCommandGenerator.makeTouchCommand(STasksConstants.HELP_INPUT);
			}
		}
		else
		{
			TCTTSHub.speakAlways("Long key unused");
			command = fKeyCommandGenerator.makeKeyCommand(keyEvent, '\0');
		}
		return command;
	}

}
