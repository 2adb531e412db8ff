/*
 * Declares the general evaluator functions abs, round, ceil, floor, mod, log, ln and random as
 * javaluator Function objects with fixed argument counts. Each Function is paired with a signature
 * hint, a caption and an empty description. The constructor keeps a reference to a list supplied
 * by the caller. loadFunctionsGeneral wraps each Function and its texts in an SFunctionItem and
 * adds it to that list. The Function constants are public and static, so they exist before any
 * instance is created and can be used by the code that evaluates expressions.
 */
package garbeRio;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.ui.SCList;

import com.fathzer.soft.javaluator.Function;

public class SCalcFunctionsGeneral {

	private CascadingLoggerInterface log;

	private static final String NAME_ABS = "f.abs";
	/**
	 * A Function built with a name and a single count accepts exactly that many arguments, so abs
	 * takes one operand.
	 */
	public static final Function FABS = new Function(NAME_ABS, 1);
	private static final String ARGS_SIG_ABS = "(number)";
	private static final String CAPTION_ABS = "abs- absolute value";
	private static final String DESC_ABS = "";

	private static final String NAME_ROUND = "f.round";
	public static final Function FROUND = new Function(NAME_ROUND, 1);
	private static final String ARGS_SIG_ROUND = "(number)";
	private static final String CAPTION_ROUND = "round - nearest integer";
	private static final String DESC_ROUND = "";

	private static final String NAME_CEIL = "f.ceil";
	public static final Function FCEIL = new Function(NAME_CEIL, 1);
	private static final String ARGS_SIG_CEIL = "(number)";
	private static final String CAPTION_CEIL = "ceil - nearest upper integer";
	private static final String DESC_CEIL = "";

	private static final String NAME_FLOOR = "f.floor";
	public static final Function FFLOOR = new Function(NAME_FLOOR, 1);
	private static final String ARGS_SIG_FLOOR = "(number)";
	private static final String CAPTION_FLOOR = "floor - nearest lower integer";
	private static final String DESC_FLOOR = "";

	private static final String NAME_MOD = "mod";
	/**
	 * Takes two arguments, number then divisor, in the same order as ARGS_SIG_MOD. Unlike the
	 * other names here, its name has no f. prefix.
	 */
	public static final Function MOD = new Function(NAME_MOD, 2);
	private static final String ARGS_SIG_MOD = "(number\u00a0, divisor)";
	private static final String CAPTION_MOD = "mod - modulus, remainder of a division";
	private static final String DESC_MOD = "";

	private static final String NAME_LOG = "f.log";
	public static final Function FLOG = new Function(NAME_LOG, 1);
	private static final String ARGS_SIG_LOG = "(number)";
	private static final String CAPTION_LOG = "log - base 10 logarithm";
	private static final String DESC_LOG = "";

	private static final String NAME_LN = "f.ln";
	public static final Function FLN = new Function(NAME_LN, 1);
	private static final String ARGS_SIG_LN = "(number)";
	private static final String CAPTION_LN = "ln - natural logarithm, Base e";
	private static final String DESC_LN = "";

	private static final String NAME_RANDOM = "f.random";
	/**
	 * The count is zero, so the evaluator accepts only an empty argument list for this name.
	 */
	public static final Function FRANDOM = new Function(NAME_RANDOM, 0);
	private static final String ARGS_SIG_RANDOM = "() no arguments";
	private static final String CAPTION_RANDOM = "random - Pseudo-random number, between 0 and 1";
	private static final String DESC_RANDOM = "";

	/**
	 * This is the caller's list object. loadFunctionsGeneral adds its entries to this same object,
	 * so the caller sees them without a return value.
	 */
	private SCList flstFunctions;


	public SCalcFunctionsGeneral(SCList lstFunctions, 
		CascadingLoggerInterface logger) {
		// clone is called directly on the supplied logger, so a null logger throws a
		// NullPointerException before the list is stored.
		this.log = logger.clone(getClass());

		flstFunctions = lstFunctions;
	}

	/**
	 * Adds eight items in a fixed order, abs first and random last. One local variable is reused
	 * for every item, because each add call receives the item before the variable is reassigned.
	 */
	public void loadFunctionsGeneral() {
		// absolute value
		SFunctionItem functionItem = new SFunctionItem(FABS, ARGS_SIG_ABS, 
				CAPTION_ABS, DESC_ABS);
			// The list key is the item's caption, then " - ", then its description. The item
			// object itself is stored alongside the key.
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// round
		functionItem = new SFunctionItem(FROUND, ARGS_SIG_ROUND, 
				CAPTION_ROUND, DESC_ROUND);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// ceiling
		functionItem = new SFunctionItem(FCEIL, ARGS_SIG_CEIL, 
				CAPTION_CEIL, DESC_CEIL);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// floor
		functionItem = new SFunctionItem(FFLOOR, ARGS_SIG_FLOOR, 
				CAPTION_FLOOR, DESC_FLOOR);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// modulus
		functionItem = new SFunctionItem(MOD, ARGS_SIG_MOD, 
				CAPTION_MOD, DESC_MOD);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// logarithm
		functionItem = new SFunctionItem(FLOG, ARGS_SIG_LOG, 
				CAPTION_LOG, DESC_LOG);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// natural logarithm
		functionItem = new SFunctionItem(FLN, ARGS_SIG_LN, 
				CAPTION_LN, DESC_LN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// random
		functionItem = new SFunctionItem(FRANDOM, ARGS_SIG_RANDOM, 
				CAPTION_RANDOM, DESC_RANDOM);
			// The text "() no arguments" is only the hint shown with the item. The zero count in
			// FRANDOM is what the evaluator checks.
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
	}

}
