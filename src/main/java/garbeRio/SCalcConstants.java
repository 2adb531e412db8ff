package garbeRio;

/* Calculator constants */

public class SCalcConstants {
	/* Stored set calculator mode */
	public static final String CALCULATOR_MODE_STANDARD= "Standard";
	public static final String CALCULATOR_MODE_SCIENTIFIC= "Scientific";
	/**
	 * Key and value are separate: the PROP_ strings name stored settings, the plain strings are
	 * the values compared with equals.
	 */
	public static final String PROP_CALCULATOR_MODE= "calculator.mode";

	/* Stored set angle units */
	public static final String ANGLE_UNITS_DEGREES= "degrees";
	public static final String ANGLE_UNITS_RADIANS= "radians";
	public static final String PROP_ANGLE_UNITS= "angle.units";

	/* Stored set function categories */
	public static final String FUNCTION_CATEGORY_BASIC= "Basic";
	public static final String PROP_FUNCTION_CATEGORY_BASIC= "function.category.basic";
	public static final String FUNCTION_CATEGORY_PERCENT= "Percent";
	public static final String PROP_FUNCTION_CATEGORY_PERCENT= "function.category.percent";
	public static final String FUNCTION_CATEGORY_GENERAL= "General";
	public static final String PROP_FUNCTION_CATEGORY_GENERAL= "function.category.general";
	public static final String FUNCTION_CATEGORY_TRIG= "Trigonometric";
	public static final String PROP_FUNCTION_CATEGORY_TRIG= "function.category.trigonometric";
	public static final String FUNCTION_CATEGORY_HYPER= "Hyperbolic";
	public static final String PROP_FUNCTION_CATEGORY_HYPER= "function.category.hyperbolic";
	public static final String FUNCTION_CATEGORY_STATS= "Statistics";
	public static final String PROP_FUNCTION_CATEGORY_STATS= "function.category.statistics";

	/* Engineering notation minus marker */
	public static final String ENGINEERING_NOTATION_MINUS_MARKER= "qQemQq";

	/* Prefix used to recognize functions */
	public static final String FUNCTION_PREFIX= "f.";

	/* String variable prefix */
	public static final String VARIABLE_STRING_PREFIX= "s.";

	/* Numeric variable transient marker */
	public static final String VARIABLE_TRANSIENT_MARKER= "?";

	/* Comment marker */
	public static final String COMMENT_MARKER= "#";

	/* Calculator set properties */
	public static final String PROP_SET_NAME= "set.name";
	public static final String PROP_SET_INFO= "set.info";

	/* Calculation file extension .scc */
	public static final String CALCULATION_FILE_EXTENSION= ".scc";

	/* Calculation set file extension .scs */
	public static final String SET_FILE_EXTENSION= ".scs";

	/* Calculation files relative app dir */
	public static final String RELATIVE_CALCULATION_APP_DIR= "/calculation";

	/* Scientific set relative app dir */
	public static final String RELATIVE_SET_SCIENTIFIC_APP_DIR= "/set/scientific";

	/* Assignment type */
	public static enum AssignmentType {
		EQUAL,
		PLUS_EQUAL,
		MINUS_EQUAL
	}

	/* Calculation item type */
	public static enum CalcItemType {
		EXPRESSION,
		RESULT,
		MESSAGE,
		ERROR
	}

	/* Calculation type */
	public static enum CalculationType {
		VARIABLE_NUMERIC_VALUE,
		VARIABLE_NUMERIC_TRANSIENT,
		VARIABLE_NUMERIC_FORMULA,
		VARIABLE_STRING,
		FORMULA
	}
}
