package main.sit.tasks.app;

import main.kernal.SCommand;
import main.kernal.internal.SCommandSingleBuffer;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

/**
 * An application's command thread: it takes the commands from the
 * application's buffer and hands them to its interface, or, while a modal
 * task is shown, to that task after the interface's own keys.
 */
public class SApplicationCommandThread extends Thread {

	private final SCommandSingleBuffer fCommandSingleBuffer;
	private final SInterface fInterface;
	private volatile STask fModalTask;
	private volatile boolean fRunning = true;

	public SApplicationCommandThread(SCommandSingleBuffer commandSingleBuffer, SInterface sInterface) {
		super("Application commands");
		setDaemon(true);
		fCommandSingleBuffer = commandSingleBuffer;
		fInterface = sInterface;
	}

	public void setModalTask(STask modalTask) {
		fModalTask = modalTask;
	}

	public void stopThread() {
		fRunning = false;
		interrupt();
	}

	@Override
	public void run() {
		while (fRunning) {
			SCommand command;
			try {
				command = fCommandSingleBuffer.get();
			} catch (InterruptedException ex) {
				return;
			}
			// A key is heard, whatever the task that it follows silenced when it closed,
			// and finds the focus where the key before it left it (a menu left with Escape)
			if (command.type == '\u0001') {
				TCTTSHub.setSpeak(true);
				fInterface.updateFocus();
			}
			STask modalTask = fModalTask;
			if (modalTask == null) {
				fInterface.process(command);
			} else if (!fInterface.interfaceProcess(command)) {
				modalTask.process(command);
			}
		}
	}
}
