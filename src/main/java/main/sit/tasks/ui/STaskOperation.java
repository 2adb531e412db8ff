package main.sit.tasks.ui;

/** Work that may open modal tasks, run by STaskModalLauncher off the command thread. */
public abstract class STaskOperation {

	protected abstract void handleTask();
}
