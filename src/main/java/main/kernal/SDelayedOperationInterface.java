/*
 * Declares an operation that runs after a delay in milliseconds and can be cancelled.
 */
package main.kernal;

import core.TCOperationInterface;

public interface SDelayedOperationInterface {

	public void cancel();

	public void action(int milisec, TCOperationInterface operation, char startCommandIdentifier,
			char endInternalCommandIdentifier, String commandType, boolean disableSpeech);
}
