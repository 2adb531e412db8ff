package main.kernal;

/** A command that the program issues to itself. */
public class SInternalCommand extends SCommand {
}
