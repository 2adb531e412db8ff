package com.smardec.mousegestures;

/**
 * STAND-IN: a small replacement for the Mouse Gestures library, which no registry serves. Only
 * what the touch code calls. Told each move of a gesture being drawn, and the finished gesture.
 */
public interface MouseGesturesListener {

	/** @param currentGesture the moves so far, such as "UL" */
	public void gestureMovementRecognized(String currentGesture);

	/** @param gesture the finished gesture's moves */
	public void processGesture(String gesture);
}
