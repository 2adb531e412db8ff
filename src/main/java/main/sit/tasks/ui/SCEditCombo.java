package main.sit.tasks.ui;

import java.util.ArrayList;
import java.util.List;

import main.hub.STTSControlHub;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;
import main.support.SStringBufferProcessing;
import main.tts.STTSFormatInterface;
import main.utilities.ClipboardUtilities;
import main.utilities.ClipboardUtilitiesException;

import speechController.hub.TCTTSHub;

/**
 * A combination of an edit box and a simple list box.
 * Text editing enabled with item navigation.
 */
public class SCEditCombo extends SControl
{
	private SStringBufferProcessing fSBP;
	private ClipboardUtilities fClipboard;
	private boolean fInsertMode  = true;
	private boolean fPasswordMode= false;
	private boolean fReadOnly  = false;
	private String fReadOnlyMessage = "Cannot edit, read only";

    //  Combo specific data follow
    private static class Item
        {
        public String caption;
        public String text;
        public Object object;
        }

    private List<Item> fItemList = new ArrayList<Item>();
    private int fIndexList = -1;


    //  Reference to external TTS formatting processor
    private STTSFormatInterface fTTSFormat;

	/**
	 *  Constructor SCEditCombo
	 */
	public SCEditCombo()
		{
		super();

		setType("Edit Combo");
		fSBP = new SStringBufferProcessing();
		fClipboard = new ClipboardUtilities();
        fItemList = new ArrayList<Item>();
		}

	/**
	 *  Get Text
	 */
	public String getText()
		{
		return fSBP.getText();
		}

	/**
	 *  Set Text
	 */
	public void setText(String text)
		{
		fSBP.setText(text);
		}

	/**
	 *  Select All Characters
	 */
	public boolean selectAll()
		{
		return fSBP.selectAll();
		}

	/**
	 *  Set Password Mode
	 */
	public void setPasswordMode(boolean mode)
		{
		fPasswordMode = mode;
		}

	/**
	 *  Set Read Only
	 */
	public void setReadOnly(boolean status)
		{
		fReadOnly = status;
		}

	/**
	 *  Main Command Processor
	 */
	public boolean processMain(SCommand command)
		{
		if (super.processMain(command)) return true;

		if (command.type == '\u0001')
			{
			if (command.function == '\0')
				{
				SBeep.beep();
				return false;
				}

			if (command.function == STasksConstants.ACTIVATE)
				{
				return false;
				}

			if (command.function == STasksConstants.ACTIVATE_E)
				{
				return false;
				}

			if (command.function == STasksConstants.ACTIVATE_A)
				{
				return false;
				}

			// Miscellaneous commands
			if (command.function == STasksConstants.ACTIVATE_EA)
				{
				return false;
				}

          //  Combo Specific Commands
        if (command.function == STasksConstants.DOWN_ARROW)
            {
            nextItem();
            return false;
            }

        if (command.function == STasksConstants.UP_ARROW)
            {
            previousItem();
            return false;
            }

        if (command.function == STasksConstants.HOME_E)
            {
            firstItem();
            return false;
            }

        if (command.function == STasksConstants.END_E)
            {
            lastItem();
            return false;
            }

        if (command.function == '\u0013')
            {
            clearSelection();
            infoText();
            return false;
            }

        // Cursor movement commands
        if (command.function == STasksConstants.RIGHT_ARROW)
            {
            clearSelection();
            nextChar();
            infoTextItem(true);
            return false;
            }


        if (command.function == STasksConstants.LEFT_ARROW)
            {
            clearSelection();
            previousChar();
            infoTextItem(true);
            return false;
            }

        if (command.function == STasksConstants.HOME)
            {
            clearSelection();
            first();
            infoTextItem(true);
            return false;
            }

        if (command.function == STasksConstants.END)
            {
            clearSelection();
            last();
            infoTextItem(true);
            return false;
            }

        //  Miscellaneous commands
        if (command.function == STasksConstants.INSERT)
            {
            if(fReadOnly)
                {
                infoReadOnly();
                return false;
                }
            toggleInsertMode();
            return false;
            }

 		if (command.function == STasksConstants.DELETE_A)
			{
			return false;
			}

		if (command.function == STasksConstants.DELETE_EA)
			{
			return false;
			}

		if (command.function == STasksConstants.DELETE_E)
			{
			return false;
			}

        // Edit commands
        if (command.function == STasksConstants.DELETE)
            {
            if(fReadOnly)
                {
                infoReadOnly();
                return false;
                }
        	if (!fSBP.delete()) SBeep.beep();
            infoTextItem(true);
            return false;
            }

        if (command.function == STasksConstants.BACK_SPACE)
            {
            if(fReadOnly)
                {
                infoReadOnly();
                return false;
                }
            if (deleteSelection())
                    {
                    infoTextItem(true);
                    return true;
                    }

            if(fSBP.getIndex() == 0)
                {
                SBeep.beep();
                return false;
                }

            previousChar();
            infoTextItem(true);
       	    fSBP.delete();
            return false;
            }

        // Additional cursor control
        if (command.function == STasksConstants.RIGHT_ARROW_E)
            {
            clearSelection();
    		String text = fSBP.getNextBlock();
            if (text == null)
                {
                text = fSBP.getCurrentBlock();
                SBeep.beep();
                if(text == null) return false;
                }
            infoText(text);
            return false;
            }

        if (command.function == STasksConstants.LEFT_ARROW_E)
            {
            clearSelection();
    		String text = fSBP.getPreviousBlock();
            if (text == null)
                {
                text = fSBP.getCurrentBlock();
                SBeep.beep();
                if(text == null) return false;
                }
            infoText(text);
            return false;
            }


        // Cut, Copy, Paste, Select All actions
    if (command.function == STasksConstants.COPY)
        {
        String selection = fSBP.copy();
        if (selection == null)
            {
            TCTTSHub.speak("No selection to copy to clipboard");
            return false;
            }
        fClipboard.setContent(selection);
        TCTTSHub.speak("Selection copied to clipboard");
                	return false;
            }

    if (command.function == STasksConstants.CUT)
        {
        if(fReadOnly)
            {
            infoReadOnly();
            return false;
            }

            String selection = fSBP.copy();
            if (selection == null)
                {
                TCTTSHub.speak("No selection to cut to clipboard");
            	return false;
                }
            fClipboard.setContent(selection);
            fSBP.delete();
            TCTTSHub.speak("Selection cut to clipboard");
        return false;
            }

    if (command.function == STasksConstants.PASTE)
        {
        if(fReadOnly)
            {
            infoReadOnly();
            return false;
            }
     		char []block;

        clearSelection();
        String content;
        try
            {
            content = fClipboard.getContent();
            }
        catch (ClipboardUtilitiesException ex)
            {
            getParentTask().getInterface().getApplication().errorMessage("Clipboard error\n"+ex.toString());
            TCTTSHub.speak("Clipboard error");
            return false;
            }

        if (content.equals(""))
            {
            TCTTSHub.speak("Nothing to paste from clipboard");
            return false;
            }

        block = content.toCharArray();
        if (fInsertMode) insert(block);
        else replace(block);

        fSBP.setIndex(fSBP.getIndex() + content.length());
        TCTTSHub.speak("Text copied from clipboard");
        return false;
        }

    if (command.function == STasksConstants.MARK_ALL)
        {
        if (fSBP.selectAll()) TCTTSHub.speak("All characters selected");
        else
            {
            TCTTSHub.speak("Nothing to select");
            return false;
            }

        return false;
        }

    if (command.function == '\u000f')
        {
        if (STTSControlHub.getTextEchoMode())
            {
            STTSControlHub.setTextEchoMode(false);
            TCTTSHub.speak("Text echo, Off");
            return false;
            }

        STTSControlHub.setTextEchoMode(true);
        TCTTSHub.speak("Text echo, On");
        return false;
        }

   if (command.function == STasksConstants.CHAR)
        {
        if(fReadOnly)
            {
            infoReadOnly();
            return false;
            }

        if(command instanceof SKeyCommand)
            {
            deleteSelection();
            char [] block = new char[1];
            block[0] = ((SKeyCommand) command).character;
            // Selected characters are replaced by the typed character.
            if (fInsertMode) insert(block);
  	    	else replace(block);
            if (STTSControlHub.getTextEchoMode()) infoTextItem(true);
            nextChar();
            }
        return false;
        }

			return false;
			}

		return false;
		}

	/**
	 *  Delete All Characters in Buffer
	 */
	public void deleteAll()
		{
		fSBP.deleteAll();
		}

	/**
	 *  Delete Selected Character(s)
	 */
	private boolean deleteSelection()
		{
		if (!fSBP.isTextSelected()) return false;
		fSBP.delete();
		return true;
		}


	/**
	 *  Navigation
	 */
	public void nextChar()
		{
		if (!fSBP.nextChar()) SBeep.beep();
		}

	public void previousChar()
		{
		if (!fSBP.previousChar()) SBeep.beep();
		}

	public void first() { fSBP.firstChar(); }
	public void last() { fSBP.lastChar(); }

	public void toggleInsertMode()
		{
		if (fInsertMode)
			{
			fInsertMode = false;
			TCTTSHub.speak("Insert mode, off");
			}
		else
			{
			fInsertMode = true;
			TCTTSHub.speak("Insert mode, on");
			}
		}


	public void insert(char [] block) { fSBP.insert(block); }
	public void replace(char [] block) { fSBP.replace(block); }

	public int getIndex() { return fSBP.getIndex(); }
	public void setIndex(int index) { fSBP.setIndex(index); }

	/**
	 *  Abort selection process
	 */
	private void clearSelection()
		{
		if (fSBP.resetSelectionMarkers())
			{
			TCTTSHub.speak("Selection cleared");
			}
		}

	/**
	 *  Info Text
	 */
	public void info()
		{
		super.info();
        infoText();
        conditionalInfoTip();
		}

    public void infoText()
        {
        String text = fSBP.getText();
        infoText(text);
        }

    public void infoText(String text)
        {
        if ((text == null) || (text.equals(""))) TCTTSHub.speak("blank");
        else if (text.matches("[ ]+")) TCTTSHub.speak("space");
        else
            {
            //  Format text for TTS first, then apply password masking
            if (fTTSFormat != null) text = fTTSFormat.formatTextForSpeech(text);
            if(fPasswordMode) text = "*****";
            TCTTSHub.speak(text);
            }
        }


    public void infoTextItem(boolean delayedMode)
        {
        String text=null;

        if (fSBP.getBufferLength() == 0) text = "No text";
        else if(fSBP.getIndex() == fSBP.getBufferLength()) text = "blank";
        else
            {
            char c = fSBP.getCurrentChar();
            if(c == '\0') text = "No text";
            else text = String.valueOf(c);

            if(text.equals(" ")) text = "space";
            if(fPasswordMode) text = "*";
            }

		TCTTSHub.setSpeak(false);
		TCTTSHub.setSpeak(true);
		TCTTSHub.speakAsync(text);
        }



    public void setReadOnlyMessage(String message)
        {
        fReadOnlyMessage = message;
        }

    private void infoReadOnly()
        {
      TCTTSHub.speakAlways(fReadOnlyMessage);
        SBeep.beep();
        }

    /**
     * Set TTS Format Reference
     */
    public void setTTSFormat(STTSFormatInterface tTSFormat)
        {
        fTTSFormat = tTSFormat;
        }


    //  List item support
    public void infoItem()
        {
        if(fIndexList > -1)
            {
            String text = getItemCaption();
            if (fTTSFormat != null) text = fTTSFormat.formatTextForSpeech(text);
    		TCTTSHub.speakAlways(text);
            }
        }


    public void clearList()
        {
        fItemList.clear();
    	fIndexList = -1;
        }

    public void addItem(String caption, String text, Object object)
        {
        Item item = new Item();
        item.caption = caption;
        item.text = text;
        item.object = object;

        fItemList.add(item);
        if (fIndexList == -1) fIndexList = 0;
        }

    public void removeItem()
        {
        fItemList.remove(fIndexList);

        if(fItemList.size() == 0) fIndexList = -1;
        else if(fIndexList > fItemList.size()-1) fIndexList = fItemList.size()-1;
        }

    public String getItemCaption()
        {
        if(fItemList.size() == 0) return "";
        return fItemList.get(fIndexList).caption;
        }

    public boolean setItemCaption(String caption)
        {
        if(fItemList.size() == 0) return false;
        fItemList.get(fIndexList).caption = caption;
        return true;
        }

    public String getItemText()
        {
        if(fItemList.size() == 0) return "";
        return fItemList.get(fIndexList).text;
        }

    public boolean setItemText(String text)
        {
        if(fItemList.size() == 0) return false;
        fItemList.get(fIndexList).text = text;
        return true;
        }

    public Object getItemObject()
        {
        if(fItemList.size() == 0) return null;
        return fItemList.get(fIndexList).object;
        }

    public boolean setItemObject(Object object)
        {
        if(fItemList.size() == 0) return false;
        fItemList.get(fIndexList).object = object;
        return true;
        }

    public int getSizeList() { return fItemList.size(); }

    public void setIndexList(int index)
        {
        int sizeList = getSizeList();
        if (sizeList == 0)
            {
            fIndexList = -1;
            return;
            }

        if (index > sizeList-1)
            {
            fIndexList = sizeList-1;
            return;
            }

        fIndexList = index;
        }

    public int getIndexList() { return fIndexList; }

    public void nextItem()
        {
        if(fItemList.size() == 0)
            {
            fIndexList = -1;
        	SBeep.beep();
            infoText();
            return;
            }

        String oldItemText = getItemText();
        if (!getText().equals(oldItemText))
            {
            setText(oldItemText);
            infoItem();
            return;
            }

        fIndexList += 1;
      	if(fIndexList > fItemList.size()-1)
        	{
            fIndexList = fItemList.size()-1;
        	SBeep.beep();
            infoItem();
            return;
            }

        setText(getItemText());
        infoItem();
        }


    public void previousItem()
        {
        if(fItemList.size() == 0)
            {
            fIndexList = -1;
        	SBeep.beep();
            infoText();
            return;
            }

        String oldItemText = getItemText();
        if (!getText().equals(oldItemText))
            {
            setText(oldItemText);
            infoItem();
            return;
            }

        fIndexList -= 1;
      	if(fIndexList < 0)
        	{
            fIndexList = 0;
        	SBeep.beep();
            infoItem();
            return;
            }

        setText(getItemText());
        infoItem();
        }

    public void lastItem()
        {
        if(fItemList.size() == 0)
            {
            fIndexList = -1;
        	SBeep.beep();
            infoText();
            return;
            }

        fIndexList = fItemList.size()-1;
        setText(getItemText());
        infoItem();
        }

   public void firstItem()
        {
        if(fItemList.size() == 0)
            {
            fIndexList = -1;
        	SBeep.beep();
            infoText();
            return;
            }

        fIndexList = 0;
        setText(getItemText());
        infoItem();
        }

    }
