/*
 * Hands every caller the application control created along with this service, through the
 * controller service interface.
 */
package speakOnController.bundle;

import main.sit.tasks.app.SApplicationControl;
import main.sit.tasks.app.SApplicationControlInterface;

import speakOnController.bundle.service.SpeakOnControllerServiceInterface;

/** The controller service: it hands the applications their application control. */
public class SpeakOnControllerService implements SpeakOnControllerServiceInterface {

	/**
	 * Created once per service instance, so every call returns this same control.
	 */
	private final SApplicationControl fApplicationControl = new SApplicationControl();

	@Override
	public SApplicationControlInterface getApplicationControl() {
		return fApplicationControl;
	}
}
