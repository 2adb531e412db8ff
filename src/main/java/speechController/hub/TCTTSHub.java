package speechController.hub;

import java.util.LinkedList;

import speechController.device.TCSpeechDevice;

/**
 * Everything the program says goes through here. Texts are queued and voiced
 * in order by the speech device on a speaker thread; speak waits until its
 * text has been voiced, speakAsync returns at once. Speech can be switched off
 * (the "Always" variants speak anyway), and switching and cancelling can be
 * locked while the program must be heard.
 */
public class TCTTSHub {

	private static final Object fLock = new Object();
	private static final LinkedList<String> fQueue = new LinkedList<String>();
	private static final TCSpeechDevice fDevice = TCSpeechDevice.getInstance();
	private static Thread fSpeaker;
	private static boolean fSpeaking = false;

	private static boolean fSpeak = true;
	private static boolean fMuted = false;
	private static boolean fSetSpeakAndCancelDisabled = false;
	private static boolean fAutoSpeak = false;
	private static String fLastMessage = "";

	public static void speak(String text) {
		if (fSpeak) {
			speakAlways(text);
		}
	}

	public static void speakAlways(String text) {
		speakAsyncAlways(text);
		waitForSpeech();
	}

	public static void speakAsync(String text) {
		if (fSpeak) {
			speakAsyncAlways(text);
		}
	}

	public static void speakAsyncAlways(String text) {
		if (text == null || fMuted) {
			return;
		}
		synchronized (fLock) {
			fQueue.add(text);
			fLastMessage = text;
			if (fSpeaker == null) {
				fSpeaker = new Thread(new Speaker(), "TCTTSHub speaker");
				fSpeaker.setDaemon(true);
				fSpeaker.start();
			}
			fLock.notifyAll();
		}
	}

	/** Speaks the text letter by letter. */
	public static void speakSpell(String text) {
		StringBuilder spelled = new StringBuilder();
		for (char letter : text.toCharArray()) {
			spelled.append(letter).append(' ');
		}
		speak(spelled.toString().trim());
	}

	/** Speaks the last message of the program; nothing is spoken after it. */
	public static void speakShutdownAndMute(String text) {
		speakAlways(text);
		fMuted = true;
	}

	public static void cancel() {
		if (fSetSpeakAndCancelDisabled) {
			return;
		}
		synchronized (fLock) {
			fQueue.clear();
			fLock.notifyAll();
		}
		fDevice.cancel();
	}

	public static void setSpeak(boolean speak) {
		if (!fSetSpeakAndCancelDisabled) {
			fSpeak = speak;
		}
	}

	public static boolean getSpeak() {
		return fSpeak;
	}

	/** While disabled, setSpeak and cancel are ignored. */
	public static void disableSetSpeakAndCancel(boolean disable) {
		fSetSpeakAndCancelDisabled = disable;
	}

	/** As disableSetSpeakAndCancel(disable), giving a sound signal when asked. */
	public static void disableSetSpeakAndCancel(boolean disable, boolean soundSignal) {
		disableSetSpeakAndCancel(disable);
		if (soundSignal) {
			fDevice.beep();
		}
	}

	/** Waits until everything queued has been voiced. */
	public static void waitForSpeech() {
		synchronized (fLock) {
			while (!fQueue.isEmpty() || fSpeaking) {
				try {
					fLock.wait();
				} catch (InterruptedException ex) {
					return;
				}
			}
		}
	}

	public static void enableAutoSpeak(boolean enable) {
		fAutoSpeak = enable;
	}

	/** Sets speech on or off when auto speak is enabled. */
	public static void autoSetSpeak(boolean speak) {
		if (fAutoSpeak) {
			setSpeak(speak);
		}
	}

	public static String getLastMessage() {
		return fLastMessage;
	}

	public static void setLastMessage(String message) {
		fLastMessage = message;
	}

	public static int getRate() {
		return fDevice.getRate();
	}

	public static void setRate(int rate) {
		fDevice.setRate(rate);
	}

	public static int getVolume() {
		return fDevice.getVolume();
	}

	public static void setVolume(int volume) {
		fDevice.setVolume(volume);
	}

	private static class Speaker implements Runnable {
		@Override
		public void run() {
			while (true) {
				String text;
				synchronized (fLock) {
					while (fQueue.isEmpty()) {
						try {
							fLock.wait();
						} catch (InterruptedException ex) {
							return;
						}
					}
					text = fQueue.removeFirst();
					fSpeaking = true;
				}
				try {
					fDevice.speak(text);
				} finally {
					synchronized (fLock) {
						fSpeaking = false;
						fLock.notifyAll();
					}
				}
			}
		}
	}
}
