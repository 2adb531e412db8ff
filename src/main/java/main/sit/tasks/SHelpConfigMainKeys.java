/*
 * Builds one lazily created shared instance that maps each main-key function name to its help
 * text; a lookup by a name outside the table returns null.
 */
package main.sit.tasks;

import java.util.HashMap;
import java.util.Map;

/** Help for the main keys: the keys that the kernel and the task framework handle in every task. */
public class SHelpConfigMainKeys {

	/**
	 * Set on the first getInstance call; the synchronized accessor makes concurrent first calls
	 * build only one instance.
	 */
	private static SHelpConfigMainKeys fHelpConfigMainKeys;

	private final Map<String, String> fMessages = new HashMap<String, String>();

	private SHelpConfigMainKeys() {
		// Flat array of pairs: each even index holds a key function name and the next index holds
		// its help text, so the length must stay even.
		String[] messages = {
			"Cancel", "Cancel speech",
			"Audio_Minus", "Audio softer", "Audio_Plus", "Audio louder",
			"A_Audio_Minus", "Audio balance left", "A_Audio_Plus", "Audio balance right",
			"E_Audio_Minus", "Audio slower", "E_Audio_Plus", "Audio faster", "EA_Audio_Plus", "Audio speed reset",
			"Speech_Minus", "Speech slower", "Speech_Plus", "Speech faster",
			"E_Speech_Minus", "Speech softer", "E_Speech_Plus", "Speech louder",
			"A_Help", "Where am I", "E_Help", "Current control",
			"Info", "First information key", "A_Info", "Second information key",
			"E_Info", "Third information key", "EA_Info", "Fourth information key",
			"A_Find", "Second find key", "E_Find", "Third find key",
			"Navigation", "First navigation key", "E_Navigation", "Third navigation key",
			"Custom", "First custom key", "A_Custom", "Second custom key",
			"E_Custom", "Third custom key", "EA_Custom", "Fourth custom key",
			"Clock", "Time", "E_Clock", "Date", "Task", "Next task",
			"Focus", "Next control", "A_Focus", "Previous control",
			"Main", "Main menu", "Context", "Context menu", "Help", "Help menu",
			"EA_Copy", "Copy the last message to the clipboard" };
		for (int n = 0; n < messages.length; n += 2) {
			// If a name appeared twice, the later text would replace the earlier one.
			fMessages.put(messages[n], messages[n + 1]);
		}
	}

	public static synchronized SHelpConfigMainKeys getInstance() {
		if (fHelpConfigMainKeys == null) {
			fHelpConfigMainKeys = new SHelpConfigMainKeys();
		}
		return fHelpConfigMainKeys;
	}

	/** @return the help of a main key function, or null if the function is not a main key */
	public String getMainKeyMessage(String keyFunction) {
		// Matching is exact and case-sensitive, so "Help" and "A_Help" are separate entries;
		// SMenuKeys sends keys that get null here to the control-key help.
		return fMessages.get(keyFunction);
	}
}
