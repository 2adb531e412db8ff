package main.sit.tasks.ui;

import java.util.ArrayList;
import java.util.List;

import main.hub.SDelayedSpeechHub;
import main.hub.STTSControlHub;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;
import main.support.SDelayedSearch;
import main.support.SDelayedSearchOperationInterface;

import speechController.hub.TCTTSHub;
import speechController.tts.TCTextProcessing;

// This class creates a check list component, which is a list in which each item has a check box which a user can toggle on and off, checking or unchecking an item.
// Each item has a caption string, a check status boolean, and a tag string.
public class SCCheckList extends SControl
{
	// Item list
	private List<Item> fItemList;

	// Internal clip board to hold cut entries of type Item
	private Item fInternalClipboard;

	// Current navigation index to the list. -1 value means the list is empty.
	private int fIndex;

	// Navigation unit
	private int fNavigationUnit;

	// Is navigation unit change permitted?
	private boolean fNavigationUnitChangeEnabled;

	// Array to hold navigation units and current index to it
	private int[] fNavigationUnitArray;
	private int fNavigationUnitIndex;

	// Scroll Change flag
	private boolean fScrollChangeFlag;

	// Remove underlines in caption?
	private boolean fRemoveUnderlines;

	// Search operation
	private SDelayedSearchOperationInterface fSearchOperation;

	// List empty message
	private String fListEmptyMessage;

	// Constructor
	public SCCheckList()
	{
		// Initialize
		fItemList = new ArrayList<Item>();
		fIndex = -1;
		fNavigationUnit = 1;
		fNavigationUnitChangeEnabled = false;
		fNavigationUnitArray = new int[]{1};
		fNavigationUnitIndex = 0;
		fScrollChangeFlag = true;
		fRemoveUnderlines = false;
		fListEmptyMessage = "List empty";

		// Set function calls type to be Check List control
		setType("Check List");

		// Set search operation
		fSearchOperation = new SearchOperation();
	}

	// Process main method
	public boolean processMain(SCommand command)
	{
		// Let our super class process the command first. If the super class processes the command, we exit as this command is done
		if(super.processMain(command)) return true;

		// Process the command if it is keystroke
		if(command.type == '\u0001')
		{
			// Enter key
			if(command.function == STasksConstants.ACTIVATE)
			{
				// If the list is empty, return
				if(fItemList.size() == 0) return false;

				// Reverse the check status
				boolean status = getItemChecked();
				setItemChecked(!status);
				infoItem(true);

				return false;
			}

			// Down arrow key
			if(command.function == STasksConstants.DOWN_ARROW)
			{
				next();
				infoItem(true);
				return false;
			}

			// Up arrow key
			if(command.function == STasksConstants.UP_ARROW)
			{
				previous();
				infoItem(true);
				return false;
			}

			// Right arrow key
			if(command.function == STasksConstants.RIGHT_ARROW)
			{
				nextNavigationUnit();
				infoNavigationUnit();
				return false;
			}

			// Left arrow key
			if(command.function == STasksConstants.LEFT_ARROW)
			{
				previousNavigationUnit();
				infoNavigationUnit();
				return false;
			}

			// Home key
			if(command.function == STasksConstants.HOME)
			{
				first();
				infoItem(true);
				return false;
			}

			// End key
			if(command.function == STasksConstants.END)
			{
				last();
				infoItem(true);
				return false;
			}

			// Character key
			if(command.function == STasksConstants.CHAR)
			{
				// Cast to keyboard command to have access to the character
				if(command instanceof SKeyCommand)
				{
					String nextCharacter = String.valueOf(((SKeyCommand)command).character);
					SDelayedSearch.action(fSearchOperation, nextCharacter);
				}
				return false;
			}

			// Return
			return false;
		}

		// Return
		return false;
	}

	// Clear method. This clears the list, rendering the list empty.
	public void clear()
	{
		fItemList.clear();
		fIndex = -1;
	}

	// Add method. This adds an item to the current list.
	public void add(String caption, boolean checkStatus, String tag, Object object)
	{
		// Create the item
		Item item = new Item();

		// Set fields of the item
		item.caption = caption;
		item.check = checkStatus;
		item.tag = tag;
		item.object = object;

		// Add item to the list
		fItemList.add(item);

		// If fIndex is -1, the list was empty. As the list is not empty anymore, we adjust our fIndex.
		if(fIndex == -1) fIndex = 0;
	}

	// Remove method. This removes the current item.
	public void remove()
	{
		// Remove current entry
		fItemList.remove(fIndex);

		// Fix the index
		if(fItemList.size() == 0) fIndex = -1; else if(fIndex > fItemList.size()-1) fIndex = fItemList.size()-1;
	}

	// Returns the array of navigation units
	public int[] getNavigationUnitArray()
	{
		// Default first item
		fNavigationUnit = 1;

		// List size
		final int size = fItemList.size();

		// If size is less than one, return
		if(size < 1) return new int[]{1};

		// If size is more than 50, return a list of values
		if(size > 50) return new int[]{1, 5, 10, 50};

		// If size is more than 10, return a list of values
		if(size > 10) return new int[]{1, 5, 10};

		// If size is more than 5, return a list of values
		if(size > 5) return new int[]{1, 5};

		// Return default
		return new int[]{1};
	}

	// Returns caption of the current item
	public String getItemCaption()
	{
		// Set default return value
		if(fItemList.size() == 0) return "";

		// Return caption
		return fItemList.get(fIndex).caption;
	}

	// Sets caption of the current item
	public boolean setItemCaption(String caption)
	{
		// Set default return value
		if(fItemList.size() == 0) return false;

		// Set caption
		fItemList.get(fIndex).caption = caption;

		// Return
		return true;
	}

	// Returns check value of the current item
	public boolean getItemChecked()
	{
		// Set default return value
		if(fItemList.size() == 0) return false;

		// Return check value
		return fItemList.get(this.fIndex).check;
	}

	// Sets check value of the current item
	public void setItemChecked(boolean status)
	{
		// Set default return value
		if(fItemList.size() == 0) return;

		// Set check value
		fItemList.get(this.fIndex).check = status;
	}

	// Returns object of the current item
	public Object getItemObject()
	{
		// Set default return value
		if(fItemList.size() == 0) return null;

		// Return object
		return fItemList.get(fIndex).object;
	}

	// Sets object of the current item
	public boolean setItemObject(Object object)
	{
		// Set default return value
		if(fItemList.size() == 0) return false;

		// Set object
		fItemList.get(fIndex).object = object;

		// Return
		return true;
	}

	// Returns the tag String of the current item
	public String getItemTag()
	{
		// Set default return value
		if(fItemList.size() == 0) return null;

		// Return the tag String of the item
		return fItemList.get(fIndex).tag;
	}

	// Sets the tag String of the current item
	public void setTag(String tag)
	{
		// Set default return value
		if(fItemList.size() == 0) return;

		// Set tag String
		fItemList.get(fIndex).tag = tag;
	}

	// Next item
	public void next()
	{
		// Scroll change resets nav
		fScrollChangeFlag = true;

		// If the list is empty, we do not continue
		if(fItemList.size() == 0)
		{
			fIndex = -1;
			SBeep.beep();
			return;
		}

		// Navigate down
		fIndex = fIndex + fNavigationUnit;

		// If index is more than the list size, set the index to the last item
		if(fIndex >= fItemList.size())
		{
			fIndex = fItemList.size() - 1;
			SBeep.beep();
		}
	}

	// Previous item
	public void previous()
	{
		// Scroll change resets nav
		fScrollChangeFlag = true;

		// If the list is empty, we do not continue
		if(fItemList.size() == 0)
		{
			fIndex = -1;
			SBeep.beep();
			return;
		}

		// Navigate up
		fIndex = fIndex - fNavigationUnit;

		// If index is less than zero, set the index to the first item
		if(fIndex < 0)
		{
			fIndex = 0;
			SBeep.beep();
		}
	}

	// Next navigation unit
	private void nextNavigationUnit()
	{
		// If navigation unit change is not enabled, we beep only
		if(!fNavigationUnitChangeEnabled)
		{
			SBeep.beep();
			return;
		}

		// If scroll change flag is true
		if(fScrollChangeFlag)
		{
			// Get the new navigation units array
			fNavigationUnitArray = getNavigationUnitArray();

			// Reset scroll change flag
			fScrollChangeFlag = false;
		}

		// Increment the navigation unit index
		this.fNavigationUnitIndex++;

		// If index is more than the array bounds, set the index to the last item
		if(fNavigationUnitIndex > fNavigationUnitArray.length-1)
		{
			fNavigationUnitIndex = fNavigationUnitArray.length-1;
			SBeep.beep();
		}

		// Set the new navigation unit
		fNavigationUnit = fNavigationUnitArray[fNavigationUnitIndex];
	}

	// Previous navigation unit
	private void previousNavigationUnit()
	{
		// If navigation unit change is not enabled, we beep only
		if(!fNavigationUnitChangeEnabled)
		{
			SBeep.beep();
			return;
		}

		// If scroll change flag is true
		if(fScrollChangeFlag)
		{
			// Get the new navigation units array
			fNavigationUnitArray = getNavigationUnitArray();

			// Reset scroll change flag
			fScrollChangeFlag = false;

			// A shorter list has fewer units: start from its largest
			if(fNavigationUnitIndex > fNavigationUnitArray.length-1) fNavigationUnitIndex = fNavigationUnitArray.length-1;
		}

		// Decrement the navigation unit index
		this.fNavigationUnitIndex--;

		// If index is less than zero, set the index to the first item
		if(fNavigationUnitIndex < 0)
		{
			fNavigationUnitIndex = 0;
			SBeep.beep();
		}

		// Set the new navigation unit
		fNavigationUnit = fNavigationUnitArray[fNavigationUnitIndex];
	}

	// Last Item
	public void last()
	{
		// If the list is empty, we do not continue
		if(fItemList.size() == 0)
		{
			fIndex = -1;
			SBeep.beep();
			return;
		}

		this.fIndex = fItemList.size()-1;
	}

	// Go to first item
	private void first()
	{
		// If the list is empty, we do not continue
		if(fItemList.size() == 0)
		{
			fIndex = -1;
			SBeep.beep();
			return;
		}

		this.fIndex = 0;
	}

	// Find cyclically a component starting with the given piece of text.
	public boolean find(String searchString)
	{
		// If search string is null, return
		if(searchString == null) return false;

		// Adjust the search string
		searchString = searchString.toLowerCase();

		// Reset scroll change flag
		fScrollChangeFlag = true;

		// Check for empty list
		if(fItemList.size() == 0)
		{
			fIndex = -1;
			SBeep.beep();
			return false;
		}

		// Hold on to the current index
		int currentIndex = fIndex;

		// Start with next item
		if(fIndex < fItemList.size()-1) fIndex++; else fIndex = 0;

		// Navigate down
		while(fIndex < fItemList.size())
		{
			// Get the caption of current index
			String caption = getItemCaption();

			// If the caption of the item starts with the search string, return
			if(caption != null) if(caption.toLowerCase().startsWith(searchString)) return true;

			// Increment the index
			fIndex++;
		}

		// Start from zero
		fIndex = 0;

		// Navigate down
		while(fIndex <= currentIndex)
		{
			// Get the caption of current index
			String caption = getItemCaption();

			// If the caption of the item starts with the search string, return
			if(caption != null) if(caption.toLowerCase().startsWith(searchString)) return true;

			// Increment the index
			fIndex++;
		}

		// Return to old index location
		fIndex = currentIndex;

		// We have not found the item
		SBeep.beep();
		return false;
	}

	// Returns size
	public int getSize()
	{
		// Return size of the item list
		return fItemList.size();
	}

	// Set index to zero
	public void resetIndex()
	{
		fIndex = 0;
	}

	// Returns a copy of the internal current index
	public int getIndex()
	{
		return fIndex;
	}

	// Sets the internal current index
	public void setIndex(int index)
	{
		// If there are no items return invalid index
		if(fItemList.size() == 0) fIndex = -1; else

			// If the index is more than the list size, set to the last item
			if(index >= fItemList.size()) fIndex = fItemList.size() - 1;

			// Else set to the given value
			else fIndex = index;
	}

	// This method sets the navigation unit change enabled status
	public void setNavigationUnitChangeEnabled(boolean status)
	{
		fNavigationUnitChangeEnabled = status;
	}

	// This method sets the remove underlines status
	public void setRemoveUnderlines(boolean status)
	{
		fRemoveUnderlines = status;
	}

	// This method sets the list empty message
	public void setListEmptyMessage(String message)
	{
		fListEmptyMessage = message;
	}

	// Outputs info on the component
	public void info()
	{
		// Tell our super
		super.info();

		// Speak the name of the item
		if(fItemList.size() > 0)
		{
			// Info the item
			infoItem(false);

			// Conditionally give info tip
			conditionalInfoTip();
		}
		else
		{
			// List is empty
			TCTTSHub.speak(fListEmptyMessage);
		}
	}

	// This method infos the current item
	public void infoItem(boolean delayedMode)
	{
		// Initialize string
		String string = "";

		// Set the checked string
		if(fItemList.size() > 0)
		{
			// Check status string
			if(getItemChecked()) string = "Checked. "; else string = "Unchecked. ";
		}

		// If size is greater than zero add to speech
		if(fItemList.size() > 0)
		{
			// Fetch the caption of the item
			String caption = getItemCaption();

			// If the caption is null, return
			if(caption == null) return;

			// Remove underlines in caption if enabled
			if(fRemoveUnderlines) caption = TCTextProcessing.removeUnderlines(caption);

			// Set last message
			STTSControlHub.setLastMessage(caption);

			// Trim the caption
			caption = caption.trim();

			// Remove the trailing period
			caption = caption.replaceAll("\\.$", ""); // Period is escaped with backslash because we need a regex!

			// Add a comma add the end
			caption += ",";

			// Add location in list
			string += caption + " " + (fIndex + 1) + " of " + fItemList.size();
		}

		// If there are no items in list, add list empty string message
		else string = fListEmptyMessage;

		// Speak in delayed
		if(delayedMode)
		{
			SDelayedSpeechHub.speak(250, string, '\u0001', '\u0001');
		}
		else
		{
			TCTTSHub.speak(string);
		}
	}

	// This method infos the current navigation unit
	private void infoNavigationUnit()
	{
		// Initialize string
		String string = "Navigation " + fNavigationUnit;

		// Speak after slight delay
		SDelayedSpeechHub.speak(250, string, '\u0001', '\u0001');
	}

	// This method cuts the current item to its internal clip board
	public boolean cut()
	{
		// If there are no items, return false
		if(fItemList.size() == 0) return false;

		// Clean up any previous cut items
		for(int n=0; n<fItemList.size(); n++)
		{
			// If there is a previous deletion item marked, clear it
			if(fItemList.get(n).deleteMarker) fItemList.get(n).deleteMarker = false;
		}

		// Get the current item and set it into the internal clip board
		fInternalClipboard = (Item)fItemList.get(fIndex).clone();

		// Verify
		if(fInternalClipboard == null) return false;

		// Else, mark the current item for deletion
		fItemList.get(fIndex).deleteMarker = true;

		// Return true as everything went fine
		return true;
	}

	// This method pastes the internal clip board to the current location of the list
	public boolean paste()
	{
		// If the internal clipboard is empty, return false
		if(fInternalClipboard == null) return false;

		// Add the item in the clip board to our list
		fItemList.add(fIndex, fInternalClipboard);

		// Clear internal clip board
		fInternalClipboard = null;

		// Locate the item that is marked for deletion and delete it
		for(int n=0; n<fItemList.size(); n++)
		{
			// If we do not have a deletion marker, continue
			if(!fItemList.get(n).deleteMarker) continue;

			// Delete the item
			fItemList.remove(n);

			// If the current index is larger than deleted item index, decrement it by one
			if(n < fIndex) fIndex--;

			// Break
			break;
		}

		// Done
		return true;
	}

	////////////////////////////////////////////////
	// This class is used to represent an entry to the list
	public static class Item implements Cloneable
	{
		////////////
		// Fields //
		////////////

		// Caption, the item identifier. This is the string the item user sees.
		public String caption;

		// Check status
		public boolean check;

		// Deletion marker as required by the cut-paste process
		public boolean deleteMarker;

		// Tag, a string in which the item user can set any string tag on the item.
		public String tag;

		// Object, an object in which the item user can set any object.
		public Object object;

		/////////////////
		// Constructor //
		/////////////////

		public Item()
		{
			// Clear fields
			check = false;
			deleteMarker = false;
		}

		//////////////
		// Methods //
		//////////////

		// This method clones the entry
		public Object clone()
		{
			try
			{
				return super.clone();
			}
			catch(CloneNotSupportedException ex)
			{
				return null;
			}
		}
	}

	////////////////////////////////////////////////
	// Search operation
	private class SearchOperation implements SDelayedSearchOperationInterface
	{
		// Searches for the next component with given first character
		public void search(String searchString)
		{
			// Get the next item
			if(find(searchString)) infoItem(false);
		}
	}


}
