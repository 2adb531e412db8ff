/*
 * Lays out the same nine touch keys as a three-by-three AWT GridLayout with fixed 70-pixel keys.
 * The constructor sets up the shared STouchProcessor and then creates the keys, always adding them
 * to the panel. drawScreen sizes the panel from its insets and the key size, lays it out, packs
 * and shows the frame on top, and then logs the frame's screen position and size.
 */
package dalneNix.swing.touch;

import core.support.TCBundleConfig;

import dalneNix.swing.SInputPanel;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JFrame;

import log.common.CascadingLoggerInterface;

public class SVKeyGridLayout {
    private CascadingLoggerInterface log;

    /**
     * Size of the keys.
     */
    private static final int WIDTH = 70;
    private static final int HEIGHT = WIDTH;

    /**
     * Gap between the keys.
     */
    private static final int GAP = 0;

    private SInputPanel fInputPanel;

    private Insets fInsets;

    /**
     * Kept as a field so that drawScreen can set its gaps and lay out the panel with it.
     */
    private GridLayout fGridLayout;

    /**
     * Keys.
     */
    private SVKeyFunction fKeyFunction;

    private SVKeyUp fKeyUp;

    private SVKeyMenu fKeyMenu;

    private SVKeyLeft fKeyLeft;

    private SVKeySelect fKeySelect;

    private SVKeyRight fKeyRight;

    private SVKeyModifier fKeyModifier;

    private SVKeyDown fKeyDown;

    private SVKeyFocus fKeyFocus;

    public SVKeyGridLayout(TCBundleConfig bundleConfig, SInputPanel inputPanel, CascadingLoggerInterface logger) {
        log = logger.clone(getClass());

        fInputPanel = inputPanel;

        // The returned processor is not kept. The call only sets up the shared instance that each
        // key's constructor fetches with the no-argument getInstance.
        STouchProcessor.getInstance(bundleConfig, fInputPanel, log);

        addKeys();
    }

    private void addKeys() {
        // GridLayout fills cells row by row, so the order of the add calls below fixes each key's
        // cell. Function lands top left, Select in the centre and Focus bottom right.
        fGridLayout = new GridLayout(3, 3);

        fInputPanel.setLayout(fGridLayout);

        fKeyFunction = new SVKeyFunction(log);
        fInputPanel.add(fKeyFunction);

        fKeyUp = new SVKeyUp(log);
        fInputPanel.add(fKeyUp);

        fKeyMenu = new SVKeyMenu(log);
        fInputPanel.add(fKeyMenu);

        fKeyLeft = new SVKeyLeft(log);
        fInputPanel.add(fKeyLeft);

        fKeySelect = new SVKeySelect(log);
        fInputPanel.add(fKeySelect);

        fKeyRight = new SVKeyRight(log);
        fInputPanel.add(fKeyRight);

        fKeyModifier = new SVKeyModifier(log);
        fInputPanel.add(fKeyModifier);

        fKeyDown = new SVKeyDown(log);
        fInputPanel.add(fKeyDown);

        fKeyFocus = new SVKeyFocus(log);
        fInputPanel.add(fKeyFocus);
    }

    public void drawScreen(JFrame frame) {
        fInsets = fInputPanel.getInsets();

        /**
         * Grid maximum row and column numbers.
         */
        int GRID_MAX_ROW = 3;
        int GRID_MAX_COL = 3;

        /* Calculate the panel width and height according to the following formula:
         *  width fInsets + gap * (col + 1) + size * col + fInsets
         * height fInsets + gap * (row + 1) + size * row + fInsets
         * */
        int panelWidth = fInsets.left + GAP * (GRID_MAX_COL + 1) + WIDTH * GRID_MAX_COL + fInsets.right;
        int panelHeight = fInsets.top + GAP * (GRID_MAX_ROW + 1) + HEIGHT * GRID_MAX_ROW + fInsets.bottom;

        fInputPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));

        fGridLayout.setHgap(GAP);
        fGridLayout.setVgap(GAP);
        // Lays out the panel straight away with the updated gaps, before pack sizes the frame.
        fGridLayout.layoutContainer(fInputPanel);

        frame.pack();
        frame.setAlwaysOnTop(true);
        frame.setResizable(false);
        frame.setVisible(true);

        // getLocationOnScreen needs a showing component, so this must come after setVisible.
        Point p = frame.getLocationOnScreen();
        log.notify("Frame location x: " + p.x);
        log.notify("Frame location y: " + p.y);

        Dimension size = frame.getSize();
        log.notify("Frame width: " + size.getWidth());
        log.notify("Frame height: " + size.getHeight());
    }
}
