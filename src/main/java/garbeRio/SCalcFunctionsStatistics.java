/*
 * Declares the statistical evaluator functions min, max, sum, mean, variance, coefficient of
 * variation, standard deviation and median as javaluator Function objects. Each takes a variable
 * number of arguments. Each Function is paired with a signature hint, a caption and an empty
 * description. The caller supplies a list at construction. loadFunctionsStatistics wraps every
 * Function in an SFunctionItem and adds it to that list under a key built from the caption.
 */
package garbeRio;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.ui.SCList;

import com.fathzer.soft.javaluator.Function;

public class SCalcFunctionsStatistics {
	
	private CascadingLoggerInterface log;

	private static final String NAME_MIN = "f.min";
	/**
	 * The (name, min, max) constructor gives a variable argument count of at least one and at most
	 * Integer.MAX_VALUE. So f.min(3, 7, 2) passes three arguments, while f.min() falls below the
	 * minimum.
	 */
	public static final Function FMIN = new Function(NAME_MIN , 
		1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_MIN = "(numbers separated by commas)";
	private static final String CAPTION_MIN = "min - minimum of numbers";
	private static final String DESC_MIN = "";

	private static final String NAME_MAX = "f.max";
	public static final Function FMAX = new Function(NAME_MAX , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_MAX = "(numbers separated by commas)";
	private static final String CAPTION_MAX = "max - Maximum of numbers";
	private static final String DESC_MAX = "";

	private static final String NAME_SUM = "f.sum";
	public static final Function FSUM = new Function(NAME_SUM , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_SUM = "(numbers separated by commas)";
	private static final String CAPTION_SUM = "sum - sum of numbers";
	private static final String DESC_SUM = "";

	private static final String NAME_MEAN = "f.mean";
	/**
	 * From here on, the Java constant names drop the F prefix used by FMIN, FMAX and FSUM. The
	 * expression names still start with f.
	 */
	public static final Function MEAN = new Function(NAME_MEAN , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_MEAN = "(numbers separated by commas)";
	private static final String CAPTION_MEAN = "mean - average of numbers";
	private static final String DESC_MEAN = "";

	private static final String NAME_VAR = "f.var";
	public static final Function VARIANCE = new Function(NAME_VAR , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_VAR = "(numbers separated by commas)";
	private static final String CAPTION_VAR = "var - variance of numbers";
	private static final String DESC_VAR = "";

	private static final String NAME_CV = "f.cv";
	public static final Function CV = new Function(NAME_CV , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_CV = "(numbers separated by commas)";
	private static final String CAPTION_CV = "cv - coefficient of variation of "
			+ " numbers";
	private static final String DESC_CV = "";

	private static final String NAME_SD = "f.sd";
	public static final Function SD = new Function(NAME_SD , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_SD = "(numbers separated by commas)";
	private static final String CAPTION_SD = "sd - standard deviation of numbers";
	private static final String DESC_SD = "";

	private static final String NAME_MED = "f.med";
	public static final Function MEDIAN = new Function(NAME_MED , 
			1, Integer.MAX_VALUE);
	private static final String ARGS_SIG_MED = "(numbers separated by commas)";
	private static final String CAPTION_MED = "med - median of numbers";
	private static final String DESC_MED = "";

	/**
	 * This is the list object the caller holds. Entries from this class are added to it in place.
	 */
	private SCList flstFunctions;
	

	public SCalcFunctionsStatistics(SCList lstFunctions, 
		CascadingLoggerInterface logger) {
		// clone is called directly on the supplied logger, so passing null throws a
		// NullPointerException here.
		this.log = logger.clone(getClass());

		flstFunctions = lstFunctions;		
	}


	/**
	 * Adds eight items in a fixed order from minimum to median. Each key is the item's caption
	 * followed by " - " and its description.
	 */
	public void loadFunctionsStatistics() {
		// minimum 
		SFunctionItem functionItem = new SFunctionItem(FMIN, ARGS_SIG_MIN, 
				CAPTION_MIN, DESC_MIN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// maximum
		functionItem = new SFunctionItem(FMAX, ARGS_SIG_MAX, 
				CAPTION_MAX, DESC_MAX);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// sum
		functionItem = new SFunctionItem(FSUM, ARGS_SIG_SUM, 
				CAPTION_SUM, DESC_SUM);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// mean
		functionItem = new SFunctionItem(MEAN, ARGS_SIG_MEAN, 
				CAPTION_MEAN, DESC_MEAN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// variance
		functionItem = new SFunctionItem(VARIANCE, ARGS_SIG_VAR, 
				CAPTION_VAR, DESC_VAR);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// coefficient of variation
		functionItem = new SFunctionItem(CV, ARGS_SIG_CV, 
				CAPTION_CV, DESC_CV);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// standard deviation
		functionItem = new SFunctionItem(SD, ARGS_SIG_SD, 
				CAPTION_SD, DESC_SD);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// median
		functionItem = new SFunctionItem(MEDIAN, ARGS_SIG_MED, 
				CAPTION_MED, DESC_MED);
			// Median is the last entry. A new statistical function needs its constants above and a
			// matching block here, or it will not appear in the list.
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
	}
	
}
