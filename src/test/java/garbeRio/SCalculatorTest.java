package garbeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import log.common.SimpleLogger;

import org.junit.Before;
import org.junit.Test;

import testsupport.Spoken;

/** The pad grammar of SCalculator, without the program: assignments, asked and string variables, illegal input, comments. */
public class SCalculatorTest {

	/** Stands in for the pad: records errors and the variables asked for, and answers them with fAnswer. */
	static class Pad implements SCalculatorListenerInterface {
		List<String> fErrors = new ArrayList<String>();
		List<String> fAsked = new ArrayList<String>();
		String fAnswer;

		public void obtainVariableFromUser(String variableName) {
			fAsked.add(variableName);
			SCalculator.getInstance().stringToValueDouble(fAnswer);
		}

		public void addErrorToList(String error) {
			fErrors.add(error);
		}

		public void updateInterface() {}
		public void clearCalculation() {}
		public void clearPad() {}
		public void cleanPad() {}
		public boolean transferHistoryToSet(List<String> list) { return true; }
		public String getValidCurrentCalculation(boolean set) { return null; }
		public void memoryRecall(Double value) {}
		public void writeNewExpression(String expression) {}
		public void addAsRequiredExpressionToList() {}
	}

	/** A new calculator over the stand-in pad, without bundle settings: Standard mode, degrees. */
	static SCalculator newCalculator(Pad pad) {
		SCalculator.destroyInstance();
		return SCalculator.getInstance(pad, null, new SimpleLogger(SCalculatorTest.class, 0));
	}

	private Pad fPad;
	private SCalculator fCalculator;

	@Before
	public void create() {
		fPad = new Pad();
		fCalculator = newCalculator(fPad);
	}

	/** Pre-processes and evaluates a pad line as the calculator task does. */
	private double calculate(String line) {
		return fCalculator.evaluateFormula(fCalculator.preProcessCalculation(line));
	}

	@Test
	public void assignmentsStoreTheirValueAndPlusMinusEqualsChangeIt() {
		assertEquals(6, calculate("X = 2*3"), 0);
		assertEquals("x", fCalculator.getVariableAssignedName());
		assertEquals(SCalcConstants.CalculationType.VARIABLE_NUMERIC_FORMULA, fCalculator.getCalculationType());
		assertEquals(10, calculate("x+=4"), 0);
		assertEquals(9, calculate("x-=1"), 0);
		assertEquals(9, fCalculator.get("r"), 0);
		assertTrue(fPad.fAsked.isEmpty());
		// a variable without a value is asked for first
		fPad.fAnswer = "10";
		assertEquals(13, calculate("q+=3"), 0);
		assertEquals(Arrays.asList("q"), fPad.fAsked);
		assertEquals(22, calculate("x+q"), 0);
	}

	@Test
	public void askedVariableIsAskedAtEachCalculationUntilAssigned() {
		assertEquals("?", fCalculator.preProcessCalculation("n=?"));
		assertEquals(SCalcConstants.CalculationType.VARIABLE_NUMERIC_TRANSIENT, fCalculator.getCalculationType());
		fPad.fAnswer = "5";
		assertEquals(10, calculate("n*2"), 0);
		fPad.fAnswer = "7";
		assertEquals(8, calculate("n+1"), 0);
		assertEquals(Arrays.asList("n", "n"), fPad.fAsked);
		calculate("n=3");
		assertEquals(4, calculate("n+1"), 0);
		assertEquals(2, fPad.fAsked.size());
	}

	@Test
	public void stringVariablesAreReplacedAsText() {
		assertNull(fCalculator.preProcessCalculation("s.u*2"));
		assertEquals("1+2", fCalculator.preProcessCalculation("s.t=1+2"));
		assertTrue(fCalculator.isVariableStringDetected());
		fCalculator.setVariableString(fCalculator.getVariableAssignedName(), "1+2");
		assertEquals(5, calculate("s.t*2"), 0);
		assertEquals("1+2", fCalculator.preProcessCalculation("s.t"));
		assertEquals(SCalcConstants.CalculationType.VARIABLE_STRING, fCalculator.getCalculationType());
		assertNull(fCalculator.preProcessCalculation("s.t=?"));
		assertEquals(Arrays.asList("Variable string to replace not found, operation aborted",
				"The always ask mode is not applicable to string variables ,operation aborted"), fPad.fErrors);
	}

	@Test
	public void illegalLinesAreRejectedWithTheirError() {
		String[][] cases = {
			{"2x=1", "Illegal variable name: 2x. Variable name must start with alphabetical character, calculation aborted"},
			{"a b=1", "Illegal variable name: a b. Variable must not contain spaces, operation aborted"},
			{"x$=1", "Illegal variable name: x$. Variable name must contain only alphabetical or alphanumerical characters, calculation aborted"},
			{"x=1=2", "Invalid calculation, only one equals sign allowed"},
			{"=5", "No variable defined, calculation aborted"},
			{"x=", "No calculation  defined, operation aborted"},
			{"2+3;", "Calculation contains illegal characters, operation aborted"},
			{"x=2%", "Calculation contains illegal characters, operation aborted"},
		};
		for (String[] line : cases) {
			fPad.fErrors.clear();
			assertNull(line[0], fCalculator.preProcessCalculation(line[0]));
			assertEquals(line[0], Arrays.asList(line[1]), fPad.fErrors);
		}
	}

	@Test
	public void commentsAreSplitFromTheirCalculation() {
		assertEquals("a+b", fCalculator.processComment("a+b # the sum", 1));
		assertEquals("the sum", fCalculator.getCalculationComment());
		assertEquals("a+b", fCalculator.processComment("a+b", 2));
		assertNull(fCalculator.getCalculationComment());
		assertEquals("x", fCalculator.getCommentKey("x = a+b # cost"));
		Spoken.reset();
		assertNull(fCalculator.processComment("# only a comment", 3));
		Spoken.waitFor("Error in line: 3 no calculation before comment, line skipped");
		assertNull(fCalculator.processComment("5 # five", 4));
		Spoken.waitFor("Error in line: 4 Calculation before comment must contain a formula, not just a number, line skipped");
		assertNull(fCalculator.processComment("a # b # c", 5));
		Spoken.waitFor("Error in line: 5 only one # comment indicator allowed, line skipped");
	}
}
