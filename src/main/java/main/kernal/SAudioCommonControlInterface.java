package main.kernal;

public interface SAudioCommonControlInterface {
	
	/**
	 * With flagAbsolute false, percent is a relative step (callers pass -0.05 for softer); false
	 * means the change failed.
	 */
	public boolean changeVolume(float percent, boolean flagAbsolute);
	
	public boolean rampVolume(boolean up);
	
	/**
	 * @return true if changing speed of audio is supported, false otherwise
	 */
	public boolean isSpeedSupported();
	
	/**
	 * depending on the audio type, this may, or may not be supported.
	 */
	public boolean changeSpeed(float percent, boolean flagAbsolute);
	
	public boolean changeBalance(float percent, boolean flagAbsolute);
		
	public String volumeMessage();
		
	public String speedMessage();

	public String balanceMessage();
	
	/**
	 * makes sure the master volume is not left too low
	 */
	public void ensureMinimumMasterVolume();
}
