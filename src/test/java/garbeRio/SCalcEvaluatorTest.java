/*
 * Checks the evaluator's built-in functions by evaluating formulas directly on a fresh
 * Scientific-mode calculator, with no window involved; later checks in each test depend on the
 * angle unit or mode set by the calls before them.
 */
package garbeRio;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** The evaluator's functions and angle units, through SCalculator.evaluateFormula. */
public class SCalcEvaluatorTest {

	private SCalculator fCalculator;

	@Before
	public void create() {
		fCalculator = SCalculatorTest.newCalculator(new SCalculatorTest.Pad());
		fCalculator.setCalculatorMode("Scientific");
	}

	private void assertValue(double expected, String expression) {
		// The expression doubles as the failure message, and the 1e-9 tolerance absorbs rounding
		// such as sin of 90 degrees converted to radians.
		assertEquals(expression, expected, fCalculator.evaluateFormula(expression), 1e-9);
	}

	@Test
	public void trigonometricFunctionsFollowTheAngleUnits() {
		assertValue(1, "f.sin(90)");
		assertValue(-1, "f.cos(180)");
		assertValue(1, "f.tan(45)");
		assertValue(90, "f.asin(1)");
		assertValue(45, "f.atan(1)");
		assertValue(1, "f.cosh(0)");
		fCalculator.setAngleUnits("radians");
		assertValue(Math.sin(90), "f.sin(90)");
		assertValue(Math.PI / 2, "f.asin(1)");
		assertValue(Math.PI, "f.acos(-1)");
		assertValue(1, "f.cosh(0)");
	}

	@Test
	public void statisticsFunctionsTakeAnyNumberOfArguments() {
		String data = "(2,4,4,4,5,5,7,9)";
		assertValue(2, "f.min" + data);
		assertValue(9, "f.max" + data);
		assertValue(40, "f.sum" + data);
		assertValue(5, "f.mean" + data);
		// Population variance: the squared deviations from the mean 5 are 9,1,1,1,0,0,4,16, which
		// sum to 32, and 32/8 = 4; sd is its root, 2, and cv is 2/5 = 0.4.
		assertValue(4, "f.var" + data);
		assertValue(2, "f.sd" + data);
		assertValue(0.4, "f.cv" + data);
		// With eight values the median is the mean of the middle pair, 4 and 5; the next check
		// shows unsorted input is ordered first.
		assertValue(4.5, "f.med" + data);
		assertValue(2, "f.med(3,1,2)");
		assertValue(7, "f.sum(7)");
	}

	@Test
	public void generalAndPercentFunctions() {
		assertValue(2, "f.abs(-2)");
		assertValue(3, "f.round(2.5)");
		assertValue(3, "f.ceil(2.1)");
		assertValue(2, "f.floor(2.9)");
		assertValue(1, "mod(7,3)");
		assertValue(3, "f.log(1000)");
		assertValue(1, "f.ln(e)");
		assertValue(4, "f.sqrt(16)");
		// 15 percent of 200 is 30; the plus and minus forms add it to 200 or take it from 200.
		assertValue(30, "f.po(200,15)");
		assertValue(230, "f.ppo(200,15)");
		assertValue(170, "f.mpo(200,15)");
		// a negative exponent in Scientific mode is a number, not e minus 3
		assertValue(0.005, "2.5e-3*2");
		fCalculator.setCalculatorMode("Standard");
		assertValue(230, "f.ppo(200,15)");
		assertValue(8, "2^3");
	}
}
