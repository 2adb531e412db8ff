package main.sit.tasks.ui;

import static testsupport.Program.say;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;
import testsupport.Spoken;

/** The task framework as the calculator's tasks use it: menus, controls and lists (the help menu: SMenuHelpTest). */
public class STaskTest {

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	@Test
	public void altOpensTheMenuEnterActivatesAnItemTabAndArrowsMoveInTheTask() {
		say('<', "Main Menu");
		Spoken.waitFor("Shutdown Speak On Calc Pad.  Alt \\+ F4.  Menu Item");
		say('\\', "File.  Sub Menu");
		say('Z', "Open calculation from file.  Menu Item");
		say('[', "File.  Sub Menu");
		for (String caption : new String[] {"Calculation", "Commands", "Memory"}) {
			say('\\', caption + ".  Sub Menu");
		}
		say('\\', "GarbeRio settings.  Menu Item");
		say('^', "GarbeRio Settings Task");
		Spoken.waitFor("Calculator modes List");
		Spoken.waitFor("Standard, 1 of 2");
		say('\\', "Scientific, 2 of 2");
		say('*', "Angle units for scientific trigonometric calculation List.*");
		say('+', "Calculator modes List.*");
		say('\u0002', "Calculator Task");
	}

	@Test
	public void typedTextIsEchoedAndTheControlSpeaksItself() {
		Spoken.reset();
		Program.type("12");
		Spoken.waitFor("1");
		Spoken.waitFor("2");
		say('\u0012', "Current control:");
		Spoken.waitFor("Pad: Edit Combo, Enter");
		say('X', "Calculation cleared");
	}
}
