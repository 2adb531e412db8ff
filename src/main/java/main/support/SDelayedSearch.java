package main.support;

import java.util.Timer;
import java.util.TimerTask;

// Gathers the characters typed in quick succession into one query and, after a short pause,
// calls the operation's search once with it. The search runs on the timer thread.
public class SDelayedSearch
{
	// Pause after the last character before searching, in milliseconds
	private static final int fDelay = 500;

	// Timer for the waiting search
	private static final Timer fTimer = new Timer("SDelayedSearch", true);

	// Query typed so far, its operation and the waiting search
	private static final StringBuilder fQuery = new StringBuilder();
	private static SDelayedSearchOperationInterface fOperation;
	private static TimerTask fTask;

	// Add the characters to the query and restart the pause
	public static synchronized void action(SDelayedSearchOperationInterface operation, String characters)
	{
		// Cancel the waiting search
		if(fTask != null) fTask.cancel();

		// Another operation starts a new query
		if(operation != fOperation) fQuery.setLength(0);
		fOperation = operation;
		fQuery.append(characters);

		// Search after the pause
		fTask = new TimerTask()
		{
			public void run()
			{
				search(this);
			}
		};
		fTimer.schedule(fTask, fDelay);
	}

	// Search once with the gathered query, unless a newer character replaced this task
	private static void search(TimerTask task)
	{
		SDelayedSearchOperationInterface operation;
		String query;
		synchronized(SDelayedSearch.class)
		{
			if(task != fTask) return;
			operation = fOperation;
			query = fQuery.toString();
			fQuery.setLength(0);
			fOperation = null;
			fTask = null;
		}
		operation.search(query);
	}
}
