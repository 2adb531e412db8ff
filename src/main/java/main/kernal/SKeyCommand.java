package main.kernal;

/** A key command, with the character typed and the input it came from ("standard", "numpad" or "touch"). */
public class SKeyCommand extends SCommand {

	public long id;
	public char character;
	public String source;
}
