package main.support;

// Text buffer behind the edit controls: a caret, a selection, words (blocks) and characters.
// The caret index runs from 0 to the buffer length; it sits on the character at the index
// (the length itself is the blank position after the last character).
public class SStringBufferProcessing
{
	// Text buffer
	private StringBuilder fBuffer;

	// Caret index
	private int fIndex;

	// Selection markers, begin inclusive and end exclusive (set by selectAll). -1 means not set.
	private int fMarkBegin;
	private int fMarkEnd;

	// Constructor
	public SStringBufferProcessing()
	{
		fBuffer = new StringBuilder();
		fIndex = 0;
		resetSelectionMarkers();
	}

	////////////////////////////////////////////////
	// Text

	// Get the whole text
	public String getText()
	{
		return fBuffer.toString();
	}

	// Replace the whole text. The caret goes to the end and the selection is cleared.
	public void setText(String text)
	{
		fBuffer = new StringBuilder(text);
		fIndex = fBuffer.length();
		resetSelectionMarkers();
	}

	// Get the number of characters
	public int getBufferLength()
	{
		return fBuffer.length();
	}

	// Delete all the text. The caret goes to 0 and the selection is cleared.
	public void deleteAll()
	{
		fBuffer.setLength(0);
		fIndex = 0;
		resetSelectionMarkers();
	}

	////////////////////////////////////////////////
	// Caret

	// Get the caret index
	public int getIndex()
	{
		return fIndex;
	}

	// Set the caret index, kept within 0 and the buffer length
	public void setIndex(int index)
	{
		fIndex = Math.max(0, Math.min(index, fBuffer.length()));
	}

	////////////////////////////////////////////////
	// Selection

	// Select all the text. Returns false if there is no text.
	public boolean selectAll()
	{
		if(fBuffer.length() == 0) return false;
		fMarkBegin = 0;
		fMarkEnd = fBuffer.length();
		return true;
	}

	// Is any text selected?
	public boolean isTextSelected()
	{
		return (fMarkBegin >= 0) && (fMarkEnd > fMarkBegin);
	}

	// Clear the selection markers. Returns true if there was a selection.
	public boolean resetSelectionMarkers()
	{
		boolean selected = isTextSelected();
		fMarkBegin = -1;
		fMarkEnd = -1;
		return selected;
	}

	// Get the selected text, or null if nothing is selected. The caret and the selection stay.
	public String copy()
	{
		if(!isTextSelected()) return null;
		return fBuffer.substring(fMarkBegin, fMarkEnd);
	}

	// Delete the selection (caret goes to its start), or else the character on the caret (caret stays).
	// Returns false if there was nothing to delete.
	public boolean delete()
	{
		if(isTextSelected())
		{
			fBuffer.delete(fMarkBegin, fMarkEnd);
			fIndex = fMarkBegin;
			resetSelectionMarkers();
			return true;
		}

		if(fIndex >= fBuffer.length()) return false;
		fBuffer.deleteCharAt(fIndex);
		return true;
	}

	////////////////////////////////////////////////
	// Editing

	// Insert the characters before the character on the caret. The caret index does not change.
	public void insert(char[] chars)
	{
		resetSelectionMarkers();
		fBuffer.insert(fIndex, chars);
	}

	// Overwrite the characters from the caret on, extending the text if needed. The caret index does not change.
	public void replace(char[] chars)
	{
		resetSelectionMarkers();
		int end = Math.min(fIndex + chars.length, fBuffer.length());
		fBuffer.replace(fIndex, end, new String(chars));
	}

	////////////////////////////////////////////////
	// Characters

	// Move to the next character, up to the blank position after the last one. Returns false at the end.
	public boolean nextChar()
	{
		if(fIndex >= fBuffer.length()) return false;
		fIndex++;
		return true;
	}

	// Move to the previous character. Returns false at the start.
	public boolean previousChar()
	{
		if(fIndex <= 0) return false;
		fIndex--;
		return true;
	}

	// Move to the first character
	public void firstChar()
	{
		fIndex = 0;
	}

	// Move to the end, after the last character
	public void lastChar()
	{
		fIndex = fBuffer.length();
	}

	// Get the character on the caret, or '\0' at the end
	public char getCurrentChar()
	{
		if(fIndex >= fBuffer.length()) return '\0';
		return fBuffer.charAt(fIndex);
	}

	////////////////////////////////////////////////
	// Blocks (words separated by white space)

	// Get the word the caret is on, or null if the caret is on white space or at the end. The caret stays.
	public String getCurrentBlock()
	{
		if(!isWordChar(fIndex)) return null;
		int start = fIndex;
		while(isWordChar(start - 1)) start--;
		return blockAt(start);
	}

	// Move to the start of the next word and return it, or null (caret stays) if there is none
	public String getNextBlock()
	{
		for(int n = fIndex + 1; n < fBuffer.length(); n++)
		{
			if(isWordChar(n) && !isWordChar(n - 1))
			{
				fIndex = n;
				return blockAt(n);
			}
		}
		return null;
	}

	// Move to the start of the nearest word starting before the caret and return it, or null (caret stays) if there is none
	public String getPreviousBlock()
	{
		for(int n = fIndex - 1; n >= 0; n--)
		{
			if(isWordChar(n) && !isWordChar(n - 1))
			{
				fIndex = n;
				return blockAt(n);
			}
		}
		return null;
	}

	////////////////////////////////////////////////
	// Helpers

	// Is there a word (non white space) character at the index?
	private boolean isWordChar(int index)
	{
		return (index >= 0) && (index < fBuffer.length()) && !Character.isWhitespace(fBuffer.charAt(index));
	}

	// The word starting at the index
	private String blockAt(int start)
	{
		int end = start;
		while(isWordChar(end)) end++;
		return fBuffer.substring(start, end);
	}
}
