package dalneNix.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * An action run once after a delay, on the event-dispatch thread like the key and mouse events.
 * Starting it again, whether it is waiting or not, begins a new delay.
 */
public abstract class TimedOperation {

	private Timer	fTimer;

	public TimedOperation() {
		fTimer = new Timer(0, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				action();
			}
		});
		fTimer.setRepeats(false);
	}

	public abstract void action();

	public void start(int ms) {
		fTimer.setInitialDelay(ms);
		fTimer.restart();
	}

	/** The action does not run unless started again. */
	public void cancel() {
		fTimer.stop();
	}
}
