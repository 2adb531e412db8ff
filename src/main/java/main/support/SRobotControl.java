package main.support;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Robot;
import java.awt.Toolkit;

import log.common.CascadingLoggerInterface;

/** Moves the mouse pointer with java.awt.Robot. */
public class SRobotControl {

	private static SRobotControl	fRobotControl;

	private Robot					fRobot;

	private SRobotControl(CascadingLoggerInterface logger) {
		try {
			fRobot = new Robot();
		}
		catch (AWTException ex) {
			// No display to control: the pointer stays where it is
			logger.clone(SRobotControl.class).error("No robot: " + ex);
		}
	}

	public static synchronized SRobotControl getInstance(CascadingLoggerInterface logger) {
		if (fRobotControl == null) {
			fRobotControl = new SRobotControl(logger);
		}
		return fRobotControl;
	}

	/** Puts the pointer in the middle of the screen, where the touch layout starts its keys. */
	public void moveMouseScreenCentre() {
		if (fRobot != null) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			fRobot.mouseMove(screenSize.width / 2, screenSize.height / 2);
		}
	}
}
