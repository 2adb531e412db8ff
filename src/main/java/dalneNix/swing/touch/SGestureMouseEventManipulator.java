package dalneNix.swing.touch;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import log.common.CascadingLoggerInterface;

/**
 * Feeds the mouse events of the window to the touch processor's gestures: a press starts a
 * gesture, drags draw it and the release completes it. It listens at the toolkit, which hands it
 * each event before the key or panel the event is for, so a gesture is settled before the key or
 * panel acts on the release.
 */
public class SGestureMouseEventManipulator implements AWTEventListener {
    private STouchProcessor fTouchProcessor;

    public SGestureMouseEventManipulator(STouchProcessor touchProcessor, CascadingLoggerInterface logger) {
        fTouchProcessor = touchProcessor;

        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (!fTouchProcessor.getGesturesEnabled()) {
            return;
        }

        MouseEvent e = (MouseEvent) event;
        if (e.getID() == MouseEvent.MOUSE_PRESSED) {
            fTouchProcessor.startProcessingGesture(e);
        } else if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            fTouchProcessor.processGesture(e);
        } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            fTouchProcessor.completeProcessingGesture(e);
        }
    }
}
