package main.utilities;

import java.util.regex.Pattern;

public class QuickRegexp {

	/** @return whether the regular expression is found anywhere in the text */
	public static boolean contains(String text, String regex) {
		return Pattern.compile(regex).matcher(text).find();
	}
}
