/*
 * Forwards every mouse and motion event the input panel receives to the touch processor, with one
 * method for each kind of event and no filtering of its own. The processor then tells panel events
 * apart from key events by which of its methods is called.
 */
package dalneNix.swing.touch;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import log.common.CascadingLoggerInterface;

/**
 * Hands the mouse events of the input panel, outside the keys, to the touch processor.
 */
public class SPanelMouseEventManipulator extends MouseInputAdapter {
    private STouchProcessor fTouchProcessor;

    public SPanelMouseEventManipulator(CascadingLoggerInterface logger) {
        // The processor instance is read once, here at construction, and kept for all later
        // events; SVKey instead looks it up at each event.
        fTouchProcessor = STouchProcessor.getInstance();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        fTouchProcessor.panelMouseEntered(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        fTouchProcessor.panelMouseExited(e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        fTouchProcessor.panelMouseClicked(e);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        fTouchProcessor.panelMousePressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        fTouchProcessor.panelMouseReleased(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        fTouchProcessor.panelMouseMoved(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        fTouchProcessor.panelMouseDragged(e);
    }
}
