package dalneNix.swing.touch;

import com.smardec.mousegestures.MouseGestures;
import com.smardec.mousegestures.MouseGesturesListener;

import core.support.TCBundleConfig;

import dalneNix.bundle.SGUIInteractionService;
import dalneNix.swing.SGridState;
import dalneNix.swing.SInputPanel;
import dalneNix.swing.TimedOperation;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import log.common.CascadingLoggerInterface;

import main.common.SGlobalInfo;
import main.kernal.SCommand;
import main.support.SRobotControl;

import speechController.hub.TCTTSHub;

/**
 * Intercepts mouse state to perform action.
 */

public class STouchProcessor implements MouseGesturesListener
{	
	private CascadingLoggerInterface log;
	// Self reference for singleton access
		private static STouchProcessor fTouchProcessor = null;
    /**
     * Bundle configuration instance.
     */
    private TCBundleConfig fBundleConfig;
	/**
	* Flag to allow the draw of keys on touch event.
	*/
	private boolean fKeysDrawEnabled = true;

	/**
	* Key size, read from the bundle configuration when available.
	*/
	private int fKeySize = 100;
		
    /**
     * Flag to turn on gestures.
     */
    private boolean fGesturesEnabled = true;
   	
	/**
	* Flag to draw the key grid on mouse press.
	*/
	private boolean fAutoGridPosition = true;

	/**
	* Flag if touch pad mode active.
	*/
	private boolean fTouchPadMode = true;
	/**
	* Flag if key action to be applied when mouse released on key. Otherwise on 
    * mouse click.
    */
	private boolean fActivateKeyOnRelease = true;

	/**
	*  Flag enables debugging gesture messages - verbose if set to true.
	*/
    private static final boolean DEBUG_GESTURES_ENABLED = false;
    
	private static final int MINIMUM_GESTURE_GRID = 50;
    
    /*
     * Reference to the input panel GUI object
     */  
    private SInputPanel fInputPanel;
    
    /**
	* Function key touch processor
	*/
	private SVKeyFunction fKeyFunction;
    
    /**
	* Up key touch processor
	*/
	private SVKeyUp fKeyUp;

    /**
	* Menu key touch processor
	*/
	private SVKeyMenu fKeyMenu;

    /**
	* Left key touch processor
	*/
	private SVKeyLeft fKeyLeft;

    /**
	* Select key touch processor
	*/
	private SVKeySelect fKeySelect;
   
    /**
	* Right key touch processor
	*/
	private SVKeyRight fKeyRight;
    
    /**
	* Modifier key touch processor
	*/
	private SVKeyModifier fKeyModifier;
    
    /**
	* Down key touch processor
	*/
	private SVKeyDown fKeyDown;
    
    /**
	* Focus key touch processor
	*/
	private SVKeyFocus fKeyFocus;

	private SVKey fKeyActive;

	private SVKey fPreviousKeyActive;
	private String fPreviousKeyActiveMessage = "";
	private String fPreviousGestureKeyActiveMessage = "";
	private SVKey fKeyExplored;
	private boolean fCancelledCommandSent = false;
	
    /**
     * Reference to gesture mouse event processor instance.
     */
    private SGestureMouseEventManipulator fGestureMouseEventManipulator;
    
 	/*
 	* Gesture processor
 	*/
 	private MouseGestures fMouseGestures;

	private GestureWithinLimitOperation fGestureWithinLimitOperation;
	
	private boolean fGestureWithinLimit = false;
	
	private String fGestureDetected;

	private boolean fMousedEnteredKey = false;

	private boolean fMousedEnteredPanel = false;
	private String fPreviousPanelMessage = "";

		/**
		*	For invoking operations other than a matched gesture state.
		*/
		private SOtherGestureDetectedProcessor fGestureActionSelector;
    /**
     * The last active mouse event.
     */
     private MouseEvent fPressedMouseEvent;
    
    /**
     * Flag when the draw screen action required;
     */
    private boolean fDrawScreenRequired = false;

	private boolean fGestureInProgress = false;
	
	private ActivateOperation fActivateOperation;

    private boolean fGestureProcessed = false;
	
	/**
	*	Flag if context help input mode active.
	*/
	private boolean fContextHelpInputMode = true;
    /**
    * Constructor.
    */

	private STouchProcessor(TCBundleConfig bundleConfig, SInputPanel inputPanel, CascadingLoggerInterface logger)
    {
		this.log = logger.clone(getClass());
        fBundleConfig = bundleConfig;
        fInputPanel = inputPanel;
        SRobotControl.getInstance(log).moveMouseScreenCentre();
        fActivateOperation = new ActivateOperation();
        fGestureActionSelector = new SOtherGestureDetectedProcessor(this, log);
        fGestureWithinLimitOperation = new GestureWithinLimitOperation();
 		fMouseGestures = new MouseGestures();
 		fMouseGestures.addMouseGesturesListener(this);
		fMouseGestures.setGridSize(MINIMUM_GESTURE_GRID);
        fGestureMouseEventManipulator = new SGestureMouseEventManipulator(this, log);
    }
	
	/**
	*	Singleton access.
	*/
	
	public static synchronized STouchProcessor getInstance(TCBundleConfig bundleConfig, SInputPanel inputPanel, CascadingLoggerInterface logger)
	{
		if (fTouchProcessor == null)
			fTouchProcessor = new STouchProcessor(bundleConfig, inputPanel, logger);
		return fTouchProcessor;
	}

	public static STouchProcessor getInstance()
	{
		return fTouchProcessor;
	}
    
    /**
	* Returns the flag is touch pad mode is activated - keys drawn when touch event.
	*@return Flag is touch pad mode.
	*/
	
	public boolean getTouchPadMode()
	{
		return fTouchPadMode;
	}
	
	/**
	* Returns the flag is touch keys to be drawn.
	*@return Flag keys to be drawn.
	*/
	
	public boolean getKeysDrawEnabled()
	{
		return fKeysDrawEnabled;
	}

    /**
    * Returns the key size.
    @return Key size
    */
    
    public int getKeySize()
    {
		try
		{
            // Find touch key size 
			String touchKeySize = fBundleConfig.getProperty("touchKeySize");
			if (touchKeySize != null)
			{
                // Valid size found - so use it
				fKeySize = Integer.parseInt(touchKeySize);
			}
		} 
		catch (Exception ex)
		{
			log.error("Error in getKeySize method:\n" + ex);
		}
		return fKeySize;
    }
	
	/**
	* Returns the flag indicating if gestures enabled.
	*@return Flag to indicate if gestures enabled.
	*/

	public boolean getGesturesEnabled()
	{
		return fGesturesEnabled;
	}
	
	/**
	* Returns the flag indicating if key activated on mouse released. Otherwise
    * activated on mouse clicked.
	*@return Flag to indicate if key activated on mouse released.
	*/

	public boolean getActivateKeyOnRelease()
	{
		return fActivateKeyOnRelease;
	}

    /**
     * Allows association of key function with mouse events.
     *@param keyFunction Function key instance.
     */
    
    public void setKeyFunction(SVKeyFunction keyFunction)
    {
		fKeyFunction = keyFunction;
    }
	
	/**
	* Returns the function key instance.
	*@return Function key instance.
	*/
	
	public SVKeyFunction getKeyFunction()
	{
		return fKeyFunction;
	}
	
	/**
     * Allows association of key function with mouse events.
     *@param keyUp Up key instance
     */

    public void setKeyUp(SVKeyUp keyUp)
    {
		fKeyUp = keyUp;
    }
    
	/**
     * Allows association of key function with mouse events.
     *@param keyMenu Menu key instance
     */
     
    public void setKeyMenu(SVKeyMenu keyMenu)
    {
		fKeyMenu = keyMenu;
    }

	/**
     * Allows association of key function with mouse events.
     *@param keyLeft Left key instance
     */
     
    public void setKeyLeft(SVKeyLeft keyLeft)
    {
		fKeyLeft = keyLeft;
    }

	/**
     * Allows association of key function with mouse events.
     *@param keySelect Select key instance
     */
     
    public void setKeySelect(SVKeySelect keySelect)
    {
		fKeySelect = keySelect;
    }

	public SVKeySelect getKeySelect()
	{
		return fKeySelect;

	}
    
	/**
     * Allows association of key function with mouse events.
     *@param keyRight Right key instance
     */
     
    public void setKeyRight(SVKeyRight keyRight)
    {
		fKeyRight = keyRight;
    }
    
	/**
     * Allows association of key function with mouse events.
     *@param keyModifier Modifier key instance
     */
     
    public void setKeyModifier(SVKeyModifier keyModifier)
    {
		fKeyModifier = keyModifier;
    }
	
	/**
	* Returns the modifier key reference.
	*@return Modifier key instance.
	*/
	
	public SVKeyModifier getKeyModifier()
	{
		return fKeyModifier;
	}
    
    /**
     * Allows association of key function with mouse events.
     *@param keyDown Down key instance
     */
     
    public void setKeyDown(SVKeyDown keyDown)
    {
		fKeyDown = keyDown;
		fKeyActive = fKeyDown;
    }
    
    /**
     * Allows association of key function with mouse events.
     *@param keyFocus Focus key instance
     */
     
    public void setKeyFocus(SVKeyFocus keyFocus)
    {
		fKeyFocus = keyFocus;
    }
	
	/**
	* Returns the focus key instance reference.
	*@return Focus key instance.
	*/
	
	public SVKeyFocus getKeyFocus()
	{
		return fKeyFocus;
	}
	
	/**
	* Sets the key active currently.
	*@param keyActive Active key instance.
	*/
	
	public void setKeyActive(SVKey keyActive)
	{
		fKeyActive = keyActive;
	}
	
	public void setPreviousKeyActive(SVKey previousKeyActive)
	{
		fPreviousKeyActive = previousKeyActive;
	}
	/**
	* Returns the previously active key instance.
	* @return Previously active key instance.
	*/
	
	public SVKey getPreviousKeyActive()
	{
		return fPreviousKeyActive;
	}


	public void keyMouseEntered(MouseEvent e, SVKey key)
	{
		fMousedEnteredPanel = false;
		fMousedEnteredKey = true;
		fKeyExplored = key;
		fPreviousKeyActiveMessage = "";
	}
	
	public void keyMouseExited(MouseEvent e, SVKey key)
	{
		fMousedEnteredKey = false;
	}
	public void keyMouseClicked(MouseEvent e, SVKey key)
	{
		if (!fActivateKeyOnRelease)
			selectKeyAction();
	}

	private void selectKeyAction()
	{
		TCTTSHub.cancel();
		if (fKeyActive == null)
		{
				TCTTSHub.speakAsyncAlways("No key active");
				return;
		}
		if (fKeyActive instanceof SVKeyFunction)
		{
				fKeyModifier.setModifierParameters(SGridState.Modifiers.NONE);
				fKeyFunction.nextFunction(SGridState.getFunction());
				TCTTSHub.speakAsyncAlways(fKeyActive.getName() + " " + fKeyFunction.getSpeechText());
			return;
		}
		if (fKeyActive instanceof SVKeyModifier)
		{
				fKeyFunction.setFunctionParameters(SGridState.Functions.NONE);
				fKeyModifier.nextModifier(SGridState.getModifier());
				TCTTSHub.speakAsyncAlways(fKeyActive.getName() + " " + fKeyModifier.getSpeechText());
			return;
		}
		SCommand command = STouchCommandGenerator.keyClickToCommand(fKeyActive, SGridState.getFunction(), SGridState.getModifier());
		
		if (command != null)
		{
			SGUIInteractionService.getInstance().process(command);
		}
		// Reset the modifier unless the focus key is used with shift
		if (fKeyActive instanceof SVKeyFocus)
		{
			if (SGridState.getModifier().equals(SGridState.Modifiers.SHIFT))
				return;
		}
		fKeyModifier.setModifierParameters(SGridState.Modifiers.NONE);
	}

	public void keyMousePressed(MouseEvent e, SVKey key)
	{
		if (fAutoGridPosition)
        	fDrawScreenRequired = true;
		fKeyExplored = key;
	}
	
	public void keyMouseReleased(MouseEvent e, SVKey key)
	{
        fDrawScreenRequired = false;
		fCancelledCommandSent = false;
		fPreviousKeyActiveMessage = "";
		if (!fActivateKeyOnRelease)
			return;
		if (!fMousedEnteredKey && !fMousedEnteredPanel)
			return;
		if (fGestureWithinLimit || fGestureInProgress || fGestureProcessed)
			return;
		selectKeyAction();
	}
	
	public void keyMouseMoved(MouseEvent e, SVKey key)
	{
		
	}

	private boolean isKeyActiveChanged()
	{
		if ((fKeyActive == null) && (fKeyExplored == null))
			return false;
		if ((fKeyActive == null)&& (fKeyExplored != null))
			return true;
		if ((fKeyActive != null)&& (fKeyExplored == null))
			return true;
		 if (!fKeyActive.equals(fKeyExplored))
				return true;
		return false;

	}
    public void keyMouseDragged(MouseEvent e, SVKey key)
    {
        if (fGestureWithinLimit)
        	return;
		if (fDrawScreenRequired)
		{
			fPressedMouseEvent = e;
        	drawScreen();
		}
		if (isKeyActiveChanged())
		{
			fPreviousKeyActive = fKeyActive;
			fKeyActive = fKeyExplored;
		}
		if ((!fMousedEnteredPanel)  && (fKeyActive != null))
		{
			String keyActiveMessage = fKeyActive.getSpeechText();
			if (fKeyActive instanceof SVKeyModifier || fKeyActive instanceof SVKeyFunction)
				keyActiveMessage = fKeyActive.getName() + " " + keyActiveMessage;
			if (!fPreviousKeyActiveMessage.equals(keyActiveMessage))
			{
				fPreviousKeyActiveMessage = keyActiveMessage;
				applyCancelCommand();
				TCTTSHub.cancel();
				TCTTSHub.speakAsyncAlways(keyActiveMessage);
			}
            return;
		}
        
		String keyActiveMessage = "No key active";
        if (fMousedEnteredPanel)
        {
			fKeyActive = null;
			keyActiveMessage = "Panel";
		}
		if (!fPreviousKeyActiveMessage.equals(keyActiveMessage))
		{
			fPreviousKeyActiveMessage = keyActiveMessage;
			TCTTSHub.cancel();
			TCTTSHub.speakAsyncAlways(keyActiveMessage);
		}
    }

	public void applyCancelCommand()
	{
		if (!fCancelledCommandSent)
		{
			final char COMMAND_APPLY_ACTION_CANCELLED = '\u0001'; 
			SCommand command = STouchCommandGenerator.makeTouchCommand(COMMAND_APPLY_ACTION_CANCELLED);
			if (command != null)
			{
				SGUIInteractionService.getInstance().process(command);
			}
			fCancelledCommandSent = true;
		}
	}
	
	public void panelMouseEntered(MouseEvent e)
	{
		fMousedEnteredPanel = true;
		fMousedEnteredKey = false;
		fPreviousKeyActiveMessage = "";		
	}
	
	public void panelMouseExited(MouseEvent e)
	{
		fMousedEnteredPanel = false;
		fPreviousKeyActiveMessage = "";		
	}

	public void panelMousePressed(MouseEvent e)
	{
		if (fAutoGridPosition)
        	fDrawScreenRequired = true;
	}
	
	public void panelMouseReleased(MouseEvent e)
	{
        fDrawScreenRequired = false;
		fCancelledCommandSent = false;
		fPreviousKeyActiveMessage = "";
		if (!fActivateKeyOnRelease)
			return;
		if (!fMousedEnteredKey && !fMousedEnteredPanel)
			return;
		if (fGestureWithinLimit || fGestureInProgress || fGestureProcessed)
			return;
		selectKeyAction();
	}

	public void panelMouseClicked(MouseEvent e)
	{
		if (!fActivateKeyOnRelease)
			selectKeyAction();
	}
	
	public void panelMouseMoved(MouseEvent e)
	{
	}

    public void panelMouseDragged(MouseEvent e)
    {
		if (fGestureWithinLimit)
			return;
		if (fMousedEnteredPanel)
		{
			if (fDrawScreenRequired)
			{
				fPressedMouseEvent = e;
				drawScreen();
				keyMouseDragged(e, null);
				return;
			}
			fKeyActive = null;
			String message = "Panel";
			if (!(message.equals(fPreviousPanelMessage)))
			{
				fPreviousPanelMessage = message;
				TCTTSHub.cancel();
				TCTTSHub.speakAsyncAlways(message);    
			}
		}
		else if (fMousedEnteredKey)
		{
			fPreviousPanelMessage = "";
			keyMouseDragged(e, null);
		}
		else
		{
			fKeyActive = null;
			String message = "Outside panel";
			if (!(message.equals(fPreviousPanelMessage)))
			{
				fPreviousPanelMessage = message;
				TCTTSHub.cancel();
				TCTTSHub.speakAsyncAlways(message);    
			}
		}
    }
    
	/**
	* Start to process gestures as required - starts on mouse pressed.
	*/
	
	public void startProcessingGesture(MouseEvent e)
	{
		debugGestureMessage("startProcessingGesture");
		fGestureWithinLimit = true;
		fGestureDetected = null;
		fGestureInProgress = true;
		fGestureProcessed = false;
		fGestureWithinLimitOperation.start(750);
		processGesture(e);
	}
	
	/**
	* Complete processing gestures as required - completes on mouse released.
	*/
	public void completeProcessingGesture(MouseEvent e)
	{
		debugGestureMessage("completeProcessingGesture");
 		fMouseGestures.completeProcessing();
		if (fGestureWithinLimit)
		{
			debugGestureMessage("Gessture within limit");
			if (fGestureDetected != null)
			{
		        fGestureProcessed = true;
				processGestureDetected();
			}
			else
				debugGestureMessage("Gesture not detected");
		}
		fGestureWithinLimit = false;
		fGestureDetected = null;
		fGestureInProgress = false;
	}
	
	/**
  	* Used when mouse pressed and client will respond with processMouseEvent.
  	*/
  
  	public void processGesture(MouseEvent e)
    {
		if (fGestureWithinLimit)
			fMouseGestures.processMouseEvent(e);
    }
	
	/**
	* Gesture movement recognised.
	* @param currentGesture Current gesture as string.
	*/
	
	public void gestureMovementRecognized(String currentGesture) 
	{
		// Hold gesture candidate governed by a fixed interval. Refresh it
		// as long as there is no period of inaction over this interval.
		fGestureWithinLimitOperation.cancel();
		fGestureWithinLimitOperation.start(500);
	}
	
	/**
	* Process the gesture string.
  	* @param gesture Gesture string for processing.
  	*/
  
   	public void processGesture(String gesture)
   	{
		fGestureDetected = gesture;
   	}  
    /**
	*	Draw the key grid on the input panel.
	*/ 	
    public void drawScreen()
    {
        if (!fKeysDrawEnabled)
        {
        	fDrawScreenRequired = false;
        	return;
       	}
        if (fPressedMouseEvent == null)
            return;
        if (!(fPressedMouseEvent.getSource() instanceof Component))
            return;
        fDrawScreenRequired = false;
        // Draw the key locator grid at the mouse screen position
		Point mouseEventPoint = fPressedMouseEvent.getPoint();
        SwingUtilities.convertPointToScreen(mouseEventPoint, (Component) fPressedMouseEvent.getSource());
        fInputPanel.drawScreen(mouseEventPoint.x, mouseEventPoint.y);
		fKeyExplored = fKeySelect;
		fPreviousKeyActiveMessage = "";
    }
	
	/**
	* Key action speaks out if exists. If it does not speak out inform no key active
	* and gesture invokes a key which is not made active (so invoking keys inadvertently prevented)
	*@param prefixMessage Prefix message before key action message.
	*@param suffixMessage Suffix message after key action message.
	*@param speakAlways Flag if utterance always spoken.
	* @param speakActive Flag is if active prefixed to key name message.
	*/
	
	public void gestureKeyActiveMessage(String prefixMessage, String suffixMessage, boolean speakAlways, boolean speakActive)
	{	 
		if (fKeyActive == null)
		{
				TCTTSHub.cancel();
				TCTTSHub.speakAlways((prefixMessage + " No key active " + suffixMessage).trim());
				fPreviousGestureKeyActiveMessage = "";
			return;
		}
		String keyActiveMessage = fKeyActive.getName();
		fPreviousKeyActiveMessage = keyActiveMessage;
		if (!(keyActiveMessage.equals(fPreviousGestureKeyActiveMessage)) || speakAlways)
		{
				TCTTSHub.cancel();
				if (speakActive)
				{
					TCTTSHub.speakAlways((prefixMessage + " " + keyActiveMessage + " active" + " " + suffixMessage).trim());
					
				}
				else
					TCTTSHub.speakAlways((prefixMessage + " " + keyActiveMessage + " " + suffixMessage).trim());
		}
		fPreviousGestureKeyActiveMessage = keyActiveMessage;
	}
	
	public void gestureHelpMessage()
	{	
		TCTTSHub.cancel();
		if (fKeyActive == null)
		{
			TCTTSHub.speakAsyncAlways("No key active. With no active key, invoking accidently  keys by tapping is prevented");
			return;
		}
		TCTTSHub.speakAlways("Invoke the " + fKeyActive.getName() + " key and make it active");
	}

	/**
	* Process the detected gesture.
	*/
	
	private void processGestureDetected()
	{
		fContextHelpInputMode = SGlobalInfo.getContextHelpInputMode();
		TCTTSHub.cancel();
		applyCancelCommand();
		boolean usedGestureFound = false;
		if (fGestureDetected.equals("UL"))
		{
			fKeyActive = fKeyFunction;
			if (!fContextHelpInputMode)
				selectKeyAction();
			else
			{
				TCTTSHub.cancel();
				TCTTSHub.speakAlways("Invoke the Function key to cycle between Functions. Make the Function key active");
			}
			return;
		}
		if  (fGestureDetected.equals("U"))
		{
			fKeyActive = fKeyUp;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("UR"))
		{
			fKeyActive = fKeyMenu;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("L"))
		{
			fKeyActive = fKeyLeft;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("UD"))
		{
			fKeyActive = fKeySelect;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("R"))
		{
			fKeyActive = fKeyRight;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("DL"))
		{
			fKeyActive = fKeyModifier;
			if (!fContextHelpInputMode)
				selectKeyAction();
			else
			{
				TCTTSHub.cancel();
				TCTTSHub.speakAlways("Invoke the Modifier key to cycle between Modifiers. Make the Modifier key active");
			}
			return;
		}
		else if  (fGestureDetected.equals("D"))
		{
			fKeyActive = fKeyDown;
			usedGestureFound = true;
		}
		else if  (fGestureDetected.equals("DR"))
		{
			fKeyActive = fKeyFocus;
			usedGestureFound = true;
		}
		if (usedGestureFound)
		{
			if (fKeyActive == null)
				return;
			if (!fContextHelpInputMode)
			{    
				gestureKeyActiveMessage("", "", false, false);
				selectKeyAction();
			}
			else
			{
				gestureHelpMessage();
				TCTTSHub.speakAsyncAlways("For context key information use the on-screen interaction");
			}
		}
		else if  (fGestureDetected.equals("UDU"))
		{
			fKeyActive = fKeySelect;
			TCTTSHub.cancel();
			if (!fContextHelpInputMode)
			{
				TCTTSHub.speakAlways("Favourites");
				final char COMMAND_SHOW_FAVOURITES = '\u001d'; 
				SCommand command = STouchCommandGenerator.makeTouchCommand(COMMAND_SHOW_FAVOURITES);
				if (command != null)
				{			
					SGUIInteractionService.getInstance().process(command);
				}
			}
			else
					TCTTSHub.speakAsyncAlways("Start a media task if required, move the focus to the  Favourites tree node in the library, make the Select key active");
		}
		else if (!fGestureActionSelector.processGestureDetected(fGestureDetected, fContextHelpInputMode))
			TCTTSHub.speakAlways("Gesture not in use: " +fGestureDetected);
	}
	
	/**
	*	Output debug message if gesture message debugging enabled.
	*/
	
	private void debugGestureMessage(String message)
	{
		if (DEBUG_GESTURES_ENABLED)
			System.out.println(message);
	}
		
	/**
	*	Internal class for gesture operation.
	*/
	
	private class ActivateOperation extends TimedOperation
	{
		public void action()
		{
		}
	}
	
	/**
	*	Internal class for gesture operation.
	*/
	
	private class GestureWithinLimitOperation extends TimedOperation
	{
		public void action()
		{
			fGestureWithinLimit = false;
		}
	}
}
