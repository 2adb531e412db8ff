package application.settings;

import static org.junit.Assert.assertEquals;

import core.support.TCBundleConfig;

import org.junit.Test;
import org.osgi.framework.Bundle;

import testsupport.Program;

/** The settings task from the main menu: it changes the calculator's mode, angle units and function categories, and OK saves them. */
public class STGarbeRioSettingsTest {

	/** From the pad: the settings task opened; returns the calculator mode spoken first. */
	private static String open() {
		// the main menu opens on its last item; Down wraps to the first, away from "Shutdown Linux"
		Program.say('<', "Shutdown Speak On Calc Pad\\.  Alt \\+ F4\\.  Menu Item");
		Program.say('\\', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('\\', "Commands\\.  Sub Menu");
		Program.say('\\', "Memory\\.  Sub Menu");
		Program.say('\\', "GarbeRio settings\\.  Menu Item");
		return Program.say('^', "(Standard, 1 of 2|Scientific, 2 of 2)");
	}

	/** What the next start reads: the bundle settings over the same user folder. */
	private static TCBundleConfig saved() throws Exception {
		Bundle bundle = null;
		for (Bundle installed : Program.fFramework.getBundleContext().getBundles()) {
			if ("tc-bpt-au-garbeRio".equals(installed.getSymbolicName())) {
				bundle = installed;
			}
		}
		return new TCBundleConfig(bundle.getBundleContext());
	}

	@Test
	public void settingsChangeTheCalculatorAndOkSavesThemForTheNextStart() throws Exception {
		Program.start();
		assertEquals("Standard, 1 of 2", open());
		Program.say('\\', "Scientific, 2 of 2");
		Program.say('*', "degrees, 1 of 2");
		Program.say('\\', "radians, 2 of 2");
		Program.say('+', "Calculator modes List.*");
		Program.say('*', "Angle units.*");
		// the categories of Scientific mode
		Program.say('*', "Checked\\. Basic, 1 of 6");
		Program.say('H', "Checked\\. Percent, 6 of 6");
		Program.say('^', "Unchecked\\. Percent, 6 of 6");
		Program.say('<', "OK - end task\\.  Menu Item");
		Program.say('^', "Scientific mode, angles in radians");
		Program.type("f.sin(90)");
		Program.say('^', "Result: 0\\.8939966636");

		TCBundleConfig settings = saved();
		assertEquals("Scientific", settings.getProperty("calculator.mode"));
		assertEquals("radians", settings.getProperty("angle.units"));
		assertEquals("false", settings.getProperty("function.category.percent"));
		assertEquals("true", settings.getProperty("function.category.statistics"));
	}

	@Test
	public void percentToggledInStandardModeIsSavedByOk() throws Exception {
		Program.start();
		// twice, so that the category is as it was for the other cases
		for (int n = 0; n < 2; n++) {
			open();
			Program.say('G', "Standard, 1 of 2");
			Program.say('*', "Angle units.*");
			Program.say('*', "Checked\\. Basic, 1 of 2");
			Program.say('H', ".*Percent, 2 of 2");
			String percent = Program.say('^', ".*Percent, 2 of 2");
			Program.say('<', "OK - end task\\.  Menu Item");
			Program.say('^', "Standard mode");
			assertEquals(Boolean.toString(percent.startsWith("Checked")), saved().getProperty("function.category.percent"));
		}
	}

	@Test
	public void cancelLeavesModeAndAngleUnitsAsTheyWere() throws Exception {
		Program.start();
		String mode = open();
		Program.say(mode.startsWith("Standard") ? 'H' : 'G', mode.startsWith("Standard") ? "Scientific, 2 of 2" : "Standard, 1 of 2");
		String angle = Program.say('*', "(degrees, 1 of 2|radians, 2 of 2)");
		Program.say(angle.startsWith("degrees") ? 'H' : 'G', angle.startsWith("degrees") ? "radians, 2 of 2" : "degrees, 1 of 2");
		// Escape is Cancel
		Program.say('\u0002', "Pad: Edit Combo, Enter");
		assertEquals(mode, open());
		assertEquals(angle, Program.say('*', "(degrees, 1 of 2|radians, 2 of 2)"));
		Program.say('\u0002', "Pad: Edit Combo, Enter");
	}
}
