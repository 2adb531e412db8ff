package garbeRio;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;
import testsupport.Spoken;

/** The calculator started over saved settings: Scientific mode in radians with only the statistics functions. */
public class STCalculatorScientificTest {

	private static String fStartSpoken;

	@BeforeClass
	public static void start() throws Exception {
		Program.fSettings = "calculator.mode=Scientific\nangle.units=radians\n"
				+ "function.category.basic=false\nfunction.category.percent=false\nfunction.category.general=false\n"
				+ "function.category.trigonometric=false\nfunction.category.hyperbolic=false\nfunction.category.statistics=true\n";
		Program.start();
		fStartSpoken = Spoken.text();
	}

	@Test
	public void savedSettingsHoldAtTheStart() {
		assertTrue(fStartSpoken, fStartSpoken.contains("[speech] Scientific mode, angles in radians"));
		Program.say('=', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('Z', "Function selector\\.  Menu Item");
		Program.say('^', "Function information, 1 of 9");
		Program.say('\\', "min - minimum of numbers -, 2 of 9");
		Program.say('\u0002', "Pad EditCombo, enter");
	}

	@Test
	public void engineeringNotationToggles() {
		for (String state : new String[] {"on", "off"}) {
			Program.say('=', "File\\.  Sub Menu");
			Program.say('\\', "Calculation\\.  Sub Menu");
			Program.say('\\', "Commands\\.  Sub Menu");
			Program.say('Z', "Clear calculation\\. .*");
			Program.say('H', "Toggle results in engineering notation on or off\\.\\.  Menu Item");
			Program.say('^', "Results in engineering notation " + state);
			STCalculatorTest.calculate("1234*10", state.equals("on") ? "Result: 1\\.234E4" : "Result: 12340");
		}
	}
}
