/*
 * Exercises the calculator's line parsing on its own: each test gets a fresh calculator whose
 * listener is a stub that only collects error messages, then feeds single lines to the
 * pre-processing and comment methods and checks their results and the errors collected or spoken.
 * The stub and the factory are package-visible so other tests in the package reuse them.
 */
package garbeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import log.common.SimpleLogger;

import org.junit.Before;
import org.junit.Test;

import testsupport.Spoken;

/** The pad grammar of SCalculator, without the program: illegal input, comments (assignments and variables through the pad: STCalculatorTest). */
public class SCalculatorTest {

	/** Stands in for the pad: records errors. */
	static class Pad implements SCalculatorListenerInterface {
		/**
		 * Every error the calculator reports through the listener, in order of arrival; the tests
		 * clear it before each line they check.
		 */
		List<String> fErrors = new ArrayList<String>();

		public void obtainVariableFromUser(String variableName) {}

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
		// Drops any instance left by an earlier test, so the calculator starts with no state from
		// that test and reports to this pad.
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
			// Cleared for each line so the comparison sees only that line's errors: each rejected
			// line returns null and reports exactly one message.
			fPad.fErrors.clear();
			assertNull(line[0], fCalculator.preProcessCalculation(line[0]));
			assertEquals(line[0], Arrays.asList(line[1]), fPad.fErrors);
		}
	}

	@Test
	public void commentsAreSplitFromTheirCalculation() {
		// The text before '#' comes back trimmed as the calculation, and the rest, trimmed, is
		// kept as the comment.
		assertEquals("a+b", fCalculator.processComment("a+b # the sum", 1));
		assertEquals("the sum", fCalculator.getCalculationComment());
		assertEquals("a+b", fCalculator.processComment("a+b", 2));
		// A line without '#' resets the comment, so the comment from the previous line does not
		// carry over.
		assertNull(fCalculator.getCalculationComment());
		assertEquals("x", fCalculator.getCommentKey("x = a+b # cost"));
		// Reset first so the wait can match only speech from the next call; a line with nothing
		// before '#' gives null and its error names the line number passed in.
		Spoken.reset();
		assertNull(fCalculator.processComment("# only a comment", 3));
		Spoken.waitFor("Error in line: 3 no calculation before comment, line skipped");
	}
}
