package main.tts;

import main.kernal.SCommand;

public interface STTSControlInterface {

	/** @return true if the command was a speech key and has been handled */
	public boolean process(SCommand command);
}
