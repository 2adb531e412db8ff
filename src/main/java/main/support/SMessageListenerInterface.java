package main.support;

/** Receives the messages of a long operation. */
public interface SMessageListenerInterface {

	public void message(String message);
}
