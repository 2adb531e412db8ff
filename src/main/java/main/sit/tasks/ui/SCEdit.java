package main.sit.tasks.ui;

import main.hub.STTSControlHub;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;
import main.support.SStringBufferProcessing;
import main.utilities.ClipboardUtilities;
import main.utilities.ClipboardUtilitiesException;

import speechController.hub.TCTTSHub;

public class SCEdit extends SControl
{
	// String buffer processing object
	private SStringBufferProcessing fSBP;

	// Clipboard utilities object
	private ClipboardUtilities fClipboard;

	// Insert mode
	private boolean fInsertMode;

	// Password mode
	private boolean fPasswordMode;

	// Read only mode
	private boolean fReadOnly;

	// Read only message
	private String fReadOnlyMessage;

	// Constructor
	public SCEdit()
	{
		// Clear fields
		fInsertMode = true;
		fPasswordMode = false;
		fReadOnly = false;
		fReadOnlyMessage = "Cannot edit, read only";

		// Set function calls type to be Edit control
		setType("Edit");

		// Create the string buffer processing object
		fSBP = new SStringBufferProcessing();

		// Create the clipboard utilities object
		fClipboard = new ClipboardUtilities();
	}

	// Get text method to read the text of the component
	public String getText()
	{
		// Return the text
		return fSBP.getText();
	}

	// Set text method to set the text of the component
	public void setText(String text)
	{
		// Set the text
		fSBP.setText(text);
	}

	// Select all text
	public boolean selectAll()
	{
		return fSBP.selectAll();
	}

	// Set password mode on/off
	public void setPasswordMode(boolean mode)
	{
		// Set password mode
		fPasswordMode = mode;
	}

	// Set read only status
	public void setReadOnly(boolean status)
	{
		// Set read-only status
		fReadOnly = status;
	}

	////////////////////////////////////////////////
	// Process main method
	public boolean processMain(SCommand command)
	{
		// Let our super class perform the command first. If the super class processes the command, we exit as this command is done
		if(super.processMain(command)) return true;

		// Process the command if it is a keystroke
		if(command.type == '\u0001')
		{
			// Blank key
			if(command.function == '\0')
			{
				SBeep.beep();
				return false;
			}

			// Enter key
			if(command.function == STasksConstants.ACTIVATE)
			{
				return false;
			}

			// Down arrow key
			if(command.function == STasksConstants.DOWN_ARROW)
			{
				clearSelection();
				infoText();
				return false;
			}

			// Up arrow key
			if(command.function == STasksConstants.UP_ARROW)
			{
				clearSelection();
				infoText();
				return false;
			}

			// Current item key
			if(command.function == '\u0013')
			{
				clearSelection();
				infoText();
				return false;
			}

			// Right arrow key
			if(command.function == STasksConstants.RIGHT_ARROW)
			{
				clearSelection();
				nextChar();
				infoItem(true);
				return false;
			}

			// Left arrow key
			if(command.function == STasksConstants.LEFT_ARROW)
			{
				clearSelection();
				previousChar();
				infoItem(true);
				return false;
			}

			// Insert key
			if(command.function == STasksConstants.INSERT)
			{
				// If we are on read-only, we do not toggle the insert key
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// Toggle insert mode
				toggleInsertMode();
				return false;
			}

			// Delete key
			if(command.function == STasksConstants.DELETE)
			{
				// If we are on read-only, we do not delete text
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// Delete
				if(!fSBP.delete()) SBeep.beep();
				infoItem(true);

				return false;
			}

			// Backspace key
			if(command.function == STasksConstants.BACK_SPACE)
			{
				// If we are on read-only, we do not delete text
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// If there is a selection delete it
				if(deleteSelection())
				{
					infoItem(true);
					return true;
				}

				// If we are at caret index 0 return without deleting
				if(fSBP.getIndex() == 0)
				{
					// Beep
					SBeep.beep();
					return false;
				}

				// Go left
				previousChar();
				infoItem(true);

				// Delete
				fSBP.delete();

				return false;
			}

			// Home key
			if(command.function == STasksConstants.HOME)
			{
				clearSelection();
				first();
				infoItem(true);
				return false;
			}

			// End key
			if(command.function == STasksConstants.END)
			{
				clearSelection();
				last();
				infoItem(true);
				return false;
			}

			// Ctrl+Enter
			if(command.function == STasksConstants.ACTIVATE_E)
			{
				clearSelection();
				String text = fSBP.getCurrentBlock();
				infoText(text);
				return false;
			}

			// Shift+Enter
			if(command.function == STasksConstants.ACTIVATE_A)
			{
				return false;
			}

			// Ctrl+Shift+Enter
			if(command.function == STasksConstants.ACTIVATE_EA)
			{
				return false;
			}

			// Ctrl+Right arrow
			if(command.function == STasksConstants.RIGHT_ARROW_E)
			{
				clearSelection();
				String text = fSBP.getNextBlock();
				if(text == null)
				{
					text = fSBP.getCurrentBlock();
					SBeep.beep();
					if(text == null) return false;
				}
				infoText(text);
				return false;
			}

			// Ctrl+Left arrow
			if(command.function == STasksConstants.LEFT_ARROW_E)
			{
				clearSelection();
				String text = fSBP.getPreviousBlock();
				if(text == null)
				{
					text = fSBP.getCurrentBlock();
					SBeep.beep();
					if(text == null) return false;
				}
				infoText(text);
				return false;
			}

			// Copy
			if(command.function == STasksConstants.COPY)
			{
				// Copy the current selection to the clip board
				String text = fSBP.copy();
				if(text == null) TCTTSHub.speak("No selection to copy to clipboard"); else
				{
					fClipboard.setContent(text);
					TCTTSHub.speak("Selection copied to clipboard");
				}
				return false;
			}

			// Cut
			if(command.function == STasksConstants.CUT)
			{
				// If we are on read-only, we do not cut to clip board
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// Cut the current selection to the clip board
				String text = fSBP.copy();
				if(text == null) TCTTSHub.speak("No selection to cut to clipboard"); else
				{
					// Set the new value in the clipboard
					fClipboard.setContent(text);

					// Delete the selection
					fSBP.delete();
					TCTTSHub.speak("Selection cut to clipboard");
				}
				return false;
			}

			// Paste
			if(command.function == STasksConstants.PASTE)
			{
				// If we are on read-only, we do not paste from clip board
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// Clear any current selection
				clearSelection();

				// Get the contents of the clipboard
				String text;
				try
				{
					text = fClipboard.getContent();
				}
				catch(ClipboardUtilitiesException ex)
				{
					// Display the error
					getParentTask().getInterface().getApplication().errorMessage("Clipboard error\n" + ex.toString());
					TCTTSHub.speak("Clipboard error");
					return false;
				}

				// If the clip board is empty, return
				if(text.equals(""))
				{
					TCTTSHub.speak("Nothing to paste from clipboard");
					return false;
				}

				// Convert the text to character array
				char[] chars = text.toCharArray();

				// Paste according to the insert mode
				if(fInsertMode) insert(chars); else replace(chars);

				// Adjust the location
				fSBP.setIndex(fSBP.getIndex() + text.length());

				// Inform user
				TCTTSHub.speak("Text copied from clipboard");

				return false;
			}

			// Select all
			if(command.function == STasksConstants.MARK_ALL)
			{
				// Select all the text
				if(fSBP.selectAll()) TCTTSHub.speak("All characters selected"); else TCTTSHub.speak("Nothing to select");
				return false;
			}

			// Ctrl+Shift+F6
			if(command.function == '\u000f')
			{
				// Toggle the echo mode according to its current value
				if(STTSControlHub.getTextEchoMode())
				{
					// Text echo mode
					STTSControlHub.setTextEchoMode(false);

					// Inform user
					TCTTSHub.speak("Text echo, Off");
				}
				else
				{
					// Text echo mode
					STTSControlHub.setTextEchoMode(true);

					// Inform user
					TCTTSHub.speak("Text echo, On");
				}

				return false;
			}

			// All other characters
			if(command.function == STasksConstants.CHAR)
			{
				// If we are on read-only, we do not edit text
				if(fReadOnly)
				{
					infoReadOnly();
					return false;
				}

				// Cast to keyboard command to have access to the character
				if(command instanceof SKeyCommand)
				{
					// If there is a selection delete it
					deleteSelection();

					// Access the key
					char[] chars = new char[1];
					chars[0] = ((SKeyCommand)command).character;

					// Insert or replace
					if(fInsertMode) insert(chars); else replace(chars);

					// If the text echo mode is on, speak the key
					if(STTSControlHub.getTextEchoMode()) infoItem(true);

					// Increment the location
					nextChar();
				}

				// Return
				return false;
			}

			// Return
			return false;
		}

		// Return
		return false;
	}

	////////////////////////////////////////////////
	// This method deletes all the text in the text buffer
	public void deleteAll()
	{
		// Delete all characters
		fSBP.deleteAll();
	}

	// Deletes selected text, if any, and return true. If not, does nothing and return false.
	private boolean deleteSelection()
	{
		// If there no selected text return false
		if(!fSBP.isTextSelected()) return false;

		// Delete the selection
		fSBP.delete();

		// Return true
		return true;
	}

	// Move to next character
	public void nextChar()
	{
		// Move to next character
		if(!fSBP.nextChar()) SBeep.beep();
	}

	// Move to previous character
	public void previousChar()
	{
		// Move to previous character
		if(!fSBP.previousChar()) SBeep.beep();
	}

	// Move to first character
	public void first()
	{
		// Move to first character
		fSBP.firstChar();
	}

	// Move to last character
	public void last()
	{
		// Move to last character
		fSBP.lastChar();
	}

	// Toggles the insert mode
	public void toggleInsertMode()
	{
		if(fInsertMode)
		{
			// Update the mode
			fInsertMode = false;

			// Inform the user
			TCTTSHub.speak("Insert mode, off");
		}
		else
		{
			// Update the mode
			fInsertMode = true;

			// Inform the user
			TCTTSHub.speak("Insert mode, on");
		}
	}

	// Insert the given characters at the current location and before the current character
	public void insert(char[] chars)
	{
		// Insert set of characters
		fSBP.insert(chars);
	}

	// Replace the characters at the current location with the given characters
	public void replace(char[] chars)
	{
		// Replace characters at the current caret location
		fSBP.replace(chars);
	}


	// Get the current index into array (or string) of current character.
	public int getIndex()
	{
		return fSBP.getIndex();
	}

	// Set the current index into array (or string) of current character.
	public void setIndex(int index)
	{
		fSBP.setIndex(index);
	}

	// This method clears selection
	private void clearSelection()
	{
		if(fSBP.resetSelectionMarkers()) TCTTSHub.speak("Selection cleared");
	}

	///////////////
	// Informers //
	///////////////

	// Outputs info on the component
	public void info()
	{
		// Tell our super
		super.info();

		// Speak the text on the buffer
		infoText();

		// Conditionally give info tip
		conditionalInfoTip();
	}

	// This method speaks the current text
	public void infoText()
	{
		// Text
		String text = fSBP.getText();

		// Info the text
		infoText(text);
	}

	// This method speaks the given text
	public void infoText(String text)
	{
		// If the text is null or empty, message to user
		if((text == null)||(text.equals("")))
		{
			TCTTSHub.speak("blank");
		}
		else
		{
			// If the text consists of only spaces, say space
			if(text.matches("[ ]+"))
			{
				TCTTSHub.speak("space");
			}
			else
			{
				// If we are on password mode, turn the text to stars
				if(fPasswordMode) text = "*****";

				// Speak the text
				TCTTSHub.speak(text);
			}
		}

	}

	// This method speaks the component text at the current index.
	public void infoItem(boolean delayedMode)
	{
		// Status of current character
		String charString = null;

		// If there is no text, say so
		if(fSBP.getBufferLength() == 0)
		{
			charString = "No text";
		}
		else
		{
			// If the index is at the end of the string, say blank
			if(fSBP.getIndex() == fSBP.getBufferLength()) charString = "blank"; else
			{
				// Get the current character
				char value = fSBP.getCurrentChar();

				// If there is no character, say no text
				if(value == '\0') charString = "No text"; else
				{
					// Turn the character to string
					charString = String.valueOf(value);
				}

				// If the character is a " " then speak space
				if(charString.equals(" ")) charString = "space";

				// If we are on password mode, turn the text to stars
				if(fPasswordMode) charString = "*";
			}
		}

		// Interrupt current speech if any
		TCTTSHub.setSpeak(false);
		TCTTSHub.setSpeak(true);

		// Speak asynchronously
		TCTTSHub.speakAsync(charString);
	}

	// Set the read only message
	public void setReadOnlyMessage(String message)
	{
		// Update field
		fReadOnlyMessage = message;
	}

	// This method speaks information for read only message
	private void infoReadOnly()
	{
		// Speak to user
		TCTTSHub.speakAlways(fReadOnlyMessage);

		// Beep to indicate
		SBeep.beep();
	}
}
