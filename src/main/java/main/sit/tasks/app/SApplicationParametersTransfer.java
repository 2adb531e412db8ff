/*
 * Global, static store of launch parameters for an application: bundle symbolic name, start mode,
 * source path, application name and task name. setDefaultResetParameters takes a snapshot of the
 * current bundle name, application name and task name. reset restores that snapshot and clears
 * start mode and source path. Nothing here is synchronized.
 */
package main.sit.tasks.app;

import core.TCOperationInterface;

public class SApplicationParametersTransfer {
	
	private static String fDefaultBundleSymbolicName = null;
	private static String fBundleSymbolicName = null;
	private static String fStartMode = null;
	private static String fSourcePath = null;
	private static String fDefaultApplicationName = null;
	private static String fApplicationName = null;
	private static String fDefaultApplicationTaskName = null;
	private static String fApplicationTaskName = null;
    private static TCOperationInterface fListApplicationTasksOperation;
    
	public static void setBundleSymbolicName(String bundleSymbolicName) {
		fBundleSymbolicName = bundleSymbolicName;
	}
	/**
	 * Returns the text after the last hyphen, e.g. "a-b-c" gives "c"; a name without a hyphen is
	 * returned whole. The bundle symbolic name must be set first.
	 */
	public static String getApplicationIdentifier() {
		String[] parts = fBundleSymbolicName.split("-");
		return parts[parts.length-1];
	}
	public static String getStartMode() {
		return fStartMode;
	}
	public static void setStartMode(String startMode) {
		fStartMode = startMode;
	}
	public static String getSourcePath() {
		return fSourcePath;
	}
	public static void setSourcePath(String sourcePath) {
		fSourcePath = sourcePath;
	}
	public static String getApplicationName() {
		return fApplicationName;
	}
	public static void setApplicationName(String applicationName) {
		fApplicationName = applicationName;
	}
	public static String getApplicationTaskName() {
		return fApplicationTaskName;
	}
	public static void setApplicationTaskName(String applicationTaskName) {
		fApplicationTaskName = applicationTaskName;
	}
	
	/**
	 * The list-tasks operation is not touched, so it survives a reset.
	 */
	public static void reset() {
		fBundleSymbolicName = fDefaultBundleSymbolicName;
		fStartMode = null;
		fSourcePath = null;
		fApplicationName = fDefaultApplicationName;
		fApplicationTaskName = fDefaultApplicationTaskName;
	}
	
	public static void setDefaultResetParameters() {
		fDefaultBundleSymbolicName = fBundleSymbolicName;
		fDefaultApplicationName = fApplicationName;
		fDefaultApplicationTaskName = fApplicationTaskName;
	}
	
	public static void setListApplicationTasksOperation(TCOperationInterface listApplicationTasksOperation) {
		fListApplicationTasksOperation = listApplicationTasksOperation; 
	}
	
	/**
	 * Does nothing until an operation has been registered.
	 */
	public static void listApplicationTasksInManager() {
		if (fListApplicationTasksOperation != null) {
			fListApplicationTasksOperation.action();
		}
	}
}
