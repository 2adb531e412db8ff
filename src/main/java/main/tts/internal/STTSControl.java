package main.tts.internal;

import main.kernal.SCommand;
import main.tts.STTSControlInterface;

import speechController.hub.TCTTSHub;

/**
 * Handles the speech keys (F5, F6 and their Ctrl forms): slower, faster,
 * softer and louder, speaking the new setting.
 */
public class STTSControl implements STTSControlInterface {

	private static final int MAX_RATE = 10;
	private static final int VOLUME_STEP = 10;

	//singleton pattern
	private static STTSControlInterface fTTSControl;

	private STTSControl() {
	}

	public synchronized static STTSControlInterface getInstance() {
		if (fTTSControl == null) {
			fTTSControl = new STTSControl();
		}
		return fTTSControl;
	}

	@Override
	public synchronized boolean process(SCommand command) {
		switch (command.function) {
			case 0x0b:
				TCTTSHub.setRate(Math.max(0, TCTTSHub.getRate() - 1));
				speakRate("Speech slower");
				return true;
			case 0x0c:
				TCTTSHub.setRate(Math.min(MAX_RATE, TCTTSHub.getRate() + 1));
				speakRate("Speech faster");
				return true;
			case 0x0d:
				TCTTSHub.setVolume(Math.max(VOLUME_STEP, TCTTSHub.getVolume() - VOLUME_STEP));
				speakVolume("Speech softer");
				return true;
			case 0x0e:
				TCTTSHub.setVolume(Math.min(100, TCTTSHub.getVolume() + VOLUME_STEP));
				speakVolume("Speech louder");
				return true;
			case 0x02:
				// the end command of a delayed announcement (internal) ends here
				return command.type == '\u0002';
			default:
				return false;
		}
	}

	private void speakRate(String change) {
		TCTTSHub.cancel();
		TCTTSHub.speakAlways(change + ", rate " + TCTTSHub.getRate());
	}

	private void speakVolume(String change) {
		TCTTSHub.cancel();
		TCTTSHub.speakAlways(change + ", volume " + TCTTSHub.getVolume() + " percent");
	}
}
