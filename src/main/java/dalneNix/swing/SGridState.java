/*
 * Holds one process-wide pair of settings, a function and a modifier, in static fields that any
 * caller sets and reads without an instance, both starting at NONE.
 */
package dalneNix.swing;

public class SGridState {

	public enum Functions {
		NONE,
		INFO
		, CLOCK
		, SPEECH
		, AUDIO
	}

	public enum Modifiers {
		NONE,
		SHIFT,
		CTRL,
		SHIFT_PLUS_CTRL
	}


	/**
	 * Static, so every caller shares one value; a set replaces it for all readers.
	 */
	private static Functions fFunction = Functions.NONE;
	private static Modifiers fModifier = Modifiers.NONE;


	public static void setFunction(Functions function) {
		fFunction = function;
	}


	public static Functions getFunction() {
		return fFunction;
	}


	public static void setModifier(Modifiers modifier) {
		fModifier = modifier;
	}


	public static Modifiers getModifier() {
		return fModifier;
	}
}
