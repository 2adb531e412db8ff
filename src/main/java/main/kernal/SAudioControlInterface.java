package main.kernal;

/** The audio keys' handler, delegating to the master or local audio control. */
public interface SAudioControlInterface {

	public void disable();

	public void setMasterAudioControl(SAudioCommonControlInterface audioControl);

	public void setLocalAudioControl(SAudioCommonControlInterface audioControl);

	/** @return true if the command was an audio key and has been handled */
	public boolean process(SCommand command);

	public boolean changeMasterVolume(float percent, boolean flagAbsolute);

	public String masterVolumeMessage();

	public boolean rampMasterVolume(boolean in);

	public boolean changeMasterBalance(float percent, boolean flagAbsolute);

	public String masterBalanceMessage();
}
