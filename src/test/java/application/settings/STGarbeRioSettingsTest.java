package application.settings;

import static org.junit.Assert.assertEquals;

import core.support.TCBundleConfig;

import org.junit.Test;
import org.osgi.framework.Bundle;

import testsupport.Program;

/** The settings task from the main menu: it changes the calculator's mode, angle units and function categories, and OK saves them. */
public class STGarbeRioSettingsTest {

	@Test
	public void settingsChangeTheCalculatorAndOkSavesThemForTheNextStart() throws Exception {
		Program.start();
		// the main menu opens on its last item; Down wraps to the first, away from "Shutdown Linux"
		Program.say('<', "Shutdown Speak On Calc Pad\\.  Alt \\+ F4\\.  Menu Item");
		Program.say('\\', "File\\.  Sub Menu");
		Program.say('\\', "Calculation\\.  Sub Menu");
		Program.say('\\', "Commands\\.  Sub Menu");
		Program.say('\\', "Memory\\.  Sub Menu");
		Program.say('\\', "GarbeRio settings\\.  Menu Item");
		Program.say('^', "Standard, 1 of 2");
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

		// what the next start reads: the bundle settings over the same user folder
		Bundle bundle = null;
		for (Bundle installed : Program.fFramework.getBundleContext().getBundles()) {
			if ("tc-bpt-au-garbeRio".equals(installed.getSymbolicName())) {
				bundle = installed;
			}
		}
		TCBundleConfig settings = new TCBundleConfig(bundle.getBundleContext());
		assertEquals("Scientific", settings.getProperty("calculator.mode"));
		assertEquals("radians", settings.getProperty("angle.units"));
		assertEquals("false", settings.getProperty("function.category.percent"));
		assertEquals("true", settings.getProperty("function.category.statistics"));
	}
}
