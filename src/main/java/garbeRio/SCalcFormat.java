/*
 * Turns calculator numbers into text with two DecimalFormat patterns, one plain and one with an
 * exponent, chosen by which method the caller uses.
 */
package garbeRio;

import java.text.DecimalFormat;

/* Format numbers to display or store */

public class SCalcFormat {
	/* Decimal formats */
	private static final String FORMAT_DECIMAL_STANDARD_PATTERN= "#.###########";
	private static final String FORMAT_DECIMAL_ENGINEERING_PATTERN= "#.##########E0";
	/**
	 * Up to 11 fraction digits, rounded half-even.
	 */
	private DecimalFormat fDecimalFormatStandard= new DecimalFormat(FORMAT_DECIMAL_STANDARD_PATTERN);
	/**
	 * Both formatters take the default locale's symbols, so the decimal separator can differ
	 * between systems.
	 */
	private DecimalFormat fDecimalFormatEngineering= new DecimalFormat(FORMAT_DECIMAL_ENGINEERING_PATTERN);

	public String formatNumberStandard(final Double value) {
		return fDecimalFormatStandard.format(value);
	}

	public String formatNumberEngineering(final Double value) {
		return fDecimalFormatEngineering.format(value);
	}
}
