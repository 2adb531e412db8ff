package garbeRio;

import java.util.HashMap;
import java.util.Map;

import com.fathzer.soft.javaluator.AbstractVariableSet;

/**
 * Class that contains the calculators variable String - to - Double container (HashMap)
 * Implements com.fathzer.soft.javaluator.AbstractVariableSet
 */
public abstract class SVariablesContext implements AbstractVariableSet<Double> {

	protected Map<String, Double> fVariableNumericMap;

	protected SCalculatorListenerInterface fCalculatorListener;

	private Double fValue;

	{
		fVariableNumericMap = new HashMap<String, Double>();
	}

	/**
	 * Registers the given value in the context.
	 * @param variableName
	 * @param value
	 */
	public void set(String variableName, Double value) {
		fVariableNumericMap.put(variableName, value);
	}

	/**
	 * Returns the numeric value associated to the given variable name
	 * @param variableName
	 */
	@Override
	public Double get(String variableName) {
		// This restores a negative exponent. For example, "1.5qQemQq3" becomes "1.5e-3", which
		// parses as 0.0015.
		if (variableName.contains(SCalcConstants.ENGINEERING_NOTATION_MINUS_MARKER)) {
			variableName = variableName.replaceAll(SCalcConstants.ENGINEERING_NOTATION_MINUS_MARKER, "e-");
		}
		// Try first to  interpret as an double
		stringToValueDouble(variableName);
		if (fValue == null) {
			// Not Double, thus try variables
			Double value = fVariableNumericMap.get(variableName);
			if (value == null) {
				// Not found, ask listener to obtain value to variable from the user.
				fCalculatorListener.obtainVariableFromUser(variableName);
				if (fValue != null) {
					// Name and value entered by user, remember.
					set(variableName, fValue);
				}
			} else {
				fValue = value;
			}
		}
		return fValue;

	}

	/**
	 * Converts user input string to double and stores it as the current value, or null if it is not a number.
	 * @param s
	 */
	public void stringToValueDouble(String s) {
		// Null or unparsable input leaves fValue null.
		try {
			fValue = Double.parseDouble(s);
		} catch (Exception ex) {
			fValue = null;
		}
	}


}
