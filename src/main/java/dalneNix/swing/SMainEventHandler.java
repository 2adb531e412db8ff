package dalneNix.swing;

import core.TCOperationInterface;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.keyboard.SKeyCommandGenerator;

import java.awt.event.KeyEvent;

import log.common.CascadingLoggerInterface;

import main.common.SGlobalInfo;
import main.kernal.SCommand;
import main.kernal.SDelayedOperationInterface;

import speechController.hub.TCTTSHub;

/**
 * Turns frame key and focus events into commands. Delayed timer operations settle Alt, Ctrl/Shift
 * and focus changes before acting on them.
 */
public class SMainEventHandler {
	private CascadingLoggerInterface			log;

	private SKeyCommandGenerator					fKeyCommandGenerator;

	private boolean								fStarted = false;
	/**
	 * Presses not yet matched by a release. The count never drops below zero and is reset to zero
	 * when focus is lost.
	 */
	private int									fThisWindowKeyPressed = 0;
	private boolean								fIgnoreKeyEvents = false;
	private boolean								fWindowClosing = false;

	private SDelayedOperationInterface				fCtrlShiftTimer;
	private CtrlShiftOperation					fCtrlShiftOperation;
	private KeyEvent								fReleaseKeyEvent;
	private SDelayedOperationInterface				fAltTimer;
	private AltOperation							fAltOperation;
	private KeyEvent								fAltKeyEvent;
	private boolean								fAltKeyPressed = false;
	private boolean								fAltPlusKeyPressed = false;
	private SDelayedOperationInterface				fFocusTimer;
	private FocusOperation						fFocusOperation;
	private boolean								fLostFocusMessageAnnounced = false;
	private boolean								fPreventLostFocusMessage = false;

	private SDelayedOperationInterface				fEnableEventsTimer;
	private EnableEventsOperation					fEnableEventsOperation;
	private boolean								fF10Pressed = false;

	public SMainEventHandler(CascadingLoggerInterface logger) {
	log = logger.clone(SMainEventHandler.class);

		fKeyCommandGenerator = new SKeyCommandGenerator(log);

		fCtrlShiftTimer = SGUIInteractionService.getInstance().getNewDelayedOperationTimer();
		fCtrlShiftOperation = new CtrlShiftOperation();
		fAltTimer = SGUIInteractionService.getInstance().getNewDelayedOperationTimer();
		fAltOperation = new AltOperation();
		fFocusTimer = SGUIInteractionService.getInstance().getNewDelayedOperationTimer();
		fFocusOperation = new FocusOperation();
		fEnableEventsTimer = SGUIInteractionService.getInstance().getNewDelayedOperationTimer();
		fEnableEventsOperation = new EnableEventsOperation();
	}


	public void windowClosing()
	{
		fWindowClosing = true;
		fIgnoreKeyEvents = true;

		log.notify("User Shutdown by closing window");

		SGUIInteractionService.getInstance().getFrameworkShutdown().onFrameworkShutdown();
	}


	/**
	 * The first call only sets fStarted. Later calls either announce regained focus, if the lost
	 * message went out, or stop the pending lost message. Key events are re-enabled after a delay
	 * of 500 whatever happens.
	 */
	public void focusGained()
	{
		try {
			// There is no point in allowing contact with the system while the shutdown is in progress
			if (!SGUIInteractionService.getInstance().getFrameworkShutdown().getShuttingDownStatus()) {
				if (fStarted) {
					if (fLostFocusMessageAnnounced) {
						// Announce this only once
						if (SGlobalInfo.isFocusMessageAllowed()) {
							SGlobalInfo.focusMessage(true);
						}
					}
					else {
						// Prevent any lost focus message being issued
						fPreventLostFocusMessage = true;
					}
				}
				else {
					// By pass the first initial focus event needed to setup the gain to lost focus relationship
					fStarted = true;
				}
			}
		}
		catch (Exception e) {
			// Ignored - key events are re-enabled below
		}
		finally {
			// Put a delay on to allow the keyboard to clear
			fEnableEventsTimer.action(500, fEnableEventsOperation, '\001', '\001', null, false);
		}
	}


	/**
	 * The lost focus message is only announced after a delay of 1000, and only if focus is not
	 * regained first. All key state is cleared even if the shutdown check throws.
	 */
	public void focusLost()
	{
		try {
			// There is no point in allowing contact with the system while the shutdown is in progress
			if (!SGUIInteractionService.getInstance().getFrameworkShutdown().getShuttingDownStatus()) {
				fPreventLostFocusMessage = false;
				fLostFocusMessageAnnounced = false;
	
				fFocusTimer.action(1000, fFocusOperation, '\001', '\001', null, false);
			}
		}
		catch (Exception e) {
			// Ignored - the key state is reset below
		}
		finally {
			// Turn off any change of events
			fThisWindowKeyPressed = 0;
			fIgnoreKeyEvents = false;
			fAltKeyPressed = false;
			fAltPlusKeyPressed = false;
	
			// Clear any special key events
			fReleaseKeyEvent = null;
			fAltKeyEvent = null;

			// Reset any change of character so far now we have lost focus
			fKeyCommandGenerator.reset();
		}
	}


	public void keyPressed(KeyEvent keyEvent) {

		if (fIgnoreKeyEvents) {
			return;
		}

		// Increment the number of key presses so far
		fThisWindowKeyPressed++;

		// Do not issue a key press for the num lock key
		if (keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK) {
			fKeyCommandGenerator.keyPressed(keyEvent);
		}
	}


	public void keyReleased(KeyEvent keyEvent) {

		if (fIgnoreKeyEvents) {
			return;
		}

		if (keyEvent == null) {
			return;
		}

		// Do not issue a key release for the num lock key
		if (keyEvent.getKeyCode() != KeyEvent.VK_NUM_LOCK) {

			// Decrement the number of keys pressed
			// Is this the shift key / ctrl key / numpad 0
			if (fThisWindowKeyPressed <= 0 && keyEvent.getKeyCode() != KeyEvent.VK_SHIFT && keyEvent.getKeyCode() != KeyEvent.VK_CONTROL && keyEvent.getKeyCode() != KeyEvent.VK_NUMPAD0) {
				// Ignore invalid key event
				return;
			}

			fThisWindowKeyPressed--;
			if (fThisWindowKeyPressed < 0) {
				fThisWindowKeyPressed = 0;
			}

			// Shift, Ctrl and numpad 0 releases are held for a delay of 50. CtrlShiftOperation
			// converts whichever release is stored when it runs.
			if (keyEvent.getKeyCode() == KeyEvent.VK_SHIFT || keyEvent.getKeyCode() == KeyEvent.VK_CONTROL || keyEvent.getKeyCode() == KeyEvent.VK_NUMPAD0) {
				fReleaseKeyEvent = keyEvent;

				// Is this a quick CTRL + SHIFT request
				fCtrlShiftTimer.action(50, fCtrlShiftOperation, '\001', '\001', null, false);
			}
			else {
				SCommand command = fKeyCommandGenerator.keyReleasedToCommand(keyEvent);

				if (command != null) {
					SGUIInteractionService.getInstance().process(command);
				}
			}
		}
	}


	/**
	 * Every call first clears the ignore flag, unless the window is closing. Returning false lets
	 * the event go on to the frame's key listener, where a flag set here drops it.
	 */
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		fIgnoreKeyEvents = fWindowClosing;

		// Check for F10 which is a toggle key
		if (keyEvent.getKeyCode() == KeyEvent.VK_F10) {
			// Each F10 event, press or release, flips the toggle. The first becomes a press and
			// the next becomes a release, whatever the event's own type.
			fF10Pressed = !fF10Pressed;
			
			// Issue F10 as a press or a release
			if (fF10Pressed) {
				keyPressed(keyEvent);
			}
			else {
				keyReleased(keyEvent);
			}

			return true;
		}
		else {
			fF10Pressed = false;
		}

		// Check for alt press
		if (keyEvent.getKeyCode() == KeyEvent.VK_ALT) {
			// Alt press: a press is sent at once. The next Alt event is held for 200 and released
			// by AltOperation. If another key arrived in between, key events are ignored instead.
			if (fAltPlusKeyPressed) {
				// Ignore all events for the moment
				fAltKeyPressed = false;
				fAltPlusKeyPressed = false;
				fIgnoreKeyEvents = true;

				// Cancel after 2 seconds
				fEnableEventsTimer.action(2000, fEnableEventsOperation, '\001', '\001', null, false);

				return false;
			}
			else
			if (fAltKeyPressed) {
				// Possible alt and tab so pause action taking until we are sure alt/tab is not pressed
				fAltKeyEvent = keyEvent;
	
				// Is this a quick alt key request
				fAltTimer.action(200, fAltOperation, '\001', '\001', null, false);

				// Flag the key as being consumed - so that is not given to the underlying OS
				return true;
			}
			else {
				// Non system key received just pass it into the system
				fAltKeyPressed = true;

				keyPressed(keyEvent);
				
				// Mark as consumed
				return true;
			}
		}
	
		// Check for special combinations to be ignored by the framework
		if (fAltKeyPressed) {
			// Any other key while Alt is down, such as Tab, sets the ignore flag and re-arms the
			// enable timer.
			fAltPlusKeyPressed = true;

			// Ignore all events for the moment
			fIgnoreKeyEvents = true;

			// Cancel after 2 seconds
			fEnableEventsTimer.action(2000, fEnableEventsOperation, '\001', '\001', null, false);

			return false;
		}

		// No alt down anymore
		fAltKeyPressed = false;
		fAltPlusKeyPressed = false;

		return false;
	}


	private class EnableEventsOperation implements TCOperationInterface {
		public boolean action() {
			// Allow further key events
			fIgnoreKeyEvents = false;
			fAltKeyPressed = false;
			fAltPlusKeyPressed = false;

			return true;
		}
	}


	private class AltOperation implements TCOperationInterface {
		public boolean action() {
			
			// Clear any combinations waiting
			fAltKeyPressed = false;
			// Modifier state in the generator is cleared before the held Alt release is issued.
			fKeyCommandGenerator.setCtrlNumpadKey(false);
			fKeyCommandGenerator.setShiftStandardKey(false);
			fKeyCommandGenerator.setCtrlStandardKey(false);
			
			// Issue the last alt event
			keyReleased(fAltKeyEvent);

			return true;
		}
	}


	private class CtrlShiftOperation implements TCOperationInterface {
		public boolean action() {
			// Is there a key release waiting to be processed
			if (fReleaseKeyEvent == null) {
				// Do nothing
				return false;
			}

			SCommand command = fKeyCommandGenerator.keyReleasedToCommand(fReleaseKeyEvent);

			if (command != null) {
				// Turn off  any voicing which may be going on
				TCTTSHub.cancel();
				
				SGUIInteractionService.getInstance().process(command);
			}

			return true;
		}
	}


	private class FocusOperation implements TCOperationInterface {
		public boolean action() {
			
			// This flag is set when focus is regained before the delay expires.
			if (fPreventLostFocusMessage) {
				// Focus was regained before the delay expired
				return true;
			}

			// Prevent another lost focus message
			fLostFocusMessageAnnounced = true;
			
			// Announce this only once
			if (SGlobalInfo.isFocusMessageAllowed()) {
				SGlobalInfo.focusMessage(false);
			}

			return true;
		}
	}

}
