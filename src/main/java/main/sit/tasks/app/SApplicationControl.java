/*
 * Tracks the running applications twice over: in a map from identifier to application and in the
 * application list that decides which one is current. Adding and removing keep the two in step.
 * Every method except the list getter is synchronized on this object, so a change and a focus
 * announcement never interleave.
 */
package main.sit.tasks.app;

import java.util.HashMap;
import java.util.Map;

import main.kernal.SApplicationListInterface;
import main.kernal.internal.SApplicationList;

import speechController.hub.TCTTSHub;

/** The running applications: the application list that the kernel thread feeds, by identifier. */
public class SApplicationControl implements SApplicationControlInterface {

	private final SApplicationList fApplicationList = new SApplicationList();
	private final Map<String, SApplication> fApplications = new HashMap<String, SApplication>();

	@Override
	public synchronized void addApplication(String identifier, SApplication application) {
		fApplications.put(identifier, application);
		fApplicationList.add(application);
	}

	@Override
	public synchronized void removeApplication(String identifier) {
		// Only an identifier found in the map leads to a removal from the list; an unknown
		// identifier changes nothing.
		SApplication application = fApplications.remove(identifier);
		if (application != null) {
			fApplicationList.remove(application);
		}
	}

	@Override
	public synchronized void removeApplication(SApplication application) {
		fApplications.values().remove(application);
		fApplicationList.remove(application);
	}

	@Override
	public synchronized void infoCurrentApplication() {
		if (fApplicationList.getSize() == 0) {
			TCTTSHub.speak("No application running");
			return;
		}
		fApplicationList.getApplication().infoDownstreamToFocus();
	}

	@Override
	public SApplicationListInterface getApplicationList() {
		return fApplicationList;
	}
}
