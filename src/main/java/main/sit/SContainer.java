package main.sit;

import main.kernal.SCommand;
import main.sit.tasks.STasksConstants;

/** a component that can hold components.These may be task lists (subclasses of SCList), combo lists
 *  (subclass of SComboList) or Tabs (collections of other components - a single switch contains one component)
 * this base class merely provides methods for setting the inital focus and key descriptions.
 * These method are called from siterator which ensureds that only the root container is initialized.
 * all other components (except keylists) must be contained in a set of special tasks (whihc descend from this class).
 */

public abstract class SContainer extends SComponent{
    
    /* (non-Javadoc)
     * @see main.sit.SComponent#processBefore(main.kernal.SCommand)
     */
    public boolean processBefore(SCommand aCommand) {
        // the super method calls the event listeners.
        // if one of the event listeners has handled the command then return true.
        if (super.processBefore(aCommand)){ return true;};
        return false;
    }
    
    /* (non-Javadoc)
     * @see main.sit.SComponent#processMain(main.kernal.SCommand)
     */
    public boolean processMain(SCommand aCommand) {
        // the super method calls the event listeners.
        // if one of the event listeners has already handled the command then return true.
        if (super.processMain(aCommand)){ return true;};
        // if the key is a 'shortcut key' and is not nullprocess it.
         return (aCommand.type == '\u0001' && aCommand.function>=STasksConstants.START_SHORTCUTS && aCommand.function <=STasksConstants.END_SHORTCUTS && activateShortcut(aCommand));
         }
    /**
     * the subclass should implement this method to handle 'shortcut key' presses.
     * they should be in the keys range of 'Z' to 0x95 
     *@return true if the shortcut key has been handled.
     */
    protected abstract boolean activateShortcut(SCommand aCommand);
    /** init the focus for this control. This is called once only after the contain is fully 
     * constructed. it may be called when the container window is activated but this la
     * atter only applies to trapped tabs since tabs do not have their own window.
     * The called method shoiuld speak and send the focus to the correct location within
     * the tab as well as making any other structural changes (such as isTrapped being
     * set to false and then back to true).
     * @param hasFocus boolean whether the activation is actually winning the focus?
     */
    public abstract void initialFocus(boolean hasFocus);

}
