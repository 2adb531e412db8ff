package global.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testsupport.Program;
import testsupport.Spoken;

/**
 * The main menu's Tools items, About and Check for update, against the
 * product web site stand-in on loopback.
 */
public class SMenuInstallationTest {

	/** Where the Update task downloads the installer: TCProductService's Windows temp folder, relative on Linux. */
	private static final File DOWNLOAD = new File("C:/WINDOWS/Temp/SpeakOn/GarbeRio/download/install/SpeakOn-GarbeRioInstall.exe");

	@ClassRule
	public static TemporaryFolder fTemp = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		Site.prepare(fTemp.newFolder("site"));
		Program.start();
	}

	@Before
	public void shippedSite() throws Exception {
		Site.reset();
	}

	/** Removes the download folder and its parents as far as they are left empty. */
	@AfterClass
	public static void removeDownload() {
		DOWNLOAD.delete();
		for (File folder = DOWNLOAD.getParentFile(); folder != null && folder.delete(); folder = folder.getParentFile()) {
		}
	}

	/** Opens the main menu and goes Up to the item with the caption; never past an item without checking it. */
	static void mainMenuItem(String caption) {
		Program.say('<', "Shutdown Speak On Calc Pad.*");
		for (int n = 0; n < 10; n++) {
			if (Program.say(']', ".*(Menu Item|Sub Menu)").startsWith(caption + ".")) {
				return;
			}
		}
		throw new AssertionError("No main menu item " + caption);
	}

	@Test
	public void aboutSpeaksTheProduct() {
		mainMenuItem("About");
		Program.say('^', Pattern.quote("Speak On Calc Pad version 1 point 0 point 0, 2015-06-01,  - "
				+ "Copyright (c) John Smith and Example Company 2014 - 2015 all rights reserved"));
	}

	@Test
	public void updateCheckWithTheSiteDownIsCancelled() {
		mainMenuItem("Check for update");
		Program.say('^', "You are not connected to the internet, operation cancelled");
	}

	@Test
	public void updateCheckOfTheShippedSiteIsUpToDateAndOfABrokenOneAborts() throws Exception {
		Site.start();
		try {
			mainMenuItem("Check for update");
			Program.say('^', "Speak On Calc Pad is up to date, version 1 point 0 point 0");
			Site.write("SpeakOn/GarbeRio/public/version/version.properties", "# no product version\n");
			mainMenuItem("Check for update");
			Program.say('^', "Version error, operation aborted");
		} finally {
			Site.stop();
		}
	}

	@Test
	public void newInstallationUpdateDownloadsTheInstallerAndCancelsOnSecondPress() throws Exception {
		Site.version("1.1.0", true);
		Site.write("SpeakOn/GarbeRio/public/install/SpeakOn-GarbeRioInstall.exe", new byte[200000]);
		Site.fInstallerHeld = new CountDownLatch(1);
		Site.start();
		try {
			mainMenuItem("Check for update");
			Program.say('^', "Version 1 point 1 point 0 of Speak On Calc Pad is available, you have version 1 point 0 point 0");
			Spoken.waitFor("This update requires new Windows Speak On Calc Pad installation\\. Would you like to start the Update task.*");
			Spoken.waitFor("No Button");
			Program.say('*', "Yes Button");
			Program.say('^', "Download and Install Button");

			// The site holds back the second half of the installer until the second press is taken;
			// the press comes once the first half is nearly read
			Program.say('^', "4\\d%");
			Spoken.reset();
			Program.press('^');
			Program.press('*');
			Spoken.waitFor("Only one control is available in this task, you are in");
			Site.fInstallerHeld.countDown();
			Spoken.waitFor("Downloading cancelled");
			assertFalse(DOWNLOAD.exists());

			Program.say('^', "Downloading please wait");
			Spoken.waitFor("\\d+%");
			Spoken.waitFor("Download complete");
			Spoken.waitFor("Starting Speak On Calc Pad installer, make sure that your screen reader or magnifier is running\\.");
			Spoken.waitFor("Error starting Speak On Calc Pad installer");
			assertEquals(200000, DOWNLOAD.length());

			// The installer did not start: the button downloads it again
			Program.say('^', "Downloading please wait");
			Spoken.waitFor("Error starting Speak On Calc Pad installer");

			Program.say('<', "End Task.  Menu Item");
			Program.say('^', "Calculator Task");
		} finally {
			Site.fInstallerHeld.countDown();
			Site.fInstallerHeld = null;
			Site.stop();
		}
	}
}
