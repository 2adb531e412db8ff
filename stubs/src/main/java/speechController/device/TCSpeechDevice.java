package speechController.device;

/**
 * STAND-IN for the speech and sound device (the text-to-speech engine and the
 * system beep), which is not rebuilt here. Each utterance and each beep is
 * written as one line on standard output, so a run can be read. It keeps the
 * rate and volume that the speech keys change.
 */
public class TCSpeechDevice {

	public static final int DEFAULT_RATE = 5;
	public static final int DEFAULT_VOLUME = 80;

	private static final TCSpeechDevice fInstance = new TCSpeechDevice();

	private int fRate = DEFAULT_RATE;
	private int fVolume = DEFAULT_VOLUME;

	public static TCSpeechDevice getInstance() {
		return fInstance;
	}

	public synchronized void speak(String text) {
		System.out.println("[speech] " + text);
	}

	public synchronized void beep() {
		System.out.println("[beep]");
	}

	/** Stops the utterance being spoken; a printed line is already complete. */
	public void cancel() {
	}

	public int getRate() {
		return fRate;
	}

	public void setRate(int rate) {
		fRate = rate;
	}

	public int getVolume() {
		return fVolume;
	}

	public void setVolume(int volume) {
		fVolume = volume;
	}
}
