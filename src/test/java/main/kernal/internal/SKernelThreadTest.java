package main.kernal.internal;

import static org.junit.Assert.assertTrue;

import main.kernal.device.SMasterAudioControl;

import org.junit.BeforeClass;
import org.junit.Test;

import speechController.hub.TCTTSHub;

import testsupport.Spoken;

/** Commands put into the kernel's FIFO, as the input window does, and what they make the program say. */
public class SKernelThreadTest {

	@BeforeClass
	public static void startKernel() {
		SAudioControl.getInstance().setMasterAudioControl(new SMasterAudioControl());
		new SKernelThread(new SApplicationList()).start();
	}

	private static void press(char function) {
		SCommandFifoBuffer.getInstance().put(SCommandGenerator.emulateExternalCommand(function));
	}

	@Test
	public void dateKeySpeaksTheDate() {
		Spoken.reset();
		press('&');
		Spoken.waitFor("(Monday|Tuesday|Wednesday|Thursday|Friday|Saturday|Sunday), .* \\d{4}");
	}

	@Test
	public void audioKeysChangeTheMasterVolume() {
		Spoken.reset();
		press('\u0004');
		String louder = Spoken.waitFor("Audio louder, volume \\d+ percent");
		Spoken.reset();
		press('\u0003');
		String softer = Spoken.waitFor("Audio softer, volume \\d+ percent");
		assertTrue(louder + " / " + softer, Integer.parseInt(louder.replaceAll("\\D", "")) > Integer.parseInt(softer.replaceAll("\\D", "")));
	}

	@Test
	public void speechKeysChangeRateAndVolume() {
		Spoken.reset();
		press((char) 0x0c);
		Spoken.waitFor("Speech faster, rate 6");
		press((char) 0x0d);
		Spoken.waitFor("Speech softer, volume 70 percent");
	}

	@Test
	public void delayedOperationRunsAfterAStartCommandTheAudioControlHandles() {
		Spoken.reset();
		new SDelayedOperation().action(50, () -> { TCTTSHub.speak("Operation done"); return true; }, '\u0004', '\u0001', "external", false);
		Spoken.waitFor("Audio louder, volume \\d+ percent");
		Spoken.waitFor("Operation done");
	}
}
