package dalneNix.swing;

import core.common.TCConfig;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import log.common.CascadingLoggerInterface;

/**
 * 
 * Default layout using flow layout manager
 * 
 */
public class SDefaultFlowLayout implements SOverlayLayoutInterface {
	private CascadingLoggerInterface	log;

	private SInputPanel				fInputPanel;

	/**
	 * Content is added to the panel at construction, so drawScreen(JFrame) only has to size and
	 * show the frame.
	 */
	public SDefaultFlowLayout(SInputPanel inputPanel, CascadingLoggerInterface logger) {
		log = logger.clone(this.getClass());
		
		fInputPanel = inputPanel;
	
		addLabel();
	}

	private void addLabel() {
		// Use FlowLayout as the layout manager for the panel
		fInputPanel.setLayout(new FlowLayout());
		
		fInputPanel.setBackground(Color.white); // Set background colour to white - this will be seen in the border

		// Get the frame image
		try {
			// Any failure here is only logged. The panel then has no label, and pack() has no
			// image to size the frame to.
			ImageIcon icon = new ImageIcon(TCConfig.getFrameImage());
	
			fInputPanel.add(new JLabel(icon));
		}
		catch (Exception ex) {
			log.error("Error in addLabel method:\n" + ex);
		}
	}

	public void drawScreen(JFrame frame) {
		// Pack the content. The size of the GUI will now be the size of the image
		frame.pack();

		// The frame will always be on top
		frame.setAlwaysOnTop(true);

		// The frame cannot be resized
		frame.setResizable(false);

		frame.setVisible(true); // Display the window
	}

	/**
	 * This layout ignores the offsets, so calls to this method have no effect.
	 */
	public void drawScreen(JFrame frame, int gridCentreWidthOffset, int gridCentreHeightOffset) {
		// Nothing to do here in this layout
	}
}
