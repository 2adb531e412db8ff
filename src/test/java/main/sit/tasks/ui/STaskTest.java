package main.sit.tasks.ui;

import static org.junit.Assert.assertFalse;
import static testsupport.Program.say;

import main.kernal.internal.SCommandGenerator;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Program;
import testsupport.Spoken;

/** The task framework as the calculator's tasks use it: menus, controls and lists (the help menu: SMenuHelpTest; lists and Tab: STGarbeRioSettingsTest). */
public class STaskTest {

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	@Test
	public void altOpensTheMenuArrowsMoveInItAndEscapeLeavesIt() {
		say('<', "Main Menu");
		Spoken.waitFor("Shutdown Speak On Calc Pad.  Alt \\+ F4.  Menu Item");
		say('\\', "File.  Sub Menu");
		say('Z', "Open calculation from file.  Menu Item");
		say('[', "File.  Sub Menu");
		// Escape leaves the menu with no beep, and the pad is the current control again
		Spoken.reset();
		Program.press('\u0002');
		Program.press('\u0012');
		Spoken.waitFor("Leaving Menu");
		Spoken.waitFor("Current control:");
		assertFalse(Spoken.text(), Spoken.text().contains("[beep]"));
	}

	@Test
	public void typedTextIsEchoedAndTheControlSpeaksItself() {
		Spoken.reset();
		Program.type("12");
		Spoken.waitFor("1");
		Spoken.waitFor("2");
		// no beep after the time, the edit's echo toggle or a lone Ctrl (cancel speech)
		Program.press('%');
		Spoken.waitFor("\\d{1,2}:\\d{2} [AP]M");
		Program.press('\u000f');
		Spoken.waitFor("Text echo, Off");
		Program.press('\u000f');
		Program.press('\u0001');
		Program.press('\u0012');
		Spoken.waitFor("Text echo, On");
		Spoken.waitFor("Pad: Edit Combo, Enter");
		assertFalse(Spoken.text(), Spoken.text().contains("[beep]"));
		say('X', "Calculation cleared");
	}

	/** Right steps the navigation unit up to 50 on a long list; after a refill with few items, a move and Left step it down. */
	private static void navigationUnitDownAfterARefill(SControl list, Runnable refill) {
		for (int n = 0; n < 3; n++) {
			list.process(SCommandGenerator.emulateExternalCommand('Z'));
		}
		refill.run();
		list.process(SCommandGenerator.emulateExternalCommand('\\'));
		Spoken.reset();
		list.process(SCommandGenerator.emulateExternalCommand('['));
		Spoken.waitFor("Navigation 1");
	}

	@Test
	public void listNavigationUnitStepsDownAfterTheListShrinks() {
		final SCList list = new SCList();
		list.setNavigationUnitChangeEnabled(true);
		for (int n = 0; n < 60; n++) {
			list.add("Item " + n, null);
		}
		navigationUnitDownAfterARefill(list, () -> {
			list.clear();
			list.add("One", null);
			list.add("Two", null);
		});
	}

	@Test
	public void checkListNavigationUnitStepsDownAfterTheListShrinks() {
		final SCCheckList list = new SCCheckList();
		list.setNavigationUnitChangeEnabled(true);
		for (int n = 0; n < 60; n++) {
			list.add("Item " + n, false, null, null);
		}
		navigationUnitDownAfterARefill(list, () -> {
			list.clear();
			list.add("One", false, null, null);
			list.add("Two", false, null, null);
		});
	}
}
