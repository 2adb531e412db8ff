package main.kernal.internal;

import main.kernal.SCommand;
import main.kernal.SInternalCommand;
import main.kernal.SKeyCommand;

/** Makes the commands that the program issues itself. */
public class SCommandGenerator {

	public static SCommand makeInternalCommand(char function) {
		SInternalCommand command = new SInternalCommand();
		command.type = '\u0002';
		command.function = function;
		return command;
	}

	/** A key command as if the key had been pressed. */
	public static SCommand emulateExternalCommand(char function) {
		SKeyCommand command = new SKeyCommand();
		command.type = '\u0001';
		command.function = function;
		return command;
	}
}
