package core;

/** An operation run later, by a timer, a thread or a listener. */
public interface TCOperationInterface {

	public boolean action();
}
