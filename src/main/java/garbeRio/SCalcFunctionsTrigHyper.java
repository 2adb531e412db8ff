/*
 * Declares trigonometric, inverse trigonometric and hyperbolic evaluator functions as
 * single-argument javaluator Function objects. Each is paired with a signature hint, a caption and
 * an empty description. An instance holds a list supplied by the caller, and two separate loaders
 * add SFunctionItem entries to it. loadFunctionsTrigonometric covers sine through arc tangent, and
 * loadFunctionsHyperbolic covers the three hyperbolic functions. The loaders are independent, so
 * the caller chooses which groups appear by the loaders it calls.
 */
package garbeRio;

import log.common.CascadingLoggerInterface;

import main.sit.tasks.ui.SCList;

import com.fathzer.soft.javaluator.Function;

public class SCalcFunctionsTrigHyper {
	
	private CascadingLoggerInterface log;
	
	private static final String NAME_SIN = "f.sin";
	/**
	 * Takes one argument, hinted as "(angle)" for sin, cos and tan. The inverse and hyperbolic
	 * functions below are hinted as "(number)".
	 */
	public static final Function FSINE = new Function(NAME_SIN , 1);
	private static final String ARGS_SIG_SIN = "(angle)";
	private static final String CAPTION_SIN = "sin - sine";
	private static final String DESC_SIN = "";
	
	private static final String NAME_COS = "f.cos";
	public static final Function FCOSINE = new Function(NAME_COS , 1);
	private static final String ARGS_SIG_COS = "(angle)";
	private static final String CAPTION_COS = "cos - cosine";
	private static final String DESC_COS = "";
	
	private static final String NAME_TAN = "f.tan";
	public static final Function FTANGENT = new Function(NAME_TAN , 1);
	private static final String ARGS_SIG_TAN = "(angle)";
	private static final String CAPTION_TAN = "tan - tangent";
	private static final String DESC_TAN = "";
	
	private static final String NAME_ASIN = "f.asin";
	public static final Function FASINE = new Function(NAME_ASIN , 1);
	private static final String ARGS_SIG_ASIN = "(number)";
	private static final String CAPTION_ASIN = "asin - arc sine";
	private static final String DESC_ASIN = "";
	
	private static final String NAME_ACOS = "f.acos";
	public static final Function FACOSINE = new Function(NAME_ACOS , 1);
	private static final String ARGS_SIG_ACOS = "(number)";
	private static final String CAPTION_ACOS = "acos - arc cosine";
	private static final String DESC_ACOS = "";
	
	private static final String NAME_ATAN = "f.atan";
	public static final Function FATAN = new Function(NAME_ATAN , 1);
	private static final String ARGS_SIG_ATAN = "(number)";
	private static final String CAPTION_ATAN = "atan - arc tangent";
	private static final String DESC_ATAN = "";
	
	private static final String NAME_SINH = "f.sinh";
	/**
	 * The hyperbolic constants are added to the list only by loadFunctionsHyperbolic, never by
	 * loadFunctionsTrigonometric.
	 */
	public static final Function FSINEH = new Function(NAME_SINH , 1);
	private static final String ARGS_SIG_SINH = "(number)";
	private static final String CAPTION_SINH = "sinh - sine hyperbolic";
	private static final String DESC_SINH = "";
	
	private static final String NAME_COSH = "f.cosh";
	public static final Function FCOSINEH = new Function(NAME_COSH , 1);
	private static final String ARGS_SIG_COSH = "(number)";
	private static final String CAPTION_COSH = "cosh - cosine hyperbolic";
	private static final String DESC_COSH = "";
	
	private static final String NAME_TANH = "f.tanh";
	public static final Function FTANGENTH = new Function(NAME_TANH , 1);
	private static final String ARGS_SIG_TANH = "(number)";
	private static final String CAPTION_TANH = "tanh - tangent hyperbolic";
	private static final String DESC_TANH = "";
	

	/**
	 * This is the list shared with the caller. Both loaders add to this same object.
	 */
	private SCList flstFunctions;
	

	public SCalcFunctionsTrigHyper(SCList lstFunctions, 
		CascadingLoggerInterface logger) {
		// clone is called directly on the supplied logger, so a null logger throws a
		// NullPointerException before the list is stored.
		this.log = logger.clone(getClass());

		flstFunctions = lstFunctions;		
	}

	/**
	 * Adds six items: sine, cosine and tangent, then their inverses in the same order. Each key
	 * joins the item's caption and description with " - ".
	 */
	public void loadFunctionsTrigonometric() {
		// sine
		SFunctionItem functionItem = new SFunctionItem(FSINE, ARGS_SIG_SIN, 
				CAPTION_SIN, DESC_SIN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// cosine
		functionItem = new SFunctionItem(FCOSINE, ARGS_SIG_COS, 
				CAPTION_COS, DESC_COS);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// tangent
		functionItem = new SFunctionItem(FTANGENT, ARGS_SIG_TAN, 
				CAPTION_TAN, DESC_TAN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// arc sine
		functionItem = new SFunctionItem(FASINE, ARGS_SIG_ASIN, 
				CAPTION_ASIN, DESC_ASIN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// arc cosine
		functionItem = new SFunctionItem(FACOSINE, ARGS_SIG_ACOS, 
				CAPTION_ACOS, DESC_ACOS);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// arc tangent
		functionItem = new SFunctionItem(FATAN, ARGS_SIG_ATAN, 
				CAPTION_ATAN, DESC_ATAN);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
	}


	/**
	 * Adds the three hyperbolic items in sine, cosine, tangent order. If the list keeps insertion
	 * order, calling this after loadFunctionsTrigonometric places them after that group.
	 */
	public void loadFunctionsHyperbolic() {
		// sine hyperbolic
		SFunctionItem functionItem = new SFunctionItem(FSINEH, ARGS_SIG_SINH, 
				CAPTION_SINH, DESC_SINH);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// cosine hyperbolic
		functionItem = new SFunctionItem(FCOSINEH, ARGS_SIG_COSH, 
				CAPTION_COSH, DESC_COSH);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
		// tangent hyperbolic
		functionItem = new SFunctionItem(FTANGENTH, ARGS_SIG_TANH, 
				CAPTION_TANH, DESC_TANH);
			flstFunctions.add(functionItem.getCaption() +
				" - " + functionItem.getDescription(), functionItem);
	}
	
}
