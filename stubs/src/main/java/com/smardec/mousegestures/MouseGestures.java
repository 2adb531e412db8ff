package com.smardec.mousegestures;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN: a small replacement for the Mouse Gestures library, which no registry serves. Only
 * what the touch code calls. A press starts a gesture; the drags read as moves L, R, U or D,
 * one for each stretch of at least the grid size along its main direction, and a move in the
 * same direction as the last adds nothing to the gesture.
 */
public class MouseGestures {

	private List<MouseGesturesListener>	fListeners = new ArrayList<MouseGesturesListener>();
	private int							fGridSize = 30;

	/* Screen point where the last move ended, null before a press. */
	private Point						fLastPoint;
	private StringBuilder				fGesture = new StringBuilder();

	public void addMouseGesturesListener(MouseGesturesListener listener) {
		fListeners.add(listener);
	}

	public void setGridSize(int gridSize) {
		fGridSize = gridSize;
	}

	/** Takes a press or a drag; tells the listeners each move. */
	public void processMouseEvent(MouseEvent e) {
		Point point = e.getLocationOnScreen();
		if (e.getID() == MouseEvent.MOUSE_PRESSED || fLastPoint == null) {
			fLastPoint = point;
			fGesture.setLength(0);
			return;
		}

		int dx = point.x - fLastPoint.x;
		int dy = point.y - fLastPoint.y;
		if (Math.abs(dx) < fGridSize && Math.abs(dy) < fGridSize) {
			return;
		}

		char move;
		if (Math.abs(dx) > Math.abs(dy)) {
			move = dx > 0 ? 'R' : 'L';
		} else {
			move = dy > 0 ? 'D' : 'U';
		}
		fLastPoint = point;

		if (fGesture.length() == 0 || fGesture.charAt(fGesture.length() - 1) != move) {
			fGesture.append(move);
		}
		for (MouseGesturesListener listener : fListeners) {
			listener.gestureMovementRecognized(fGesture.toString());
		}
	}

	/** Ends the gesture; one with moves goes to the listeners. */
	public void completeProcessing() {
		if (fGesture.length() > 0) {
			for (MouseGesturesListener listener : fListeners) {
				listener.processGesture(fGesture.toString());
			}
		}
		fGesture.setLength(0);
		fLastPoint = null;
	}
}
