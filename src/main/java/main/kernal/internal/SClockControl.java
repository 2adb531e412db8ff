package main.kernal.internal;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import main.hub.SDelayedSpeechHub;
import main.kernal.SClockControlInterface;
import main.kernal.SCommand;

public class SClockControl implements SClockControlInterface {
	//singleton pattern
	private static SClockControlInterface fClockControl = null;
	
	private SClockControl() {
	}

	public synchronized static SClockControlInterface getInstance() {
		if (fClockControl == null) {
			fClockControl = new SClockControl();
		}
		return fClockControl;
	}

	@Override
	/**
	 * Speaks the current time or date if the command asks for it
	 */
	public synchronized boolean process(SCommand command) {

		if (command.function == '%') {
			Date time = new Date();

			// Times are formatted in the English locale
			DateFormat timeFormatter = DateFormat.getTimeInstance(
					DateFormat.SHORT, Locale.ENGLISH);
			String message = timeFormatter.format(time);

			int KSpeechDelay = 250;
			SDelayedSpeechHub.speak(	KSpeechDelay, 
										message,
										'\u0001', 
										'\u0002');
			return true;
		}

		if (command.function == '&') {
			Date today = new Date();

			// Dates are formatted in the English locale
			DateFormat dateFormatter = DateFormat.getDateInstance(
					DateFormat.FULL, Locale.ENGLISH);
			String message = dateFormatter.format(today);

			int KSpeechDelay = 250;
			SDelayedSpeechHub.speak(	KSpeechDelay, 
										message,
										'\u0001', 
										'\u0002');
			return true;
		}
		return false;
	}

}
