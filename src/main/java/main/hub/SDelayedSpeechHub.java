package main.hub;

import core.TCOperationInterface;

import main.kernal.internal.SDelayedOperation;

import speechController.hub.TCTTSHub;

/** Speaks a text after a delay; a newer delayed text replaces one still waiting. */
public class SDelayedSpeechHub {

	private static final SDelayedOperation fDelayedOperation = new SDelayedOperation();

	public static void speak(int milisec, final String text, char startCommandIdentifier, char endCommandIdentifier) {
		fDelayedOperation.action(milisec, new TCOperationInterface() {
			@Override
			public boolean action() {
				TCTTSHub.speak(text);
				return true;
			}
		}, startCommandIdentifier, endCommandIdentifier, "internal", false);
	}
}
