package product;

import org.junit.Test;

import testsupport.Program;
import testsupport.Spoken;

/** Started in multi-application mode, the calculator starts after its delay and is ended from its menu. */
public class TCLauncherMultiApplicationsTest {

	@Test
	public void calculatorStartsAfterItsDelayAndItsMenuEndsWithReturnToManager() throws Exception {
		System.setProperty("tc.multiApplications", "true");
		Program.start();
		Spoken.waitFor("Calculator Task");
		Program.say('<', "Main Menu");
		Spoken.waitFor("End task, return to manager.  .*Menu Item");
		Program.say('\\', "File.  Sub Menu");
	}
}
