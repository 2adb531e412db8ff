package main.sit.tasks.app;

import main.kernal.SApplicationListInterface;

/** The running applications, as the applications see them. */
public interface SApplicationControlInterface {

	public void addApplication(String identifier, SApplication application);

	public void removeApplication(String identifier);

	public void removeApplication(SApplication application);

	/** Speaks the application that now has the focus. */
	public void infoCurrentApplication();

	public SApplicationListInterface getApplicationList();
}
