package dalneNix.swing;

import javax.swing.JFrame;

/**
 * 
 * Interface to allow different types of layout
 * 
 */
public interface SOverlayLayoutInterface
{
	/**
	 * Called once the panel's content is in place, to size and show the frame.
	 */
	public void drawScreen(JFrame frame);


	public void drawScreen(JFrame frame, int gridCentreWidthOffset, int gridCentreHeightOffset);
}
