package main.sit.tasks.app;

import main.kernal.SCommand;
import main.kernal.internal.SCommandSingleBuffer;

/** What the application list needs of an application. */
public interface SApplicationInterface {

	public SCommandSingleBuffer getCommandSingleBuffer();

	public void onAfterFocusGained(SCommand command);

	public void onBeforeFocusLost(SCommand command);

	public void infoDownstreamToFocus();
}
