package garbeRio;

/**
 * Interface that defines a method for converting from a String input to value
 */

public interface SValueConversionInterface {

	/**
	 * Converts user input string, presumably a variable name, to a value.
	 * @param variableName
	 */
	public void stringToValueDouble(String variableName);


}
