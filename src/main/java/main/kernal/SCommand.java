package main.kernal;

/**
 * A command on its way through the kernel: type 0x01 for key (external)
 * commands, 0x02 for internal ones; function is the command's function code.
 */
public class SCommand {

	public char type;
	public char function;
}
