package main.sit.tasks.ui;

/**
 * Runs a task operation on a thread of its own, so that it can wait in
 * showModal while the command thread feeds the modal task.
 */
public class STaskModalLauncher {

	public STaskModalLauncher(final STaskOperation operation) {
		Thread thread = new Thread("Modal task") {
			@Override
			public void run() {
				operation.handleTask();
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
