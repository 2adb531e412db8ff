package dalneNix.bundle;

import dalneNix.TestWindow;
import dalneNix.swing.SGridState;
import dalneNix.swing.touch.STouchProcessor;

import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Spoken;

/**
 * The service's input window under a display: real keys and touches reach the kernel, which
 * speaks the time for the clock commands.
 */
public class SGUIInteractionServiceTest {

	private static final String TIME = "\\d{1,2}:\\d{2} [AP]M";

	private static Robot fRobot;

	@BeforeClass
	public static void openWindow() throws Exception {
		TestWindow.open();
		fRobot = new Robot();
		fRobot.setAutoDelay(20);
	}

	@After
	public void noFunction() throws Exception {
		SwingUtilities.invokeAndWait(() -> STouchProcessor.getInstance().getKeyFunction().setFunctionParameters(SGridState.Functions.NONE));
	}

	@Test
	public void typedF12SpeaksTheTime() {
		Spoken.reset();
		fRobot.keyPress(KeyEvent.VK_F12);
		fRobot.keyRelease(KeyEvent.VK_F12);
		Spoken.waitFor(TIME);
	}

	@Test
	public void touchKeyChosenBySlidingGivesItsCommand() throws Exception {
		// In Function Clock the Up key asks for the time
		SwingUtilities.invokeAndWait(() -> STouchProcessor.getInstance().getKeyFunction().setFunctionParameters(SGridState.Functions.CLOCK));
		int x = Toolkit.getDefaultToolkit().getScreenSize().width / 2;
		int y = Toolkit.getDefaultToolkit().getScreenSize().height / 2;
		fRobot.mouseMove(x + 30, y);
		fRobot.mouseMove(x, y);

		// Held past the gesture time, the touch centres the keys on itself and Select is under it
		Spoken.reset();
		fRobot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		long end = System.currentTimeMillis() + 5000;
		for (int i = 0; !Spoken.text().contains("[speech] Select") && System.currentTimeMillis() < end; i++) {
			fRobot.mouseMove(x + i % 2, y);
		}

		// Slid up onto the Up key and let go there
		fRobot.mouseMove(x, y - 100);
		Spoken.waitFor("Up");
		Spoken.reset();
		fRobot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Spoken.waitFor(TIME);
	}
}
