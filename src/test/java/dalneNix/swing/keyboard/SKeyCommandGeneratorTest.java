package dalneNix.swing.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import dalneNix.TestWindow;
import dalneNix.swing.SGridState;

import java.awt.Component;
import java.awt.event.KeyEvent;

import log.common.SimpleLogger;

import main.common.TCExtendedConfigProduct;
import main.kernal.SCommand;
import main.kernal.SKeyCommand;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Spoken;

/** The key maps' rules: key events as the window hands them over, and the commands they give. */
public class SKeyCommandGeneratorTest {

	private static final Component SOURCE = new Component() {
		private static final long serialVersionUID = 1L;
	};
	private static final int STANDARD = KeyEvent.KEY_LOCATION_STANDARD;
	private static final int NUMPAD = KeyEvent.KEY_LOCATION_NUMPAD;

	private SKeyCommandGenerator fGenerator;

	@BeforeClass
	public static void makeService() throws Exception {
		TestWindow.service();
	}

	@Before
	public void noFunctionNoModifier() {
		SGridState.setFunction(SGridState.Functions.NONE);
		SGridState.setModifier(SGridState.Modifiers.NONE);
	}

	private void generator(boolean numpadNavigationMode) {
		TCExtendedConfigProduct.setNumpadNavigationMode(numpadNavigationMode);
		fGenerator = new SKeyCommandGenerator(new SimpleLogger(getClass(), 1));
	}

	private static KeyEvent event(int id, int keyCode, char keyChar, int location) {
		return new KeyEvent(SOURCE, id, System.currentTimeMillis(), 0, keyCode, keyChar, location);
	}

	private void press(int keyCode, int location) {
		fGenerator.keyPressed(event(KeyEvent.KEY_PRESSED, keyCode, KeyEvent.CHAR_UNDEFINED, location));
	}

	private SCommand release(int keyCode, int location) {
		return fGenerator.keyReleasedToCommand(event(KeyEvent.KEY_RELEASED, keyCode, KeyEvent.CHAR_UNDEFINED, location));
	}

	/** Press and release; the function of the command given, or 0 for none. */
	private char type(int keyCode, int location) {
		press(keyCode, location);
		SCommand command = release(keyCode, location);
		return command == null ? 0 : command.function;
	}

	@Test
	public void standardKeysWithShiftAndCtrl() {
		generator(false);

		assertEquals('*', type(KeyEvent.VK_TAB, STANDARD));

		press(KeyEvent.VK_SHIFT, KeyEvent.KEY_LOCATION_LEFT);
		assertEquals('+', type(KeyEvent.VK_TAB, STANDARD));
		assertEquals('-', type(KeyEvent.VK_LEFT, STANDARD));
		assertNull(release(KeyEvent.VK_SHIFT, KeyEvent.KEY_LOCATION_LEFT));

		// Ctrl with another key gives that key's Ctrl command, and its own release then gives none
		press(KeyEvent.VK_CONTROL, KeyEvent.KEY_LOCATION_LEFT);
		assertEquals('(', type(KeyEvent.VK_TAB, STANDARD));
		assertEquals('M', type(KeyEvent.VK_C, STANDARD));
		assertNull(release(KeyEvent.VK_CONTROL, KeyEvent.KEY_LOCATION_LEFT));

		// Ctrl alone is the cancel key
		assertEquals('\u0001', type(KeyEvent.VK_CONTROL, KeyEvent.KEY_LOCATION_LEFT));

		// A character key gives the text command with its character
		press(KeyEvent.VK_A, STANDARD);
		SKeyCommand text = (SKeyCommand) fGenerator.keyReleasedToCommand(event(KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a', STANDARD));
		assertEquals('F', text.function);
		assertEquals('a', text.character);
		assertEquals("standard", text.source);
	}

	@Test
	public void numpadNavigationMode() {
		generator(true);

		SKeyCommand up = (SKeyCommand) fGenerator.keyReleasedToCommand(event(KeyEvent.KEY_RELEASED, KeyEvent.VK_NUMPAD8, '8', NUMPAD));
		assertEquals(']', up.function);
		assertEquals("numpad", up.source);

		// The Function key selects the next function, in which the keys give other commands
		Spoken.reset();
		assertEquals(0, type(KeyEvent.VK_NUMPAD7, NUMPAD));
		Spoken.waitFor("Function Info");
		assertEquals('\u0015', type(KeyEvent.VK_NUMPAD8, NUMPAD));
		SGridState.setFunction(SGridState.Functions.NONE);

		// The Modifier key holds for one key only
		assertEquals(0, type(KeyEvent.VK_NUMPAD1, NUMPAD));
		Spoken.waitFor("Modifier Shift");
		assertEquals('-', type(KeyEvent.VK_NUMPAD4, NUMPAD));
		assertEquals('[', type(KeyEvent.VK_NUMPAD4, NUMPAD));

		// The numpad's Enter and arrows keep their standard meaning
		assertEquals('^', type(KeyEvent.VK_ENTER, NUMPAD));
		assertEquals(']', type(KeyEvent.VK_UP, NUMPAD));
	}

	@Test
	public void longPressGivesTheLongKeyCommandInstead() {
		generator(true);

		// Short: the key's own command (Cancel)
		assertEquals('\u0001', type(KeyEvent.VK_NUMPAD0, NUMPAD));

		// Held past the timer: the long key command (Escape), and no command at the release
		Spoken.reset();
		press(KeyEvent.VK_NUMPAD0, NUMPAD);
		press(KeyEvent.VK_NUMPAD0, NUMPAD);
		Spoken.waitFor("Escape");
		assertNull(release(KeyEvent.VK_NUMPAD0, NUMPAD));

		assertEquals('\u0001', type(KeyEvent.VK_NUMPAD0, NUMPAD));
	}
}
