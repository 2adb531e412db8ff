package garbeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testsupport.Program.press;
import static testsupport.Program.say;

import core.common.TCConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testsupport.Program;
import testsupport.Spoken;

/**
 * The calculator's File menu in Scientific mode: calculations and sets saved, opened and deleted in
 * their dialogs, sets imported from and exported to the file system, a set edited in Notepad (the
 * stand-in stubs/bin/notepad must be on the PATH), and the rules of the set files the jobs read.
 */
public class SMenuCalculatorFileTest {

	@Rule
	public TemporaryFolder fTemp = new TemporaryFolder();

	private static File fCalculations;
	private static File fSets;

	@BeforeClass
	public static void start() throws Exception {
		// The set items are in the menu only when the program starts in Scientific mode.
		Program.fSettings = "calculator.mode=Scientific\n";
		Program.start();
		fCalculations = new File(Program.fUserDirectory, "data/calculation");
		fSets = new File(Program.fUserDirectory, "data/set/scientific");
	}

	/** From the pad: the File menu item with this caption, activated. */
	private static void file(String caption) {
		say('<', "Shutdown Speak On Calc Pad.*Menu Item");
		say('\\', "File.  Sub Menu");
		String item = say('Z', ".*Menu Item");
		for (int n = 0; n < 8 && !item.startsWith(caption + "."); n++) {
			item = say('\\', ".*Menu Item");
		}
		assertTrue(item, item.startsWith(caption + "."));
		Spoken.reset();
		press('^');
	}

	/** In a list: types the caption's first letter until the item in focus is the one named. */
	private static void select(String caption) {
		for (int n = 0; n < 500; n++) {
			Spoken.reset();
			press('F', caption.charAt(0));
			if (Spoken.waitFor(".*, \\d+ of \\d+").startsWith(caption + ",")) {
				return;
			}
		}
		fail("Not in the list: " + caption);
	}

	/** In a save dialog's combo: Down until the item in focus is the one named. */
	private static void selectItem(String caption) {
		for (int n = 0; n < 20; n++) {
			if (say('\\', ".+").equals(caption)) {
				return;
			}
		}
		fail("Not in the list: " + caption);
	}

	/** The main menu's item (a dialog's OK) with this caption, activated; the spoken answer returned. */
	private static String ok(String caption, String answer) {
		say('<', Pattern.quote(caption) + ".  Menu Item");
		return say('^', answer);
	}

	/** Delete on the file in focus asks first: No (Escape) keeps the file, Yes (Tab, Enter) deletes it. */
	private static void delete(File file, String deleted) {
		String question = "Are you sure you want to delete  the old (calculation|set)\\?";
		say('J', question);
		Spoken.waitFor("No Button");
		press('\u0002');
		say('J', question);
		assertTrue(file.exists());
		Spoken.waitFor("No Button");
		say('*', "Yes Button");
		say('^', deleted);
		assertFalse(file.exists());
	}

	private static File write(File folder, String name, String... lines) throws Exception {
		folder.mkdirs();
		File file = new File(folder, name);
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	@Test
	public void calculationSavedToFileOpensAgainWithItsNameAsComment() throws Exception {
		say('Y', "Cleared all.*");
		Program.type("2+3");
		say('^', "Result: 5");
		say(']', "2\\+3");
		file("Save calculation to file");
		Spoken.waitFor("Calculations Edit Combo");
		Program.type("sum");
		ok("OK, save user calculation to file - end task", "Calculation saved successfully");
		Spoken.waitFor("Pad EditCombo, enter");
		// the next key is heard, and the dialog opened again says its name
		say('=', "Context Menu");
		say('\u0002', "Leaving Menu");
		assertEquals(Arrays.asList("2+3"), Files.readAllLines(new File(fCalculations, "sum.scc").toPath()));
		file("Save calculation to file");
		Spoken.waitFor("Save calculation Task");
		say('\u0002', "Pad EditCombo, enter");

		say('Y', "Cleared all.*");
		file("Open calculation from file");
		Spoken.waitFor("Calculations List");
		select("sum");
		ok("OK, open user calculation from file - end task", "Calculation opened successfully");
		Spoken.waitFor("2\\+3");
		say('\u0015', "sum");
		say('^', "Result: 5");
	}

	@Test
	public void userSetSavedFromThePadOpensAgain() throws Exception {
		say('Y', "Cleared all.*");
		Program.type("x=4");
		say('^', "Result: x=4");
		say('X', "Calculation cleared");
		Program.type("y=x*2");
		say('^', "Result: y=8");
		file("Save user set to file");
		Spoken.waitFor("Sets Edit Combo");
		Program.type("mine");
		ok("OK, save set to file - end task", "Set saved successfully");
		Spoken.waitFor("Pad EditCombo, enter");
		assertEquals(Arrays.asList("x=4", "y=x*2"), Files.readAllLines(new File(fSets, "mine.scs").toPath()));

		say('Y', "Cleared all.*");
		file("Open user set from file");
		Spoken.waitFor("Sets List");
		select("mine");
		ok("OK, open set from file - end task", "Set opened successfully");
		Spoken.waitFor("y=x\\*2");
		say('^', "Result: y=8");
		say('\u0017', "Last opened set: mine");
	}

	@Test
	public void providedSetOpensWithItsInformationAndComments() {
		say('Y', "Cleared all.*");
		file("Open provided set from file");
		Spoken.waitFor("Sets List");
		select("Circle");
		ok("OK, open set from file - end task", "Set opened successfully");
		Spoken.waitFor("circumference=2\\*pi\\*r");
		say('\u0016', "Last opened set information: Area and circumference of a circle of radius r");
		say('\u0015', "circumference of the circle");
	}

	@Test
	public void deleteInTheCalculationDialogsAsksFirst() throws Exception {
		File old = write(fCalculations, "old.scc", "1+1");
		file("Open calculation from file");
		Spoken.waitFor("Calculations List");
		select("old");
		delete(old, "Calculation deleted successfully");
		say('\u0002', "Pad EditCombo, enter");

		write(fCalculations, "old.scc", "1+1");
		// The save dialog opens for a tested calculation only
		say('Y', "Cleared all.*");
		Program.type("1+1");
		say('^', "Result: 2");
		say(']', "1\\+1");
		file("Save calculation to file");
		Spoken.waitFor("Calculations Edit Combo");
		selectItem("old");
		delete(old, "Calculation deleted successfully");
		say('\u0002', "Pad EditCombo, enter");
	}

	@Test
	public void deleteInTheSetDialogsAsksFirst() throws Exception {
		File old = write(fSets, "old.scs", "a=1");
		file("Open user set from file");
		Spoken.waitFor("Sets List");
		select("old");
		delete(old, "Set deleted successfully");
		say('\u0002', "Pad EditCombo, enter");

		write(fSets, "old.scs", "a=1");
		file("Save user set to file");
		Spoken.waitFor("Sets Edit Combo");
		selectItem("old");
		delete(old, "Set deleted successfully");
		say('\u0002', "Pad EditCombo, enter");

		write(fSets, "old.scs", "a=1");
		file("Edit set in Notepad");
		Spoken.waitFor("Sets List");
		select("old");
		delete(old, "Set deleted successfully");
		say('\u0002', "Calculator Task");

		// A provided set of the installation, for this test only
		File provided = write(new File(TCConfig.getApplicationDataDirectory(), "set/scientific"), "old.scs", "a=1");
		try {
			file("Open provided set from file");
			Spoken.waitFor("Sets List");
			select("old");
			delete(provided, "Set deleted successfully");
			say('\u0002', "Pad EditCombo, enter");
		} finally {
			provided.delete();
		}
	}

	@Test
	public void deleteOnAnEmptySetListSaysSo() throws Exception {
		fSets.mkdirs();
		for (File set : fSets.listFiles()) {
			set.delete();
		}
		file("Edit set in Notepad");
		Spoken.waitFor("List empty");
		say('J', "List empty, no sets found, operation cancelled");
		say('\u0002', "Calculator Task");

		// No provided sets: an empty installation folder while the dialog opens
		String installation = System.getProperty("user.dir");
		System.setProperty("user.dir", fTemp.getRoot().getPath());
		try {
			file("Open provided set from file");
			Spoken.waitFor("List empty");
		} finally {
			System.setProperty("user.dir", installation);
		}
		say('J', "List empty, no sets found, operation cancelled");
		say('\u0002', "Pad EditCombo, enter");
	}

	@Test
	public void setImportedFromTheFileSystemAndExportedToIt() throws Exception {
		File folder = fTemp.getRoot();
		File imported = write(folder, "Triangle.scs", "// Triangle", "area=b*h/2 # area");
		File out = fTemp.newFolder("out");
		file("Import Set from file system");
		Spoken.waitFor("/ folder, 1 of 1");
		say('Z', "Folder /");
		for (Path part : folder.toPath()) {
			select(part + " folder");
			say('Z', "Folder " + Pattern.quote(part.toString()));
		}
		select("Triangle.scs");
		say('^', "Set imported successfully");
		Spoken.waitFor("Pad EditCombo, enter");
		assertEquals(Files.readAllLines(imported.toPath()), Files.readAllLines(new File(fSets, "Triangle.scs").toPath()));

		// Stage 2 opens in the folder of the import
		file("Export user Set to file system");
		Spoken.waitFor("Sets List");
		select("Triangle");
		ok("OK, open set from file - end task", "Stage 2: export set selected to file system Task");
		Spoken.waitFor("out folder, 1 of 2");
		say('Z', "Folder out");
		ok("OK, save the file in this folder - end task", "Set exported successfully");
		Spoken.waitFor("Pad EditCombo, enter");
		assertEquals(Files.readAllLines(imported.toPath()), Files.readAllLines(new File(out, "Triangle.scs").toPath()));
	}

	@Test
	public void setOpensInNotepad() throws Exception {
		write(fSets, "edited.scs", "a=1");
		file("Edit set in Notepad");
		Spoken.waitFor("Sets List");
		select("edited");
		ok("OK, open set from file - end task", "The set will open in Notepad.*");
		// Answered after the editor was started: an editor missing from the PATH is reported before.
		press('\u0017');
		Spoken.waitFor("No set opened|Last opened set: .*");
		assertFalse(Spoken.text(), Spoken.text().contains("Error in openning set"));
		// The stand-in was given the set's file: its line in notepad.log in the working folder
		File log = new File("notepad.log");
		String line = "[notepad] " + new File(fSets, "edited.scs").getPath();
		for (int n = 0; n < 100 && !(log.isFile() && Files.readAllLines(log.toPath()).contains(line)); n++) {
			Thread.sleep(100);
		}
		assertTrue(line, log.isFile() && Files.readAllLines(log.toPath()).contains(line));
		log.delete();
	}

	@Test
	public void setFileRules() throws Exception {
		write(fSets, "rules.scs",
				"// a comment line, skipped",
				"# first info",
				"a=2",
				"b=?",
				"c=a*3 # triple",
				"d=a # one # two",
				"7 # seven",
				"# second info");
		say('Y', "Cleared all.*");
		file("Open user set from file");
		Spoken.waitFor("Sets List");
		select("rules");
		ok("OK, open set from file - end task", "Set opened successfully");
		// Line numbers count the set name first
		Spoken.waitFor("Error in line: 5 only one # comment indicator allowed, line skipped");
		Spoken.waitFor("Error in line: 6 Calculation before comment must contain a formula, not just a number, line skipped");
		Spoken.waitFor("c=a\\*3");
		say('\u0015', "triple");
		say('\u0016', "Last opened set information: first info +second info");
		say('U', "a=2");
		say('\\', "b= question ");
		say('\\', "c=a\\*3");
		say('^', "Result: c=6");
	}
}
