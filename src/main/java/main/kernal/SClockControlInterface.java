/*
 * Offers a command to the clock handler; true means it was handled and spoken.
 */
package main.kernal;

public interface SClockControlInterface {

	public boolean process(SCommand externalCommand);
	
}
