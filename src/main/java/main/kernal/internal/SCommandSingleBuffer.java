package main.kernal.internal;

import java.util.concurrent.LinkedBlockingQueue;

import main.kernal.SCommand;

/** One application's input: commands wait here for its command thread. */
public class SCommandSingleBuffer {

	private final LinkedBlockingQueue<SCommand> fQueue = new LinkedBlockingQueue<SCommand>();

	public void put(SCommand command) {
		fQueue.add(command);
	}

	/** Waits for the next command. */
	public SCommand get() throws InterruptedException {
		return fQueue.take();
	}
}
