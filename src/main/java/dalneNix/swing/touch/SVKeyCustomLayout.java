/*
 * Builds a three-by-three touch key grid on the input panel using absolute positioning, with every
 * key sized from the touch processor's key size. The constructor sets up the shared
 * STouchProcessor, creates the nine keys and adds a mouse listener to the panel. It adds the keys
 * to the panel only when key drawing is enabled. drawScreen must be called after construction. It
 * reads the panel insets, makes the panel fill the screen, places the grid either centred or
 * around a given point, positions each key, and then packs, maximises and shows the frame on top.
 */
package dalneNix.swing.touch;

import core.support.TCBundleConfig;

import dalneNix.swing.SInputPanel;
import dalneNix.swing.SOverlayLayoutInterface;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.event.MouseInputListener;

import log.common.CascadingLoggerInterface;

public class SVKeyCustomLayout implements SOverlayLayoutInterface {
    private CascadingLoggerInterface log;

    /**
     * Constant true, so drawScreen always maximises the frame after packing it.
     */
    private static final boolean FULL_SCREEN_MODE = true;

    /**
     * Value indicating that the grid should be centred within the screen in lieu of being centred around a particular
     * position on the screen.
     */
    private static final int GRID_CENTRE_OFFSET_DEFAULT_INDICATOR = -1;

    /**
     * Gap between the keys.
     */
    private static final int GAP = 0;

    /**
     * Grid maximum row and column numbers.
     */
    private static final int GRID_MAX_ROW = 3;
    private static final int GRID_MAX_COL = 3;

    /**
     * Panel that receives the keys. Its null layout makes the bounds set in positionKey the only
     * placement.
     */
    private SInputPanel fInputPanel;

    /**
     * Captured on each drawScreen call, so positionKey shifts keys inside any border the panel has
     * at draw time.
     */
    private Insets fInsets;

    private boolean fKeysDrawEnabled = true;

    /**
     * Size of the keys.
     */
    private int fKeyWidth;
    private int fKeyHeight;

    /**
     * Stay -1 until calculateScreenParameters sets them to the full screen size.
     */
    private int fPanelWidth = -1;
    private int fPanelHeight = -1;

    /**
     * Grid offset from top left corner of screen.
     */
    private int fGridWidthOffset = GRID_CENTRE_OFFSET_DEFAULT_INDICATOR;
    private int fGridHeightOffset = GRID_CENTRE_OFFSET_DEFAULT_INDICATOR;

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

    /**
     * Key construction depends on the processor already being set up by the three-argument
     * getInstance call. Each key fetches the processor with the no-argument getInstance and
     * registers itself on it.
     */
    public SVKeyCustomLayout(TCBundleConfig bundleConfig, SInputPanel inputPanel, CascadingLoggerInterface logger) {
        // Derives this class's own logger from the caller's logger. The same clone is handed to
        // every key and to the mouse manipulator.
        log = logger.clone(getClass());

        fInputPanel = inputPanel;

        STouchProcessor touchProcessor = STouchProcessor.getInstance(bundleConfig, fInputPanel, log);

        fKeysDrawEnabled = touchProcessor.getKeysDrawEnabled();

        // Keys are square, so the height copies the single size read from the processor.
        fKeyWidth = touchProcessor.getKeySize();
        fKeyHeight = fKeyWidth;

        // Runs after fKeysDrawEnabled is read, because addKeys uses that flag to decide whether
        // the keys join the panel.
        addKeys();

        MouseInputListener panelMouseEventManipulator = new SPanelMouseEventManipulator(log);
        fInputPanel.addMouseListener(panelMouseEventManipulator);
        fInputPanel.addMouseMotionListener(panelMouseEventManipulator);
    }

    /**
     * All nine keys are constructed even when drawing is disabled. Their constructors register
     * them with the touch processor, which therefore holds every key whether or not it is visible.
     */
    private void addKeys() {
        fInputPanel.setLayout(null);

        fKeyFunction = new SVKeyFunction(log);
        fKeyUp = new SVKeyUp(log);
        fKeyMenu = new SVKeyMenu(log);
        fKeyLeft = new SVKeyLeft(log);
        fKeySelect = new SVKeySelect(log);
        fKeyRight = new SVKeyRight(log);
        fKeyModifier = new SVKeyModifier(log);
        fKeyDown = new SVKeyDown(log);
        fKeyFocus = new SVKeyFocus(log);

        // With drawing disabled the panel stays empty, but the mouse listeners added in the
        // constructor still apply.
        if (fKeysDrawEnabled) {
            fInputPanel.add(fKeyFunction);
            fInputPanel.add(fKeyUp);
            fInputPanel.add(fKeyMenu);
            fInputPanel.add(fKeyLeft);
            fInputPanel.add(fKeySelect);
            fInputPanel.add(fKeyRight);
            fInputPanel.add(fKeyModifier);
            fInputPanel.add(fKeyDown);
            fInputPanel.add(fKeyFocus);
        }
    }

    @Override
    public void drawScreen(JFrame frame) {
        // Passing the sentinel for both axes centres the grid on the screen in both directions.
        drawScreen(frame, GRID_CENTRE_OFFSET_DEFAULT_INDICATOR, GRID_CENTRE_OFFSET_DEFAULT_INDICATOR);
    }

    @Override
    public void drawScreen(JFrame frame, int gridCentreWidthOffset, int gridCentreHeightOffset) {
        fInsets = fInputPanel.getInsets();

        // Must run before positionKey, which reads the grid offsets and insets set here.
        calculateScreenParameters(gridCentreWidthOffset, gridCentreHeightOffset);

        if (fKeysDrawEnabled) {
            // Position keys explicitly.
            positionKey(fKeyFunction, 1, 1);
            positionKey(fKeyUp, 1, 2);
            positionKey(fKeyMenu, 1, 3);
            positionKey(fKeyLeft, 2, 1);
            positionKey(fKeySelect, 2, 2);
            positionKey(fKeyRight, 2, 3);
            positionKey(fKeyModifier, 3, 1);
            positionKey(fKeyDown, 3, 2);
            positionKey(fKeyFocus, 3, 3);
        }

        // The preferred size equals the screen size, so pack sizes the frame to cover the screen
        // before it is maximised.
        fInputPanel.setPreferredSize(new Dimension(fPanelWidth, fPanelHeight));

        frame.pack();
        if (FULL_SCREEN_MODE) {
            frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        }
        frame.setAlwaysOnTop(true);
        frame.setResizable(false);
        frame.setVisible(true);
    }

    /**
     * Cells are numbered from 1. For example, with key size 100, grid offsets 810 and 390, zero
     * insets and GAP 0, the key at row 2, column 3 gets x = 810 + 100 * 2 = 1010 and y = 390 + 100
     * * 1 = 490, and measures 100 by 100.
     */
    private void positionKey(SVKey key, int row, int col) {
        key.setBounds(
                fGridWidthOffset + fInsets.left + GAP * col + fKeyWidth * (col - 1),
                fGridHeightOffset + fInsets.top + GAP * row + fKeyHeight * (row - 1),
                fKeyWidth,
                fKeyHeight);
    }

    /**
     * Each axis is handled on its own. The sentinel centres the grid on the screen. Any other
     * value is taken as the desired grid centre and clamped so that a 100-pixel margin is kept
     * from each screen edge.
     */
    private void calculateScreenParameters(int gridCentreWidthOffset, int gridCentreHeightOffset) {
        // For example, key size 100 gives a grid of 300 by 300 pixels.
        int gridWidth = GAP + fKeyWidth * GRID_MAX_COL;
        int gridHeight = GAP + fKeyHeight * GRID_MAX_ROW;

        // Calculate panel dimensions and position depending on whether the grid has a provided centre point.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        fPanelWidth = screenSize.width;
        fPanelHeight = screenSize.height;

        // On a 1920-wide screen with a 300-wide grid, the offset is (1920 - 300) / 2 = 810.
        if (gridCentreWidthOffset == GRID_CENTRE_OFFSET_DEFAULT_INDICATOR) {
            // Centre the grid horizontally within the screen.
            fGridWidthOffset = (screenSize.width - gridWidth) / 2;
        } else {
            int halfGridWidth = gridWidth / 2;
            fGridWidthOffset = gridCentreWidthOffset - halfGridWidth;
            // A centre of 50 gives 50 - 150 = -100, which is raised to 100. A centre of 1900 gives
            // 1750, and 1750 + 300 + 100 = 2150 exceeds 1920, so the offset becomes 1920 - 300 -
            // 100 = 1520. The lower bound is tested first, so on a screen too small for both
            // margins the left margin wins.
            if (fGridWidthOffset < 100) {
                // Too small.
                fGridWidthOffset = 100;
            } else if ((fGridWidthOffset + gridWidth + 100) > screenSize.width) {
                // Too big.
                fGridWidthOffset = screenSize.width - gridWidth - 100;
            }
        }

        if (gridCentreHeightOffset == GRID_CENTRE_OFFSET_DEFAULT_INDICATOR) {
            // Centre the grid vertically within the screen.
            fGridHeightOffset = (screenSize.height - gridHeight) / 2;
        } else {
            int halfGridHeight = gridHeight / 2;
            fGridHeightOffset = gridCentreHeightOffset - halfGridHeight;
            if (fGridHeightOffset < 100) {
                // Too small.
                fGridHeightOffset = 100;
            } else if ((fGridHeightOffset + gridHeight + 100) > screenSize.height) {
                // Too big.
                fGridHeightOffset = screenSize.height - gridHeight - 100;
            }
        }
    }
}
