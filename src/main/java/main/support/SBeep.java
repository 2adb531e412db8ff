package main.support;

import speechController.device.TCSpeechDevice;

/** The short sound that tells the user a key did nothing. */
public class SBeep {

	public static void beep() {
		TCSpeechDevice.getInstance().beep();
	}
}
