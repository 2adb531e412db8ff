package garbeRio;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;

/** The function selector, opened from the calculation menu of the pad holding "-7+16", the cursor at its start. */
public class STFunctionSelectorTest {

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	@Before
	public void open() {
		Program.say('Y', "Cleared all Calculations, memory, variables and history");
		Program.type("-7+16");
		Program.press('G');
		Program.say('=', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('Z', "Function selector\\.  Menu Item");
		Program.say('^', "Function information, 1 of \\d+");
	}

	@Test
	public void insertsTheFunctionIntoThePad() {
		Program.say('\\', "sqrt - square root, 2 of \\d+");
		Program.say('<', "OK, insert function to calculation - end task\\.  Menu Item");
		Program.say('^', "Function name and brackets inserted in calculation.*");
		// the cursor is inside the brackets
		Program.type("16");
		Program.say('^', "Result: 13");
	}

	@Test
	public void insertsTheFunctionBeforeTheCalculation() {
		Program.say('\\', "sqrt - square root, 2 of \\d+");
		Program.say('<', "OK, insert function to calculation - end task\\.  Menu Item");
		Program.say('\\', "OK, insert function before calculation - end task\\.  Menu Item");
		Program.say('^', "Function name inserted before calculation.*");
		// the cursor is after the closing bracket
		Program.type("+1");
		Program.say('^', "Result: 4");
	}

	@Test
	public void infoKeysSpeakTheSignatureAndSpellTheName() {
		Program.say('\u0015', "Function name and arguments are available when the focus is on a function");
		Program.say('\\', "sqrt - square root, 2 of \\d+");
		Program.say('\u0015', "f\\.sqrt \\(number\\)");
		Program.say('\u0016', "Information not available in this  task");
		Program.say('\u0017', "f \\. s q r t");
		Program.say('\u0002', "Pad EditCombo, enter");
	}
}
