package main.kernal.internal;

import core.common.TCConfig;
import core.common.TCConfigProduct;
import core.utilities.OS;

import main.hub.SDelayedSpeechHub;
import main.kernal.SAudioCommonControlInterface;
import main.kernal.SAudioControlInterface;
import main.kernal.SCommand;

/*	Issues audio related commands.
 * 	
 * 	Commands are delegated to the local or master audio control.
 */
public class SAudioControl implements SAudioCommonControlInterface, SAudioControlInterface {
	//singleton pattern
	private static SAudioControlInterface fAudioControl;
	
	private SAudioCommonControlInterface fMasterAudioControl;
	private SAudioCommonControlInterface fLocalAudioControl;
	
	private boolean fDisabledFlag;
	
	private SAudioControl() {
		fDisabledFlag = false;
	}
	
	public synchronized static SAudioControlInterface getInstance() {
		if (fAudioControl == null) {
			fAudioControl = new SAudioControl();
		}
		return fAudioControl;
	}

	
	@Override
	public void disable() {
		fDisabledFlag = true;		
	}
	
	/**
	 * allow for individual audio control classes to be passed in
	 * based on OS and other information
	 * 
	 * @param audioControl
	 */
	@Override
	public void setMasterAudioControl(SAudioCommonControlInterface audioControl) {
		fDisabledFlag = false;
		fMasterAudioControl = audioControl;
	}
	
	/**
	 * allow for individual audio control classes to be passed in
	 * based on OS and other information
	 * 
	 * @param audioControl
	 */
	@Override
	public void setLocalAudioControl(SAudioCommonControlInterface audioControl) {
		fDisabledFlag = false;
		fLocalAudioControl = audioControl;
	}

	
	/*	Issues audio related commands.
	 */
	@Override
	public synchronized boolean process(SCommand command) {
		
		if (command.function == '\u0003') {

			if (fDisabledFlag) {
				int KDisabledDelay = 250;
				SDelayedSpeechHub
						.speak(KDisabledDelay,
								"Can not change volume until you start to play audio",
								'\u0001',
								'\u0002');
				return true;
			}

			if (!changeVolume(
							-0.05F, 
							false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
						"Audio error", 
						'\u0001',
						'\u0002');
				return true;
			}
			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
					"Audio softer, " + this.volumeMessage(), 
					'\u0001', 
					'\u0002');
			return true;
		}
		
		if (command.function == '\u0004') {

			if (fDisabledFlag) {
				int KDisabledDelay = 250;
				SDelayedSpeechHub
					.speak(KDisabledDelay,
						"Can not change volume until you start to play audio",
						'\u0001',
						'\u0002');
				return true;
			}
			
			if (!changeVolume(
							0.05F, 
							false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}

			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
								"Audio louder, " + volumeMessage(), 
								'\u0001', 
								'\u0002');

			return true;

		} 

		if (command.function == '\b') {
			
			if (!TCConfig.isAudioSupportedByAnyApplication()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Changing audio speed is not supported in this application", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			if (fDisabledFlag) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
						"Can not change speed until you start to play audio",
						'\u0001',
						'\u0002');
				return true;
			}
			
			if (fLocalAudioControl == null) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							"Changing audio speed is supported for relevant formats when playing media",
							'\u0001',
							'\u0002');
				return true;
			}			
			
			if (!fLocalAudioControl.isSpeedSupported()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							fLocalAudioControl.speedMessage(),
							'\u0001',
							'\u0002');
				return true;
			}			
			if (!changeSpeed(-0.1F, false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}

			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
							"Audio slower, " + this.speedMessage(), 
							'\u0001', 
							'\u0002');
			return true;
		}
		
		if (command.function == '\t') {
			if (!TCConfig.isAudioSupportedByAnyApplication()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Changing audio speed is not supported in this application", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			if (fDisabledFlag) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
						"Can not change speed until you start to play audio",
						'\u0001',
						'\u0002');
				return true;
			}
			
			if (fLocalAudioControl == null) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							"Changing audio speed is supported for relevant formats when playing media",
							'\u0001',
							'\u0002');
				return true;
			}			
			
			if (!fLocalAudioControl.isSpeedSupported()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							fLocalAudioControl.speedMessage(),
							'\u0001',
							'\u0002');
				return true;
			}			

			if (!changeSpeed(
							0.1F, 
							false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
								"Audio faster, " + this.speedMessage(), 
								'\u0001', 
								'\u0002');
			return true;
		}

		if (command.function == '\n') {
			if (!TCConfig.isAudioSupportedByAnyApplication()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Changing audio speed is not supported in this application", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			if (fDisabledFlag) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
						"Can not change speed until you start to play audio",
						'\u0001',
						'\u0002');
				return true;
			}
			
			if (fLocalAudioControl == null) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							"Changing audio speed is supported for relevant formats when playing media",
							'\u0001',
							'\u0002');
				return true;
			}			
			
			if (!fLocalAudioControl.isSpeedSupported()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub
					.speak(KDelayedSpeech,
							fLocalAudioControl.speedMessage(),
							'\u0001',
							'\u0002');
				return true;
			}
			
			if (!changeSpeed(
						1.0F, 
						true)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
								"Audio speed, " + this.speedMessage(), 
								'\u0001', 
								'\u0002');
			
			return true;
		}
		
		if (command.function == '\u0005') {
			if (OS.isWindowsVista() || OS.isWindows7() || OS.isWindows8()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio balance adjustment  is not supported in " + TCConfigProduct.getTCBrand() + " for this operating system.  " +
									"Use your computer or sound system to adjust audio balance", 
									'\u0001', 
									'\u0002');
				return true;
			}
			if (!changeBalance(-0.1F, false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
								"Audio left, " + this.balanceMessage(), 
								'\u0001', 
								'\u0002');
			return true;
		}

		if (command.function == '\u0006') {
			if (OS.isWindowsVista() || OS.isWindows7() || OS.isWindows8()) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio balance adjustment  is not supported in " + TCConfigProduct.getTCBrand() + " for this operating system.  " +
									"Use your computer or sound system to adjust audio balance", 
									'\u0001', 
									'\u0002');
				return true;
			}
			if (!changeBalance(0.1F, false)) {
				int KDelayedSpeech = 250;
				SDelayedSpeechHub.speak(KDelayedSpeech, 
									"Audio error", 
									'\u0001',
									'\u0002');
				return true;
			}
			
			//TODO get sound level from system 
			int KDelayedSpeech = 250;
			SDelayedSpeechHub.speak(KDelayedSpeech, 
								"Audio right, " + this.balanceMessage(), 
								'\u0001', 
								'\u0002');
			return true;
		}

		return false;
	}

	//------------------------------------------------------------------------------------------------------------------
	// Implementation of SAudioCommonControlInterface.
	// These calls are delegated to the 'Master' or 'Local' audio control
	//------------------------------------------------------------------------------------------------------------------
	//calls based on local or master audio control
	@Override
	public boolean isSpeedSupported() {
		return false;
	}

	@Override
	public boolean changeVolume(float percent, boolean flagAbsolute) {
		if (fLocalAudioControl != null) {
			return fLocalAudioControl.changeVolume(percent, flagAbsolute);
		} else if (fMasterAudioControl != null) {
			return fMasterAudioControl.changeVolume(percent, flagAbsolute);
		}
		return false;
	}

	@Override
	public boolean changeMasterVolume(float percent, boolean flagAbsolute) {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.changeVolume(percent, flagAbsolute);
		}
		return false;
	}

	@Override
	public String volumeMessage() {
		if (fLocalAudioControl != null) {
			return fLocalAudioControl.volumeMessage();
		} else if (fMasterAudioControl != null) {
			return fMasterAudioControl.volumeMessage();
		}
		return null;
	}

	@Override
	public String masterVolumeMessage() {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.volumeMessage();
		}
		return null;
	}

	@Override
	public boolean rampVolume(boolean in) {
		if (fLocalAudioControl != null) {
			return fLocalAudioControl.rampVolume(in);
		}
		return false;
	}

	@Override
	public boolean rampMasterVolume(boolean in) {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.rampVolume(in);
		}
		return false;
	}

	//calls based on local audio control
	@Override
	public boolean changeSpeed(float percent, boolean flagAbsolute) {
		if (fLocalAudioControl != null) {
			return fLocalAudioControl.changeSpeed(percent,	flagAbsolute);
		}
		return false;
	}

	//call based on local audio control
	@Override
	public String speedMessage() {
		if (fLocalAudioControl != null) {
			return fLocalAudioControl.speedMessage();
		}
		return null;
	}

	//calls based on master audio control
	@Override
	public boolean changeBalance(float percent, boolean flagAbsolute) {
		//setting balance will only affect master
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.changeBalance(percent, flagAbsolute);
		}
		return false;
	}

	@Override
	public boolean changeMasterBalance(float percent, boolean flagAbsolute) {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.changeBalance(percent, flagAbsolute);
		}
		return false;
	}

	@Override
	public String balanceMessage() {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.balanceMessage();
		}
		return null;
	}

	@Override
	public String masterBalanceMessage() {
		if (fMasterAudioControl != null) {
			return fMasterAudioControl.balanceMessage();
		}
		return null;
	}

	@Override
	public void ensureMinimumMasterVolume() {
		if (fMasterAudioControl != null) {
			 fMasterAudioControl.ensureMinimumMasterVolume();
		}
	}

}
