/*
 * Drives an SCOptions control directly through emulated external commands and checks what it
 * speaks, with no running program.
 */
package main.sit.tasks.ui;

import main.kernal.SKeyCommand;
import main.kernal.internal.SCommandGenerator;

import org.junit.Test;

import testsupport.Spoken;

/** The options control, which no task of the calculator holds: its keys speak the option and its category. */
public class SCOptionsTest {

	@Test
	public void categoryAndOptionKeysSpeakTheCurrentOption() {
		SCOptions options = new SCOptions();
		options.setContent(new SOptionsContent(new String[] {"Colours", "Sizes"}, new String[][] {{"Red", "Blue"}, {"Small"}}));
		Spoken.reset();
		// From the first option of the first category, the test expects this key to say Blue, the
		// second option there, and 'Z' to move into the second category, naming its option and
		// category.
		options.process(SCommandGenerator.emulateExternalCommand('\\'));
		Spoken.waitFor("Blue");
		options.process(SCommandGenerator.emulateExternalCommand('Z'));
		Spoken.waitFor("Small option, Category Sizes");
	}

	@Test
	public void typedSearchPassesAnOptionWithNoName() {
		SCOptions options = new SCOptions();
		// The null option lies between Red and Green, so a search for 'g' has to pass over it to
		// reach Green.
		options.setContent(new SOptionsContent(new String[] {"Colours"}, new String[][] {{"Red", null, "Green"}}));
		SKeyCommand key = (SKeyCommand) SCommandGenerator.emulateExternalCommand('F');
		key.character = 'g';
		Spoken.reset();
		options.process(key);
		Spoken.waitFor("Green");
	}
}
