package main.hub;

import main.kernal.SCommand;
import main.kernal.SKeyCommand;

/**
 * Filters the commands on their way to the applications: it remembers where the
 * last key command came from ("standard", "numpad" or "touch") and holds back
 * the start application command while an application starts.
 */
public class SCommandFilterHub {

	private static String fCommandSource = "standard";
	private static boolean fIgnoreStartApplicationCommand = false;

	public static String getCommandSource() {
		return fCommandSource;
	}

	public static void setIgnoreStartApplicationCommand(boolean ignore) {
		fIgnoreStartApplicationCommand = ignore;
	}

	/** @return false when the command is to be dropped */
	public static boolean filter(SCommand command) {
		if (command instanceof SKeyCommand && ((SKeyCommand) command).source != null) {
			fCommandSource = ((SKeyCommand) command).source;
		}
		return !(fIgnoreStartApplicationCommand && command.type == '\u0001' && command.function == '\'');
	}
}
