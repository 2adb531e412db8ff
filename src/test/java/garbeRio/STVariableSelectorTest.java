package garbeRio;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;

/** The variable selector, opened from the calculation menu of the pad after w=3, with "+1" after the cursor. */
public class STVariableSelectorTest {

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	@Before
	public void open() {
		// an asked variable is cleared with the others
		STCalculatorTest.calculate("d=?", "Result: d= question ");
		Program.say('Y', "Cleared all Calculations, memory, variables and history");
		STCalculatorTest.calculate("w=3", "Result: w=3");
		Program.press('X');
		Program.type("+1");
		Program.press('G');
		Program.say('=', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('Z', "Function selector\\.  Menu Item");
		Program.say('\\', "Variable selector\\.  Menu Item");
		Program.say('^', "m=0, 1 of 3");
		Program.say('\\', "r=3, 2 of 3");
	}

	@Test
	public void insertsTheVariableIntoThePad() {
		Program.say('\\', "w=3, 3 of 3");
		Program.say('<', "OK, insert variable to calculation - end task\\.  Menu Item");
		Program.say('^', "variable inserted in calculation, focus on calculation");
		// the cursor is right after the variable, before "+1"
		Program.type("*2");
		Program.say('^', "Result: 7");
	}

	@Test
	public void infoKeysSpeakTheVariableInformationAndTheSet() {
		Program.say('\u0015', "Latest result");
		Program.say('\u0016', "No set information is available");
		Program.say('\u0017', "No set opened");
		Program.say('\u0002', "Pad EditCombo, enter");
	}
}
