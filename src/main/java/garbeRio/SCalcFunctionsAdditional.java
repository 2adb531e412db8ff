/*
 * Defines the square-root function and three percent functions for the parser and lists them for
 * the user. The public Function constants are the very objects SCalcEvaluator compares against by
 * reference during evaluation. The two load methods wrap each constant, with its argument
 * signature, caption and description, in an SFunctionItem and add it to the shared SCList. The
 * basic and percent groups load separately, so a caller can add either group alone.
 */
package garbeRio;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.ui.SCList;

import com.fathzer.soft.javaluator.Function;

/* Additional calculator functions */

public class SCalcFunctionsAdditional {
	/* Run time */
	private CascadingLoggerInterface log;

	/* Basic functions */
	/* Sqrt */
	private static final String NAME_SQRT= SCalcConstants.FUNCTION_PREFIX + "sqrt";
	/**
	 * The name carries the f. prefix, giving f.sqrt, and the second argument sets how many
	 * arguments the function takes.
	 */
	public static final Function SQRT= new Function(NAME_SQRT, 1);
	private static final String ARGS_SIG_SQRT= "(number)";
	private static final String CAPTION_SQRT= "sqrt - square root ";
	private static final String DESC_SQRT= "";
	/* Percent */
	private static final String NAME_PO= SCalcConstants.FUNCTION_PREFIX + "po";
	/**
	 * The three percent functions take the number first and the percent second; swapping them
	 * leaves po unchanged, since multiplication commutes, but not ppo or mpo.
	 */
	public static final Function PO= new Function(NAME_PO, 2);
	private static final String ARGS_SIG_PO= "(number, percent)";
	private static final String CAPTION_PO= "po - percent of number";
	private static final String DESC_PO= "";
	/* Percent plus */
	private static final String NAME_PPO= SCalcConstants.FUNCTION_PREFIX + "ppo";
	public static final Function PPO= new Function(NAME_PPO, 2);
	private static final String ARGS_SIG_PPO= "(number, percent)";
	private static final String CAPTION_PPO= "ppo - number plus percent of number";
	private static final String DESC_PPO= "";
	/* Percent minus */
	private static final String NAME_MPO= SCalcConstants.FUNCTION_PREFIX + "mpo";
	public static final Function MPO= new Function(NAME_MPO, 2);
	private static final String ARGS_SIG_MPO= "(number, percent)";
	private static final String CAPTION_MPO= "mpo - number minus percent of number ";
	private static final String DESC_MPO= "";

	/**
	 * List that both load methods add entries to.
	 */
	private SCList flstFunctions;

	/* Run time */
	public SCalcFunctionsAdditional(SCList lstFunctions, final CascadingLoggerInterface logger) {
		/* Run time */
		log= logger.clone(getClass());

		flstFunctions= lstFunctions;
	}

	public void loadFunctionsBasic() {
		SFunctionItem functionItem;

		/* Sqrt */
		functionItem= new SFunctionItem(SQRT, ARGS_SIG_SQRT, CAPTION_SQRT, DESC_SQRT);
		// Unlike the percent entries, the basic entry is labeled with its caption alone, with no
		// dash or description.
		flstFunctions.add(functionItem.getCaption(), functionItem);
	}

	public void loadFunctionsPercent() {
		SFunctionItem functionItem;

		/* Percent */
		functionItem= new SFunctionItem(PO, ARGS_SIG_PO, CAPTION_PO, DESC_PO);
		flstFunctions.add(functionItem.getCaption() + " - " + functionItem.getDescription(), functionItem);

		/* Percent plus */
		functionItem= new SFunctionItem(PPO, ARGS_SIG_PPO, CAPTION_PPO, DESC_PPO);
		flstFunctions.add(functionItem.getCaption() + " - " + functionItem.getDescription(), functionItem);

		/* Percent minus */
		functionItem= new SFunctionItem(MPO, ARGS_SIG_MPO, CAPTION_MPO, DESC_MPO);
		flstFunctions.add(functionItem.getCaption() + " - " + functionItem.getDescription(), functionItem);
	}
}
