/*
 * Asks the user to type a value for one named variable, hands the trimmed text to the conversion
 * object passed in, and ends the task with true. Cancelling ends it with false. The caption speaks
 * the variable name through STTSFormat, so "x_1" is read as "x underline 1".
 */
package garbeRio;

import main.common.SGlobalInfo;
import main.hub.STTSControlHub;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCEdit;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

public class STValueEntry extends STask {
	private SValueConversionInterface fValueConversion;
	private String fVariableName;
	private SCEdit fedEnterValue;

	public STValueEntry(SInterface sInterface, SValueConversionInterface valueConversion, String variableName) {
		super(sInterface);
		
		fInterface = sInterface;
		fValueConversion = valueConversion;
		fVariableName = variableName;
		
		start();
	}
 
	@Override
	protected void initialize() {
		// The tip is spoken only when text echo is off and the tip level is anything other than
		// "none".
		if (STTSControlHub.getTextEchoMode() == false) {
			if (SGlobalInfo.getTipLevel().equals("none") == false) {
				TCTTSHub.speak("Tip. Text echo is off");
			}
		}
			
		setCaption("Enter");
		setContext("tValueEntry");
		
		fedEnterValue = new SCEdit();
		fedEnterValue.setCaption("Type numeric value for variable " + 
				(new STTSFormat()).formatTextForSpeech(fVariableName) + ". ");
		fedEnterValue.setContext("edEnterValue");

		addControl(fedEnterValue);

		SMenuList mnlCustom = new SMenuList(this);

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK - end task");
		mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				// The return value starts as false, so an empty entry, which returns early without
				// closing, leaves the task open and not successful.
				setReturnValue(false);
				
				String valueString = fedEnterValue.getText().trim();
				if (valueString.length() == 0) {
					// This spoken prompt uses the raw variable name, not the speech-formatted one
					// used in the caption.
					TCTTSHub.speakAlways("No value found, type a numerical value for variable " +
							fVariableName + " or cancel the calculation from the menu");
					
					return;
				}

				TCTTSHub.setSpeak(false);
				// The text goes to the conversion object as it is. A true result here only means a
				// non-empty value was entered.
				fValueConversion.stringToValueDouble(valueString);
				
				setReturnValue(true);
				close();
			}

		});
		mnlCustom.add(mniOK);

		SMenuItem mniCancel = new SMenuItem();
		mniCancel.setCaption("Cancel calculation - end task");
		mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				TCTTSHub.setSpeak(false);
				
				setReturnValue(false);
				close();
			}

		});
		mnlCustom.add(mniCancel);

		SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
		menu.setCustomExitMenuList(mnlCustom);
		menu.setInitialIndexOffsetFromEnd(-1);

		setMenu(menu);

		registerDefaultEscapeComponent(mniCancel);
		registerDefaultActivateComponent(mniOK);
	}

}
