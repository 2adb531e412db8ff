package product;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.osgi.framework.Bundle;

import testsupport.Program;
import testsupport.Spoken;

/** The program started through the launcher: it speaks its start, and the main menu's shutdown item stops it. */
public class TCLauncherTest {

	@Test
	public void startsSpeaksReadyAndShutsDownFromTheMainMenu() throws Exception {
		Program.start();
		Spoken.waitFor("Calculator Task");
		Program.say('<', "Shutdown Speak On Calc Pad.  Alt \\+ F4.  Menu Item");
		Program.say('^', "Shutting down Speak On Calc Pad");
		Program.fFramework.waitForStop(10000);
		assertEquals(Bundle.RESOLVED, Program.fFramework.getState());
		Program.fLauncher.stop();
	}
}
