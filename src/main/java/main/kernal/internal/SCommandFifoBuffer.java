package main.kernal.internal;

/** The kernel's input: every command waits here for the kernel thread. */
public class SCommandFifoBuffer extends SCommandSingleBuffer {

	//singleton pattern
	private static final SCommandFifoBuffer fCommandFifoBuffer = new SCommandFifoBuffer();

	private SCommandFifoBuffer() {
	}

	public static SCommandFifoBuffer getInstance() {
		return fCommandFifoBuffer;
	}
}
