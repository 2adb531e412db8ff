package main.kernal;

import main.sit.tasks.app.SApplicationInterface;

/** The running applications; the one at the current index receives the commands. */
public interface SApplicationListInterface {

	public void add(SApplicationInterface application);

	public void remove(SApplicationInterface application);

	public SApplicationInterface getApplication();

	public int getSize();

	public boolean process(SCommand command);

	public void resetIndex();

	public int setIndexToApplication(SApplicationInterface application);
}
