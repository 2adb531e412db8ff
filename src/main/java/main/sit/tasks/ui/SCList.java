package main.sit.tasks.ui;

import java.util.ArrayList;
import java.util.List;

import main.common.SGlobalInfo;
import main.hub.SDelayedSpeechHub;
import main.hub.STTSControlHub;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;
import main.support.SBeep;
import main.support.SDelayedSearchOperationInterface;
import main.tts.STTSFormatInterface;

import speechController.hub.TCTTSHub;
import speechController.tts.TCTextProcessing;

/**
 * Single selection list box task or GUI component.
 * Provides keyboard and functional interfaces.
 */
public class SCList extends SControl
	{
  	//  List item structure.
    private static class Item
        {
        public String caption;
        public Object object;
        }

    //  Item list
    private List<Item> fItemList = new ArrayList<Item>();
    private int fIndex = -1;

    // Navigation unit 1 = 1 item per advance command
    // Setting the navigation unit to something other than 1 allows
    // you to move faster through a long list in allowable fast-step
    // amounts.
    private int fNavigationUnit = 1;

    // Allowable navigation units for the current list size
    private int [] fNavigationUnitArray = {1};

    private int fNavigationUnitIndex=0;
    private boolean fNavigationUnitChangeEnabled=false;
    private boolean fChangeFlag = true;

   	//Remove Underlines from list captions
    private boolean fRemoveUnderlines = false;

    // Reference to search window operation
    private SDelayedSearchOperationInterface fSearchOperation;

    //  Customizable information message when List is empty
    private String fListEmptyMessage = "List empty";

    //  Speak the numerical position with each item
    private boolean fNumericalPositionInfoMode = true;


    //  Reference to external TTS formatting processor
    private STTSFormatInterface fTTSFormat;

    /**
     *  Constructor SCList
     */
    public SCList()
        {
        super();

        setType("List");
        fSearchOperation = new SearchOperation();
        }


    /**
     *  Main Command Processor
     */
    public boolean processMain(SCommand command)
        {
        //  Let super handle its commands first

        if (super.processMain(command)) return true;

        //  Process local list extension commands
        if (command.type == '\u0001')
            {
            if(command.function == STasksConstants.DOWN_ARROW)
                {
                next();
                infoItem(true);
                return false;
                }


            if(command.function == STasksConstants.UP_ARROW)
                {
                previous();
                infoItem(true);
                return false;
                }

            if(command.function == STasksConstants.RIGHT_ARROW)
                {
                nextNavigationUnit();
                infoNavigation();
                return false;
                }


            if(command.function == STasksConstants.LEFT_ARROW)
                {
                previousNavigationUnit();
                infoNavigation();
                return false;
                }


            if(command.function == STasksConstants.HOME)
                {
                first();
                infoItem(true);
                return false;
                }

            if(command.function == STasksConstants.END)
                {
                last();
                infoItem(true);
                return false;
                }

            if(command.function == '\u0013')
                {
                infoItem(true);
                return false;
                }

            if(command.function == STasksConstants.CHAR)
                {
                     if(command instanceof SKeyCommand)
                        {
                        if(find(String.valueOf(((SKeyCommand) command).character)))
                        	{
                          	infoItem(true);
                             }
                        }

                return false;
                }

        return false;
            }
        return false;
        }

    /**
     * Clear all items from the list box.
     */
    public void clear()
        {
        fItemList.clear();
    	fIndex = -1;
        }

    /**
     * Add item to list.  Maintains caption and object for each item.
     * The first item added to an empty list becomes selected.
     */
    public void add(String caption, Object object)
        {
        Item item = new Item();
        item.caption = caption;
        item.object = object;

        fItemList.add(item);
        if (fIndex == -1) fIndex = 0;
        }

    /**
     * Remove item from list.
     */
    public void remove()
        {
        fItemList.remove(fIndex);

        if(fItemList.size() == 0) fIndex = -1;
        else if(fIndex > fItemList.size()-1) fIndex = fItemList.size()-1;
        }

    /**
     * Returns the navigation units appropriate for the current list size
     * and resets the navigation unit to 1.
     */
    private int [] getNavigationUnitArray()
        {
        fNavigationUnit = 1;
        int listSize = fItemList.size();
        if (listSize < 1) return new int [] {1};
        if (listSize > 50) return new int []{1, 5, 10, 50};
        if (listSize > 10) return new int []{1, 5, 10};
        if (listSize > 5) return new int []{1, 5};
        return new int []{1};
        }

    /**
     * Gets the Caption of the currently active item determined by the
     * list's current position
     */
    public String getItemCaption()
        {
        if(fItemList.size() == 0) return "";
        return fItemList.get(fIndex).caption;
        }

    /**
     * Sets the Caption of the current item determined by the list's
     * current position
     */
     public boolean setItemCaption(String caption)
        {
        if(fItemList.size() == 0) return false;
        fItemList.get(fIndex).caption = caption;
        return true;
        }

    /**
     * Gets the Object of the currently active item determined by the
     * list's current position
     */
    public Object getItemObject()
        {
        if(fItemList.size() == 0) return null;
        return fItemList.get(fIndex).object;
        }

    /**
     * Sets the object of the current item determined by the list's
     * current position
     */
     public boolean setItemObject(Object object)
        {
        if(fItemList.size() == 0) return false;
        fItemList.get(fIndex).object = object;
        return true;
        }



    /**
     * Advance the list position by the navigation unit.
     */
    public void next()
        {
        fChangeFlag = true;

        // if there are no items invalidate the index and stop
        if(fItemList.size() == 0)
            {
            fIndex = -1;
        	SBeep.beep();
            return;
            }

        fIndex += fNavigationUnit;
        if(fIndex >= fItemList.size())
            {
            fIndex = fItemList.size()-1;            //  Pause at list end
        	SBeep.beep();
            }
        }


    /**
     * Move the list position back by the navigation unit.
     * Moving before the list beginning stops at the first item.
     */
    public void previous()
        {
        fChangeFlag = true;

        // if there are no items invalidate the index and stop
        if(fItemList.size() == 0)
            {
            fIndex = -1;
        	SBeep.beep();
            return;
            }

        fIndex -= fNavigationUnit;
		if(fIndex < 0)
            {
            fIndex = 0;                    // Pause at beginning of list
        	SBeep.beep();
            }

        }


    /**
     * Sets navigation unit to next largest navigation unit.
     */
   private void nextNavigationUnit()
       {
       if(!fNavigationUnitChangeEnabled)
           {
           SBeep.beep();
           return;
           }

       // Refresh the navigation unit array after a list position change
       if(fChangeFlag)
           {
           fNavigationUnitArray = getNavigationUnitArray();
           fChangeFlag = false;
           }

        fNavigationUnitIndex++;
        if(fNavigationUnitIndex > fNavigationUnitArray.length-1)
            {
            fNavigationUnitIndex = fNavigationUnitArray.length-1;
        	SBeep.beep();
            }

        fNavigationUnit = fNavigationUnitArray[fNavigationUnitIndex];
       }

    /**
     * Sets navigation unit to next previous navigation unit.
     */
   private void previousNavigationUnit()
       {
       if(!fNavigationUnitChangeEnabled)
           {
           SBeep.beep();
           return;
           }

       // Refresh the navigation unit array after a list position change
       if(fChangeFlag)
           {
           fNavigationUnitArray = getNavigationUnitArray();
           fChangeFlag = false;
           // a shorter list has fewer units: start from its largest
           if(fNavigationUnitIndex > fNavigationUnitArray.length-1) fNavigationUnitIndex = fNavigationUnitArray.length-1;
           }

        fNavigationUnitIndex--;
        if(fNavigationUnitIndex < 0)
            {
            fNavigationUnitIndex = 0;
        	SBeep.beep();
            }

        fNavigationUnit = fNavigationUnitArray[fNavigationUnitIndex];
       }

    /**
     * Position to last item.
     */
    public void last()
        {
        if(fItemList.size() == 0)
            {
            fIndex = -1;
        	SBeep.beep();
            return;
            }

        fIndex = fItemList.size()-1;
        }

    /**
     * Position to first item.
     */
    public void first()
        {
        if(fItemList.size() == 0)
            {
            fIndex = -1;
        	SBeep.beep();
            return;
            }

        fIndex = 0;
        }


   /**
     * Position to the next item whose caption starts with the query,
     * wrapping around the list. If no match, the position is kept.
     */
    public boolean find(String query)
        {
        if (query == null) return false;

        //Convert query to lower case.
        query = query.toLowerCase();
        fChangeFlag = true;

        if(fItemList.size() == 0)
            {
            fIndex = -1;
        	SBeep.beep();
            return false;
            }

        int index = fIndex;
        if(fIndex < fItemList.size()-1) fIndex += 1;
        else fIndex = 0;

        while(fIndex < fItemList.size())
            {
            String caption = getItemCaption();
            if(caption != null)
            	{
               	if(caption.toLowerCase().startsWith(query)) return true;
                	}
            fIndex += 1;
            }

        fIndex = 0;
        while(fIndex <= index)
            {
            String caption = getItemCaption();
            if(caption != null)
            	{
               	if(caption.toLowerCase().startsWith(query)) return true;
                	}

            fIndex += 1;
            }

        fIndex = index;
        SBeep.beep();
        return false;
        }


    /**
     * Returns number of items in list.
     */
    public int getSize()
        {return fItemList.size(); }

    /**
     * Resets the cursor position to the first item.
     */
    public void resetIndex()
        {
        fIndex = 0;
        }

    /**
     * Gets cursor position in the list
     */
    public int getIndex()
        {
        return fIndex;
        }

    /**
     * Sets cursor position in the list
     */
    public void setIndex(int index)
        {
        if(fItemList.size() == 0)
            {
            fIndex = -1;
            return;
            }
        if(index >= fItemList.size()){
            fIndex = fItemList.size()-1;
            return;
        }

        fIndex = index;
        }


    /**
     * Enables or disables changing the navigation unit
     */
    public void setNavigationUnitChangeEnabled(boolean status)
        {
        fNavigationUnitChangeEnabled = status;
        }

    public void setRemoveUnderlines(boolean status)
    	{
        fRemoveUnderlines = status;
        }

    public void setListEmptyMessage(String message)
        {
        fListEmptyMessage = message;
        }

    /**
     * Controls whether the index position is spoken after each item.
     */
    public void setNumericalPositionInfoMode(boolean status)
        {
        fNumericalPositionInfoMode = status;
        }



     /**
     * Set TTS Format Reference
     */
    public void setTTSFormat(STTSFormatInterface tTSFormat)
        {
        fTTSFormat = tTSFormat;
        }

    /**
     *  Info Text
     */
    public void info()
        {
        super.info();

        if (fItemList.size() > 0)
            {
            infoItem(false);
            conditionalInfoTip();
            }
        else TCTTSHub.speak(fListEmptyMessage);
            }


    /**
     * Speaks the current item, optionally with its position.
     */
    public void infoItem(boolean delayedMode)
        {
         if(SGlobalInfo.getSilentTaskSpeechMode()) return;

    	String infoString = "";

        if (fItemList.size() > 0)
            {
            String caption = getItemCaption();
            if(caption == null) return;
            if (fRemoveUnderlines) caption = TCTextProcessing.removeUnderlines(caption);
            if (fTTSFormat != null) caption = fTTSFormat.formatTextForSpeech(caption);
			STTSControlHub.setLastMessage(caption);

            //  Make lists a little more speech friendly
            caption = caption.trim().replaceAll("\\.$", "");
            caption = caption+",";

            infoString = caption;
            if (fNumericalPositionInfoMode) infoString = infoString+" "+String.valueOf(fIndex+1)+" of "+String.valueOf(fItemList.size());
        if(delayedMode)
            {
            SDelayedSpeechHub.speak(50, infoString, '\u0001', '\u0001');
            }
        else
            {
            TCTTSHub.speak(infoString);
            }
        }

        else
            {
            infoString = fListEmptyMessage;

        if(delayedMode)
            {
            SDelayedSpeechHub.speak(50, infoString, '\u0001', '\u0001');
            }
        else
            {
            TCTTSHub.speak(infoString);
            }

            }
        }

    //  Speak the new navigation unit level
    private void infoNavigation()
        {
        String infoString = "Navigation "+String.valueOf(fNavigationUnit);
        SDelayedSpeechHub.speak(250, infoString, '\u0001', '\u0001');
        }


    private class SearchOperation implements SDelayedSearchOperationInterface
        {
        public void search(String query)
            {
            if(find(query))
                {
                System.err.println("from list search: "+fIndex);
               	infoItem(false);
                }
            }
        }
  }
