package main.tts;

/** Rewrites a control's text so that speech reads its symbols aloud. */
public interface STTSFormatInterface {

	public String formatTextForSpeech(String text);
}
