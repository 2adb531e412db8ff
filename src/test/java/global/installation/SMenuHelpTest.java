package global.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.common.SGlobalInfo;

import org.junit.BeforeClass;
import org.junit.Test;

import speechController.hub.TCTTSHub;

import testsupport.Program;
import testsupport.Spoken;

/** The Help menu (F1) of the calculator task. */
public class SMenuHelpTest {

	private static final String INPUT_HELP = "Turn Input Help ON.  Press the Help F1 key again to turn Input Help OFF.";

	@BeforeClass
	public static void start() throws Exception {
		Program.start();
	}

	/** Opens the Help menu and goes Down to the item with the caption. */
	private static void helpMenuItem(String caption) {
		String item = Program.say('>', ".*(Menu Item|Sub Menu)");
		for (int n = 0; !item.startsWith(caption + "."); n++) {
			assertTrue("No help menu item " + caption, n < 8);
			item = Program.say('\\', ".*(Menu Item|Sub Menu)");
		}
	}

	@Test
	public void itemsOfferNoOnlineManualOnLinux() {
		List<String> items = new ArrayList<String>();
		items.add(Program.say('>', ".*(Menu Item|Sub Menu)"));
		for (int n = 0; n < 6; n++) {
			items.add(Program.say('\\', ".*(Menu Item|Sub Menu)"));
		}
		Program.say('\u0002', "Leaving Menu");
		assertEquals(Arrays.asList(INPUT_HELP + ".  Menu Item", "Main Keys..  Sub Menu",
				"Keys available for the current control: Pad: Edit Combo.  Sub Menu", "Where am I? Shift + F1.  Menu Item",
				"Tip for the current task: Calculator.  Menu Item", "Tip for the current control: Pad: Edit Combo.  Menu Item",
				INPUT_HELP + ".  Menu Item"), items);
	}

	@Test
	public void whereAmIAndTipsAreSpoken() {
		helpMenuItem("Where am I? Shift + F1");
		Program.say('^', "You are in:");
		Spoken.waitFor("Calculator Task");
		helpMenuItem("Tip for the current task: Calculator");
		Program.say('^', "The current Task is Calculator\\.");
		Spoken.waitFor("Tip\\.  Type a calculation in the pad and press Enter\\. Alt opens the main menu, F1 the help menu\\.");
		helpMenuItem("Tip for the current control: Pad: Edit Combo");
		Program.say('^', "The current Control is the Pad: Edit Combo\\.");
		Spoken.waitFor("Tip\\.  Type an expression such as 2\\+3 or x=5 and press Enter\\..*");
	}

	@Test
	public void mainAndControlKeysAreListed() {
		helpMenuItem("Main Keys.");
		Program.say('Z', "Control, Cancel speech\\.  Menu Item");
		Program.say('[', "Main Keys\\.\\.  Sub Menu");
		Program.say('\u0002', "Leaving Menu");
		helpMenuItem("Keys available for the current control: Pad: Edit Combo");
		Program.say('Z', "Control \\+ Shift \\+ F6, Text echo on or off\\.  Menu Item");
		Program.say('[', "Keys available for the current control: Pad: Edit Combo\\.  Sub Menu");
		Program.say('\u0002', "Leaving Menu");
	}

	@Test
	public void inputHelpTurnsOnAndOff() throws Exception {
		helpMenuItem(INPUT_HELP);
		Program.say('^', "Input help ON");
		// The item turns speech off until its delayed operation ends
		for (int n = 0; !(SGlobalInfo.getContextHelpInputMode() && TCTTSHub.getSpeak()); n++) {
			assertTrue("Input help not on", n < 250);
			Thread.sleep(20);
		}
		Program.say('\\', "Down Arrow, Next item of the list");
		Program.say('>', "Input help OFF");
		Program.say('<', "Shutdown Speak On Calc Pad.*");
		Program.say('\u0002', "Leaving Menu");
	}
}
