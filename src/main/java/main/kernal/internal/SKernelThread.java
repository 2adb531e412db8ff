package main.kernal.internal;

import main.hub.SCommandFilterHub;
import main.kernal.SApplicationListInterface;
import main.kernal.SCommand;
import main.tts.internal.STTSControl;

/**
 * Takes each command from the kernel's FIFO and offers it to the speech, audio
 * and clock controls in that order; what none of them handles goes to the
 * application list.
 */
public class SKernelThread extends Thread {

	private final SApplicationListInterface fApplicationList;

	public SKernelThread(SApplicationListInterface applicationList) {
		super("Kernel");
		setDaemon(true);
		fApplicationList = applicationList;
	}

	@Override
	public void run() {
		try {
			while (true) {
				SCommand command = SCommandFifoBuffer.getInstance().get();
				if (!SCommandFilterHub.filter(command)
						|| STTSControl.getInstance().process(command)
						|| SAudioControl.getInstance().process(command)
						|| SClockControl.getInstance().process(command)) {
					continue;
				}
				fApplicationList.process(command);
			}
		} catch (InterruptedException ex) {
			return;
		}
	}
}
