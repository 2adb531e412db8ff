package main.hub;

import core.TCOperationInterface;

import main.kernal.internal.SDelayedOperation;

/** Runs an operation after a delay; a newer operation replaces one still waiting. */
public class SDelayedOperationHub {

	private static final SDelayedOperation fDelayedOperation = new SDelayedOperation();

	public static void action(int milisec, TCOperationInterface operation, char startCommandIdentifier,
			char endCommandIdentifier, String commandType, boolean disableSpeech) {
		fDelayedOperation.action(milisec, operation, startCommandIdentifier, endCommandIdentifier, commandType, disableSpeech);
	}
}
