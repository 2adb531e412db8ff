package garbeRio;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;
import testsupport.Spoken;

/** The pad of the calculator task in Standard mode: calculations, variables, memory keys, clearing and info keys. */
public class STCalculatorTest {

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	/** Each test starts from an empty pad, with memory and variables cleared. */
	@Before
	public void clearAll() {
		Program.say('Y', "Cleared all Calculations, memory, variables and history");
	}

	/** Clears the calculation, types the expression and presses Enter; returns the line matching the pattern. */
	static String calculate(String expression, String regex) {
		Program.press('X');
		Program.type(expression);
		return Program.say('^', regex);
	}

	@Test
	public void expressionGivesResultAndFaultyOneGivesError() {
		calculate("2+3*4", "Result: 14");
		calculate("2+", "Error: Invalid formula");
	}

	@Test
	public void backspaceOnTheErrorItemLeavesItUnchanged() {
		calculate("2-", "Error: Invalid formula");
		Program.say(']', "2 minus ");
		Program.say('\\', "Error: Invalid formula");
		Program.say('K', "Cannot edit, read only.*");
	}

	@Test
	public void assignmentAndPlusEqualsSetTheVariable() {
		calculate("x=5", "Result: x=5");
		calculate("x+=2", "Result: x=7");
		calculate("x*2", "Result: 14");
	}

	@Test
	public void askedVariableIsEnteredInTheValueEntryOrCancelled() {
		calculate("y=?", "Result: y= question ");
		calculate("y*2", "Type numeric value for variable y\\.  Edit");
		Program.type("4");
		Program.say('^', "Result: 8");
		// asked again at the next calculation; Escape cancels it
		calculate("y+1", "Type numeric value for variable y\\.  Edit");
		Program.say('\u0002', "Message: Calculation cancelled");
	}

	@Test
	public void stringVariableIsReplacedAsText() {
		calculate("s.k=2+3", "Result: s\\.k=2\\+3");
		// 2+3*2, not (2+3)*2
		calculate("s.k*2", "Result: 8");
		// whole names only: s.kf is not s.k followed by f
		calculate("s.kf=5", "Result: s\\.kf=5");
		calculate("s.kf*2", "Result: 10");
	}

	@Test
	public void memoryKeysStoreAddSubtractRecallAndClear() {
		calculate("2*3", "Result: 6");
		Program.say('!', "Result 6\\.0 stored in memory");
		Program.say('"', "Result 6\\.0 added to memory, memory value: 12\\.0");
		Program.say('$', "Result 6\\.0 substracted from memory, memory value: 6\\.0");
		Program.press('X');
		Program.type("1+");
		Program.say('#', "Memory value 6\\.0 inserted to calculation.*");
		Program.say('^', "Result: 7");
		Program.say('W', "Memory cleared");
		Program.press('X');
		Program.say('#', "Memory value 0\\.0 inserted to calculation.*");
	}

	@Test
	public void clearCalculationAndClearAll() {
		Program.type("7*7");
		Program.say('X', "Calculation cleared");
		Program.say('^', "Nothing to calculate");
		calculate("z=4", "Result: z=4");
		Program.say('Y', "Cleared all Calculations, memory, variables and history");
		// no history left, and the latest result r is 0 again
		Program.say(']', "blank");
		assertTrue(Spoken.text().contains("[beep]"));
		calculate("r+1", "Result: 1");
	}

	@Test
	public void cleanPadKeepsOnlyTheLatestOfEqualCalculationsAndAssignments() {
		calculate("1+1", "Result: 2");
		calculate("a=1", "Result: a=1");
		calculate("1+1", "Result: 2");
		calculate("a=2", "Result: a=2");
		Program.say('=', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('\\', "Commands\\.  Sub Menu");
		Program.say('Z', "Clear calculation\\. .*");
		Program.say('\\', "Clear all Calculations.*");
		Program.say('\\', "Clean pad - remove duplicate calculations and redundant variable assignments\\.  Menu Item");
		Program.press('^');
		Program.say('U', "1\\+1");
		Program.say('\\', "a=2");
		Program.say('\\', "a=2");
		assertTrue(Spoken.text().contains("[beep]"));
	}

	@Test
	public void infoKeysSpeakTheCalculationInformationAndTheSet() {
		Program.type("r");
		Program.say('\u0015', "Latest result");
		Program.say('\u0016', "No set information is available");
		Program.say('\u0017', "No set opened");
	}
}
