/*
 * Extends javaluator's double evaluator so that the calculator's own functions get computed.
 * evaluate hands each function to a chain of helpers in a fixed order. Each helper returns a value
 * when the function is one of its constants and null otherwise, and the first non-null value wins.
 * The calculator's current angle units pick which trigonometric helpers run. A function that no
 * helper knows ends in an exception whose message hints at the required prefix.
 */
package garbeRio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

/* Calculator evaluator */

public class SCalcEvaluator extends DoubleEvaluator {
	/* The calculator to use */
	private SCalculator fCalculator;

	/* Additional evaluator */
	public SCalcEvaluator(final Parameters parameters, final SCalculator calculator) {
		// Helpers compare the function against the static Function constants with ==, so only
		// those exact instances are recognized, not another Function with the same name.
		super(parameters);

		fCalculator= calculator;
	}

	/* Evaluate functions */
	@Override
	protected Double evaluate(final Function function, final Iterator<Double> arguments, final Object evaluationContext) {
		// Additional
		Double result= evaluateFunctionAdditional(function, arguments);
		// Every helper may read from the shared arguments iterator only when it matches; a helper
		// that advanced it and then returned null would leave the next helper short of arguments.
		if (result != null) return result;

		// General
		result= evaluateFunctionGeneral(function, arguments);
		if (result != null) return result;

		// Statistics
		result= evaluateFunctionStatistics(function, arguments);
		if (result != null) return result;

		// Trigonometric, go through degrees or radians eval methods
		if (fCalculator.getAngleUnits().equals(SCalcConstants.ANGLE_UNITS_DEGREES)) {
			// Trigonometric first, degrees
			result= evaluateFunctionTrigonometricDegrees(function, arguments);
			// In degrees, fsine(30) turns 30 into about 0.5236 radians and returns about 0.5. The
			// arc functions sit in a second helper because their result, not their input, needs
			// converting.
			if (result != null) return result;

			// Arcus second, degrees
			result= evaluateFunctionTrigonometricArcDegrees(function, arguments);
			if (result != null) return result;
		}
		else {
			// Trigonometric, radians
			result= evaluateFunctionTrigonometricRadians(function, arguments);
			// Any angle unit other than degrees lands here. The setting is read on every call, so
			// a change takes effect at the next evaluation.
			if (result != null) return result;
		}

		// Hyperbolic
		result= evaluateFunctionHyperbolic(function, arguments);
		// Hyperbolic functions take no angle, so they run the same way in both unit modes.
		if (result != null) return result;

		// Unknown function, hint at missing prefix
		String functionName= function.getName();
		// Names that carry the f. prefix get the plain message; others, such as sin, also get the
		// hint that the prefix may be missing.
		if (functionName.startsWith(SCalcConstants.FUNCTION_PREFIX)) {
			throw new IllegalArgumentException("Function not recognized: " + functionName);
		}
		else {
			throw new IllegalArgumentException("Function not recognized: " + functionName + ". Did you forget the function " + SCalcConstants.FUNCTION_PREFIX + " prefix?");
		}
	}

	/* Evaluate additional */
	private Double evaluateFunctionAdditional(final Function function, final Iterator<Double> arguments) {
		// sqrt(number)
		if (function == SCalcFunctionsAdditional.SQRT) {
			// Negative input gives NaN from Math.sqrt rather than an exception.
			return Math.sqrt(arguments.next());
		}

		// po(number, percent)
		if (function == SCalcFunctionsAdditional.PO) {
			Double number= arguments.next();
			Double percent= arguments.next();
			// po(200, 15) gives 200 × 15 / 100 = 30; ppo(200, 15) adds that amount to give 230,
			// and mpo(200, 15) subtracts it to give 170.
			return (number * percent) / 100;
		}

		// ppo(number, percent)
		if (function == SCalcFunctionsAdditional.PPO) {
			Double number= arguments.next();
			Double percent= arguments.next();
			return (number + (number * percent) / 100);
		}

		// mpo(number, percent)
		if (function == SCalcFunctionsAdditional.MPO) {
			Double number= arguments.next();
			Double percent= arguments.next();
			return (number - (number * percent) / 100);
		}

		return null;
	}

	/* Evaluate general functions */
	private Double evaluateFunctionGeneral(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		// The first matching branch sets result; with no match it stays null so evaluate moves on.
		// For mod, Java evaluates operands left to right, so the first argument is the dividend,
		// and % keeps its sign: mod(-7, 3) returns -1.
		if (function == SCalcFunctionsGeneral.FABS) {
			// fabs(number)
			result= Math.abs(arguments.next());
		}
		else if (function == SCalcFunctionsGeneral.FROUND) {
			// fround(number)
			Double arg= arguments.next();
			// Infinity, NaN and values beyond the long range (already whole) are passed through unchanged
			if (arg.isNaN() || Math.abs(arg) >= Long.MAX_VALUE) {
				result= arg;
			} else {
				// Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
				result= (double) Math.round(arg);
			}
		}
		else if (function == SCalcFunctionsGeneral.FCEIL) {
			// fceil(number)
			result= Math.ceil(arguments.next());
		}
		else if (function == SCalcFunctionsGeneral.FFLOOR) {
			// ffloor(number)
			result= Math.floor(arguments.next());
		}
		else if (function == SCalcFunctionsGeneral.MOD) {
			// mod(number,number)
			result= arguments.next() % arguments.next();
		}
		else if (function == SCalcFunctionsGeneral.FLOG) {
			// flog(number)
			result= Math.log10(arguments.next());
		}
		else if (function == SCalcFunctionsGeneral.FLN) {
			// fln(number)
			result= Math.log(arguments.next());
		}
		else if (function == SCalcFunctionsGeneral.FRANDOM) {
			// frandom()
			result= Math.random();
		}

		return result;
	}

	/* Evaluate statistics functions */
	private Double evaluateFunctionStatistics(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		if (function == SCalcFunctionsStatistics.FMIN) {
			// fmin(number, ...)
			List<Double> args = new ArrayList<>();
			// Each statistics branch drains every remaining argument, so these functions accept
			// any number of values; the figures themselves come from SStatistics.
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getMin();
		} else if (function == SCalcFunctionsStatistics.FMAX) {
			// fmax(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getMax();
		} else if (function == SCalcFunctionsStatistics.FSUM) {
			// fsum(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getSum();
		}
		else if (function == SCalcFunctionsStatistics.MEAN) {
			// mean(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getMean();
		} else if (function == SCalcFunctionsStatistics.VARIANCE) {
			// variance(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getVariance();
		} else if (function == SCalcFunctionsStatistics.CV) {
			// cv(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getCoefficientOfVariation();
		} else if (function == SCalcFunctionsStatistics.SD) {
			// sd(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getStandardDeviation();
		} else if (function == SCalcFunctionsStatistics.MEDIAN) {
			// median(number, ...)
			List<Double> args = new ArrayList<>();
			while (arguments.hasNext()) {
				args.add(arguments.next());
			}
			result= new SStatistics(args.toArray(new Double[0])).getMedian();
		}

		return result;
	}

	/* Evaluate trigonometric functions */
	private Double evaluateFunctionTrigonometricDegrees(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		if (function == SCalcFunctionsTrigHyper.FSINE) {
			// fsine(number), degrees. Input in degrees, converted to radians
			Double angleRadians= arguments.next() * Math.PI / 180D;
			result= Math.sin(angleRadians);
		}
		else if (function == SCalcFunctionsTrigHyper.FCOSINE) {
			// fcosine(number), degrees. Input in degrees, converted to radians
			Double angleRadians= arguments.next() * Math.PI / 180D;
			result= Math.cos(angleRadians);
		}
		else if (function == SCalcFunctionsTrigHyper.FTANGENT) {
			// ftangent(number), degrees. Input in degrees, converted to radians
			Double angleRadians= arguments.next() * Math.PI / 180D;
			result= Math.tan(angleRadians);
		}
		return result;
	}
	private Double evaluateFunctionTrigonometricArcDegrees(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		if (function == SCalcFunctionsTrigHyper.FACOSINE) {
			// facosine(number), degrees. Output in degrees
			result= Math.acos(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FASINE) {
			// fasine(number), degrees. Output in degrees
			result= Math.asin(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FATAN) {
			// fatan(number), degrees. Output in degrees
			result= Math.atan(arguments.next());
		}

		// Turns the radian result back into degrees, so fasine(1) gives π/2 and then 90; a NaN
		// from an out-of-range acos or asin stays NaN.
		if (result != null) return (result * 180D / Math.PI);

		return null;
	}
	private Double evaluateFunctionTrigonometricRadians(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		// Radian mode passes inputs and results through unconverted and covers the arc functions
		// in the same helper.
		if (function == SCalcFunctionsTrigHyper.FSINE) {
			// fsine(number)
			result= Math.sin(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FCOSINE) {
			// fcosine(number)
			result= Math.cos(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FTANGENT) {
			// ftangent(number)
			result= Math.tan(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FACOSINE) {
			// facosine(number)
			result= Math.acos(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FASINE) {
			// fasine(number)
			result= Math.asin(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FATAN) {
			// fatan(number)
			result= Math.atan(arguments.next());
		}

		return result;
	}

	/* Evaluate hyperbolic functions */
	private Double evaluateFunctionHyperbolic(final Function function, final Iterator<Double> arguments) {
		/* Evaluate */
		Double result= null;
		if (function == SCalcFunctionsTrigHyper.FSINEH) {
			// fsineh(number)
			result= Math.sinh(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FCOSINEH) {
			// fcosineh(number)
			result= Math.cosh(arguments.next());
		}
		else if (function == SCalcFunctionsTrigHyper.FTANGENTH) {
			// ftangenth(number)
			result= Math.tanh(arguments.next());
		}

		return result;
	}
}
