package main.kernal.internal;

import core.TCOperationInterface;

import java.util.ArrayList;
import java.util.List;

import main.hub.SDelayedOperationHub;
import main.kernal.SApplicationListInterface;
import main.kernal.SCommand;
import main.sit.tasks.app.SApplicationInterface;

import speechController.hub.TCTTSHub;

public class SApplicationList implements SApplicationListInterface {

	private List<SApplicationInterface> fApplicationArrayList;	
	private int fIndex;
	private Operation fOperation;

	public SApplicationList() {
		fApplicationArrayList = new ArrayList<SApplicationInterface>();
		fIndex = -1; //-1 at the start means index has not been initialized
		fOperation = new Operation();		
	}

	@Override
	public void add(SApplicationInterface application) {
		fApplicationArrayList.add(application);
		//move last index position to the position of the last added application
		fIndex = fApplicationArrayList.size() - 1;
	}

	@Override
	public void remove(SApplicationInterface application) {
		fApplicationArrayList.remove(application);
		fIndex = 0;
	}

	@Override
	/**
	 * Note that this belongs to the 'list' class as the concept of the current
	 * application is held here
	 */
	public SApplicationInterface getApplication() {
		return fApplicationArrayList.get(fIndex);
	}

	/**
	 * After calling this method, make sure you call getApplication 
	 * to retrieve the new application
	 */
	protected void next() {
		fIndex++;
		if (fIndex >= fApplicationArrayList.size()) {
			// wrap around to beginning of the list
			fIndex = 0;
		}
	}

	/**
	 * After calling this method, make sure you call getApplication 
	 * to retrieve the new application
	 */
	protected void previous() {
		fIndex--;
		if (fIndex < 0) {
			// wrap around to end of the list
			fIndex = fApplicationArrayList.size() - 1;
		}
	}

	@Override
	public int getSize() {
		return fApplicationArrayList.size();
	}
	
	@Override
	public boolean process(SCommand command) {
		if (command == null) {
			//no command, just return
			return false;
		}
		
		if (getSize()==0) {
			//no applications loaded, just return
			return false;
		}

		//TODO handleOrdered commands, q, i, and read actual command
		if (command.type=='\u0001' && command.function=='\'') {
			//first do stuff to prep before moving to next application
			this.getApplication().onBeforeFocusLost(command);			
			TCTTSHub.enableAutoSpeak(true);
			TCTTSHub.autoSetSpeak(true);
			//now move to next application
			next();
			//update app to give it a chance to be ready before sending
			//an external gesture to it
			int KGUIAutoInfoDelayAfterFocusChangeInMillisec = 250;
			SDelayedOperationHub.action(KGUIAutoInfoDelayAfterFocusChangeInMillisec, 
										fOperation, 
										'\u0001', 
										'\u0001', 
										"internal",
										true);
			//when application has gained focus
			this.getApplication().onAfterFocusGained(command);
			return true;
		}
			
		getApplication().getCommandSingleBuffer().put(command);
		return true;
	}

	/**
	 * Call this method when the application list has been loaded
	 */
	@Override
	public void resetIndex() {
		fIndex = 0;
	}
	
	@Override
	public int setIndexToApplication(SApplicationInterface application) {
		int tempIndex = fApplicationArrayList.indexOf(application);
		if (tempIndex != -1) {
			fIndex = tempIndex;
		}
		return tempIndex;
	}
	

	/**
	 *	Operation run after the focus change delay: issues the info
	 *  command to the application that now has focus
	 */
	public class Operation implements TCOperationInterface {

		@Override
		public boolean action() {
			//Issue info command
			getApplication().infoDownstreamToFocus();
			return true;
		}
		
	}


}
