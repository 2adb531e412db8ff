package main.kernal.device;

import main.kernal.SAudioCommonControlInterface;

/**
 * STAND-IN for the system's master audio control (volume and balance of the
 * sound device), which is not rebuilt here: it holds the levels in memory.
 */
public class SMasterAudioControl implements SAudioCommonControlInterface {

	private float fVolume = 0.5F;
	private float fBalance = 0.0F;

	private static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}

	@Override
	public synchronized boolean changeVolume(float percent, boolean flagAbsolute) {
		fVolume = clamp(flagAbsolute ? percent : fVolume + percent, 0.0F, 1.0F);
		return true;
	}

	@Override
	public boolean rampVolume(boolean up) {
		return changeVolume(up ? 0.05F : -0.05F, false);
	}

	@Override
	public boolean isSpeedSupported() {
		return false;
	}

	@Override
	public boolean changeSpeed(float percent, boolean flagAbsolute) {
		return false;
	}

	@Override
	public synchronized boolean changeBalance(float percent, boolean flagAbsolute) {
		fBalance = clamp(flagAbsolute ? percent : fBalance + percent, -1.0F, 1.0F);
		return true;
	}

	@Override
	public synchronized String volumeMessage() {
		return "volume " + Math.round(fVolume * 100) + " percent";
	}

	@Override
	public String speedMessage() {
		return "";
	}

	@Override
	public synchronized String balanceMessage() {
		int balance = Math.round(fBalance * 100);
		if (balance == 0) {
			return "balance centre";
		}
		return "balance " + Math.abs(balance) + " percent " + (balance < 0 ? "left" : "right");
	}

	@Override
	public synchronized void ensureMinimumMasterVolume() {
		fVolume = Math.max(fVolume, 0.1F);
	}
}
