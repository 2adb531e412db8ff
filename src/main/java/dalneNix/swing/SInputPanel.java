package dalneNix.swing;

import core.common.TCConfigProduct;
import core.support.TCBundleConfig;

import dalneNix.swing.touch.SVKeyCustomLayout;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import log.common.CascadingLoggerInterface;

public class SInputPanel extends JPanel implements KeyListener {

	private static final long serialVersionUID = 1L;

	private static CascadingLoggerInterface	log;
	private static TCBundleConfig				fBundleConfig;
	private SMainEventHandler						fMainEventHandler;
	private static SOverlayLayoutInterface			fOverlayLayout;
	private static JFrame							fFrame;

	/**
	 * Uses the static fields set by captureInput and createAndShowGUI. fBundleConfig, log and
	 * fFrame must be assigned before this runs, or it fails with a NullPointerException.
	 */
	public SInputPanel()
	{
		
		String touchEnabled = fBundleConfig.getProperty("touchEnabled");

		// The match ignores case. A missing value or any text other than "true" selects the
		// default layout.
		if (touchEnabled != null && touchEnabled.toLowerCase().equals("true")) {
			// Alternate layout to allow touch screen
			fOverlayLayout = new SVKeyCustomLayout(fBundleConfig, this, log);
		}
		else {
			// Default layout
			fOverlayLayout = new SDefaultFlowLayout(this, log);
		}

		fMainEventHandler = new SMainEventHandler(log);
		
		// Use a KeyEventDispatcher to catch key event before any other object in the system
		KeyboardFocusManager keyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// A dispatcher on the current focus manager sees key events before any component. If its
		// dispatchKeyEvent returns true, the event goes no further.
		keyboardFocusManager.addKeyEventDispatcher(new PreKeyListener());

		// With traversal keys disabled, keys such as Tab arrive as key events instead of moving
		// focus.
		fFrame.setFocusTraversalKeysEnabled(false );

		// Use this to pick up any key event which reach the frame
		fFrame.addKeyListener(this);

		// Add the WindowListener
		fFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fMainEventHandler.windowClosing();
			}
		});

		// Add the FocusListener
		fFrame.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e)
			{
				fMainEventHandler.focusGained();
			}


			public void focusLost(FocusEvent e)
			{
				fMainEventHandler.focusLost();
			}
		});
	}

	
	/**
	 * Returns before the window exists. The GUI is built later on the event-dispatch thread.
	 */
	public static void captureInput(TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
        log = logger.clone(SInputPanel.class);
 		
 		fBundleConfig = bundleConfig;

        //Schedule a job for the event-dispatching thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }


	private static void createAndShowGUI() {
		//Create and set up the window.
		JFrame.setDefaultLookAndFeelDecorated(true);
		// The frame must be created before the panel, because the panel's constructor attaches
		// listeners to it.
		fFrame = new JFrame(TCConfigProduct.getTCBrand() + "-" + TCConfigProduct.getTCProfile());

		// Closing is handled by the window listener
		fFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		//Create and set up the content pane.
		JComponent newContentPane = new SInputPanel();
		newContentPane.setOpaque(true); //content panes must be opaque
		fFrame.setContentPane(newContentPane);

		// fOverlayLayout is chosen in the panel's constructor, so this must come after the panel
		// is built.
		fOverlayLayout.drawScreen(fFrame);
	}


	public void drawScreen(int gridCentreWidthOffset, int gridCentreHeightOffset) {
		fOverlayLayout.drawScreen(fFrame, gridCentreWidthOffset, gridCentreHeightOffset);
	}


	private class PreKeyListener implements KeyEventDispatcher {
		@Override
		public boolean dispatchKeyEvent(KeyEvent keyEvent) {
			return fMainEventHandler.dispatchKeyEvent(keyEvent);
		}
	}
	
	
	public void keyPressed(KeyEvent keyEvent)
	{
		fMainEventHandler.keyPressed(keyEvent);
	}


	public void keyTyped(KeyEvent keyEvent)
	{
		//Note: Do not use this event use keyPressed and keyReleased instead
	}


	public void keyReleased(KeyEvent keyEvent)
	{
		fMainEventHandler.keyReleased(keyEvent);
	}
}
