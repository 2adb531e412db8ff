package dalneNix.swing.touch;

import dalneNix.TestWindow;
import dalneNix.swing.SGridState;

import java.awt.AWTEvent;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Spoken;

/** Gestures drawn on the input window: their moves on the 50-pixel grid, and what each does. */
public class STouchProcessorTest {

	private static Robot fRobot;
	private static int fX;
	private static int fY;
	private static volatile Point fDragged;

	@BeforeClass
	public static void openWindow() throws Exception {
		TestWindow.open();
		fRobot = new Robot();
		fX = Toolkit.getDefaultToolkit().getScreenSize().width / 2;
		fY = Toolkit.getDefaultToolkit().getScreenSize().height / 2;
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
				fDragged = ((MouseEvent) e).getLocationOnScreen();
			}
		}, AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	@After
	public void noFunction() throws Exception {
		SwingUtilities.invokeAndWait(() -> STouchProcessor.getInstance().getKeyFunction().setFunctionParameters(SGridState.Functions.NONE));
	}

	/**
	 * Draws from the screen centre through the points, given as offsets from it. Each drag is
	 * handled before the next, as the window joins drags that queue up.
	 */
	private static void draw(int... offsets) throws Exception {
		fRobot.mouseMove(fX, fY);
		SwingUtilities.invokeAndWait(() -> { });
		fRobot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 0; i < offsets.length; i += 2) {
			Point point = new Point(fX + offsets[i], fY + offsets[i + 1]);
			fRobot.mouseMove(point.x, point.y);
			long end = System.currentTimeMillis() + 5000;
			while (!point.equals(fDragged) && System.currentTimeMillis() < end) {
				Thread.sleep(1);
			}
		}
		fRobot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	@Test
	public void drawnGesturesGiveTheirKeysAndActions() throws Exception {
		Spoken.reset();
		// Up, then left: the Function key, twice
		draw(0, -60, 0, -120, -60, -120, -120, -120);
		Spoken.waitFor("Function Info");
		draw(0, -120, -120, -120);
		Spoken.waitFor("Function Clock");

		// Right, down, left: End
		draw(120, 0, 120, 120, 0, 120);
		Spoken.waitFor("End");
	}
}
