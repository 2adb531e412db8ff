package main.sit;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import main.kernal.SCommand;
import main.kernal.SEventObject;
import main.kernal.SInternalCommand;
import main.kernal.SKeyCommand;
import main.sit.tasks.STasksConstants;

/** Incorporates common fields and methods for the tasks in the SIT library.
 * All component types are descendants of this base class. Contains the main process method.
 * Descendants may override the processBefore, processMain and processAfter methods;
 * by default the event listeners are called from them.
 * this the class also handles the event listeners. It is possible to request a handFocusIn and handFocusOut event
 * by implementing on the <strong>beforeFocusLost</strong> and <strong>afterFocusGained</strong> method in the event
 * listener. IF key events are required the following events are possible:
 *<lu>
 *<li> keyBefore - occurs before the main event handler in the task is called
 *<li> activate - occurs when the key event has been identifies in the task 
 *<li> keyAfter - occurs after the main event handler has handled the key.   
 *</lu>
 * TODO:allow focus to follow mouse move when in MouseMode. implement MouseMode switch
 * 
 */
public abstract class SComponent extends SIdent {
    private Set<SEventListenerAdapter> fEventListenerSet = new HashSet<>();
    /** the key event that is sent when a key is pressed and the component is an eventListener*/
    private SKeyEvent fKeyEvent;
    /** the internal event that is send when an internal event is invoked and the component is an event listener*/
    private SInternalEvent fInternalEvent;
    /** this is used to track of the component that handled the key Event.
     * it is either set to the unhandled code 1 or to the code representing the 'ACTIVATE' key ('^'). */
    protected char fHandledMarker;
    /** the parent component list that holds this component (may be at more than one level above it)*/
    protected SComponentList fParentComponentList;

    /** returns a character which represents the part of the program that has
     * handle the current key.
     * @return the handled marker.
     */
    public char getHandledMarker() {
        return fHandledMarker;
    }
    /** set a character that represents the part of the program that has
     * handled the current key.
     * @param aCharacter the char that has been set.
     * @postconditions
     * the handle marker is set to the char provided
     */
    public void setHandledMarker(char aCharacter) {
        fHandledMarker = aCharacter;
    }
    /** the method to process commands. this calls the processBefore, processMain and processAfter
     *  in order until one returns true.
     */
    public boolean process(SCommand aCommand) {
        fKeyEvent = null;
        fInternalEvent = null;
        if (aCommand.type == '\u0001') {
            createKeyEvent(aCommand);
        } else if (aCommand.type == '\u0002') {
            createInternalEvent(aCommand);
        } else {
            return false;
        }
        if (processBefore(aCommand)) {
            return true;
        }
        ;
        if (processMain(aCommand)) {
            return true;
        }
        ;
        if (processAfter(aCommand)) {
            return true;
        }
        ;
        return false;
    }

    /** Called by the process method. 
     * create a key event if there is a listener and if it is a key event.*/
    private void createKeyEvent(SCommand aCommand) {
        if (isEventListener() && aCommand.type == '\u0001') {
            SKeyCommand keyCommand = (SKeyCommand) aCommand;
            fKeyEvent = new SKeyEvent(this);
            fKeyEvent.function = keyCommand.function;
            fKeyEvent.character = keyCommand.character;
        }
    }

    /** Called by the process method. 
     * create an internal event if there is a listener and it is an internal event.
     * @param aCommand
     */
    private void createInternalEvent(SCommand aCommand) {
        if (isEventListener() && aCommand.type == '\u0002') {
            SInternalCommand internalCommand = (SInternalCommand) aCommand;
            fInternalEvent = new SInternalEvent(this);
            fInternalEvent.function = internalCommand.function;
        }
    }
    /** called by the event handler before the main event handler is called.
     * this is only for use if required following the processAfter pattern
     * Calls the appropiate keyBefore or internalBefore method unless an event listener has handled the command.
     * @param aCommand
     * @return
     */
    protected boolean processBefore(SCommand aCommand) {
        boolean result = false;
        fHandledMarker = '\u0001';
        if (aCommand.type == '\u0001') {
            onKeyBefore(fKeyEvent);
        } else if (aCommand.type == '\u0002') {
            onInternalBefore(fInternalEvent);
        } else {
            return false;
        }
        result = fHandledMarker != '\u0001';
        return result;
    }

    /** the main command handling. by default the activate key calls the activate event
     * of the event listeners. subclasses may override this method; the result
     * should only be true if the command has actually been handled. 
     */
    protected boolean processMain(SCommand aCommand) {
        boolean result = false;
        fHandledMarker = '\u0001';
        if (aCommand.function == STasksConstants.ACTIVATE) {
            onActivate(fKeyEvent);
        }
        result = fHandledMarker != '\u0001';
        return result;
    }

    /** called by the event handler after the main event handler is called.
     * this is only for use if required following the processAfter pattern
     * return: true if events have been called. events are called unless an eventlistener has
     * already handled the command.   
     * @param aCommand
     * @return
     */
    protected boolean processAfter(SCommand aCommand) {
        boolean result = false;
        fHandledMarker = '\u0001';
        if (aCommand.type == '\u0001') {
            onKeyAfter(fKeyEvent);
        } else if (aCommand.type == '\u0002') {
            onInternalAfter(fInternalEvent);
        } else {
            return false;
        }
        result = fHandledMarker != '\u0001';
        return result;
    }

    /** called when focus is gained for this tast.
     * calles the afterFocusGained method of the event listeners
     * postconditions
     * none 
     */
    public void onAfterFocusGained() {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().afterFocusGained(new SEventObject(this));
            }
        } else {
            return;
        }
    }

    /** called when focus is going to be lost from the current component.
     * calles the beforeFocusLost method of the event listeners
     */
    public void onBeforeFocusLost() {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().beforeFocusLost(new SEventObject(this));
            }
        } else {
            return;
        }
    }
    /** call the keybefore method for all the event listeners
     * @param aKeyEvent - holds the info for the key
     */
    public void onKeyBefore(SKeyEvent aKeyEvent) {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().keyBefore(aKeyEvent);
            }
        } else {
            return;
        }
    }
    /** call the activate event on the event listeners. a event listener may 
     * itself generate an on Activate event if it has a key 
     * that when pressed will activate its action
     */
    public void onActivate(SKeyEvent aKeyEvent) {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                fHandledMarker = STasksConstants.ACTIVATE;
                i.next().activate(aKeyEvent);
            }
        } else {
            return;
        }
    }
    /** call the keyAfter method for all the event listeners
     * @param aKeyEvent= the key event holding the info about the current key
     */
    public void onKeyAfter(SKeyEvent aKeyEvent) {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().keyAfter(aKeyEvent);
            }
        } else {
            return;
        }
    }
    /** call the internalBefore method for all the event listeners
     * @param anInternalEvent= the internal event holding the info about the current internal event
     */
    public void onInternalBefore(SInternalEvent anInternalEvent) {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().internalBefore(anInternalEvent);
            }
        } else {
            return;
        }
    }

    /** call the internalAfter method for all the event listeners
     * @param anInternalEvent= the internal event holding the info about the current internal event
     */
    public void onInternalAfter(SInternalEvent anInternalEvent) {
        if (isEventListener()) {
            Iterator<SEventListenerAdapter> i = fEventListenerSet.iterator();
            while (i.hasNext()) {
                i.next().internalAfter(anInternalEvent);
            }
        } else {
            return;
        }
    }

    /** set the focus to this control.
     * @return whether the focus has been set.
     */
    public boolean setFocus() {
        // first tell the parent component to set focus - this will mean the root siterator must set focus first.
        if (fParentComponentList.setFocus() == false) {
            return false;
        }
        // now get the parent to set its current focused child to this. All the setComponent will generate the focusLost and focusGained
        // at the correct point
        return fParentComponentList.setFocusToChild(this,true);
    }

    ;
    /** inform the component that it is the current focus component
     * SList uses this to ensure that the next key will be sent back to the correct list
     * the task version sends the message via speech.
     */
    abstract public void infoSwitch();
    public void info(){};

    /** is this component an event listener.
     * @return
     */
    public boolean isEventListener() {
        if (fEventListenerSet.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
    /** adds an event listener.
     * @param anEventListener - the event listener to add
     */
    public synchronized void addEventListener(SEventListenerAdapter aEventListener) {
        fEventListenerSet.add(aEventListener);
    }
    /** remove an event listener.
     * @param anEventListener - the event listener to remove
     */
    public synchronized void removeEventListener(SEventListenerAdapter aEventListener) {
        fEventListenerSet.remove(aEventListener);
    }
}
