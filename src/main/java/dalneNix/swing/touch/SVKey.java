/*
 * Each key's name identifies it, and its label text is both shown and spoken. Every mouse and
 * motion event on a key reaches the touch processor together with the key itself, so the processor
 * knows which key was touched. The processor instance is looked up at each event rather than kept.
 */
package dalneNix.swing.touch;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

import log.common.CascadingLoggerInterface;

/**
 * A virtual key of the touch layout. It shows its text, takes no keyboard focus, and hands its
 * mouse events to the touch processor.
 */
public class SVKey extends JLabel {
    private static final long serialVersionUID = 1L;

    public SVKey(String name, String text, CascadingLoggerInterface logger) {
        super(text, SwingConstants.CENTER);

        setName(name);
        // A click on the key leaves the keyboard focus where it was, so key input keeps going to
        // its current receiver.
        setFocusable(false);
        // A JLabel paints its background only when it is opaque, so without this the white
        // background would not show.
        setOpaque(true);
        setBackground(Color.white);
        setBorder(BorderFactory.createLineBorder(Color.black));

        // One listener is registered for both press/release events and motion events, so moves and
        // drags over the key are reported as well as clicks.
        KeyMouseListener keyMouseListener = new KeyMouseListener();
        addMouseListener(keyMouseListener);
        addMouseMotionListener(keyMouseListener);
    }

    /**
     * What is spoken for the key's text.
     */
    public String getSpeechText() {
        return getText();
    }

    private class KeyMouseListener extends MouseInputAdapter {
        @Override
        public void mouseEntered(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseEntered(e, SVKey.this);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseExited(e, SVKey.this);
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseClicked(e, SVKey.this);
        }

        @Override
        public void mousePressed(MouseEvent e) {
            STouchProcessor.getInstance().keyMousePressed(e, SVKey.this);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseReleased(e, SVKey.this);
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseMoved(e, SVKey.this);
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            STouchProcessor.getInstance().keyMouseDragged(e, SVKey.this);
        }
    }
}
