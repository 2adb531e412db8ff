/*
 * Declares the one accessor through which callers reach the application control.
 */
package speakOnController.bundle.service;

import main.sit.tasks.app.SApplicationControlInterface;

public interface SpeakOnControllerServiceInterface {

	public SApplicationControlInterface getApplicationControl();
}
