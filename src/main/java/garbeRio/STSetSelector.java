/*
 * Lists the ".scs" files in a caller-given directory under the application data directory. On OK
 * it records the chosen file's full path in the caller's Selection object instead of reading the
 * file. The caller holds the same Selection instance and can read getSourcePath once the task ends
 * with a true return value. On cancel or an empty list the path is left unchanged. Unlike the open
 * task, this list has no delete handler.
 */
package garbeRio;

import core.common.TCConfig;
import core.support.TCBundleConfig;

import java.io.File;

import log.common.CascadingLoggerInterface;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCList;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

public final class STSetSelector extends STask {
	
	/**
	 * A plain holder that the caller creates and passes in, so the chosen path outlives this task.
	 */
	public static class Selection {
		private String fSourcePath;
		
		public void setSourcePath(final String sourcePath) { fSourcePath = sourcePath; }
		public String getSourcePath() { return fSourcePath; }
	}
	
	private CascadingLoggerInterface log;
	private TCBundleConfig fBundleConfig;
 
	private Selection fSelection;
	private SCList flstSets;
	private String fSetAppDir;
	private String fRelativeSetAppDir;
 	
	public STSetSelector(SInterface sInterface, TCBundleConfig bundleConfig, Selection selection, 
			String relativeSetAppDir, CascadingLoggerInterface logger) {
		super(sInterface);

		log = logger.clone(getClass());
		
		fBundleConfig = bundleConfig;
		fSelection = selection;
		fRelativeSetAppDir = relativeSetAppDir;
		
		// start() is called only after the selection and directory are stored, so anything it
		// triggers sees them set.
		start();
	}

	@Override
	protected void initialize() {
		checkAppDir();

		setCaption("Stage 1: Select Set to export");
		setContext("tSetSelector");
		
		flstSets = new SCList();
		flstSets.setCaption("Sets");
		flstSets.setContext("lstSets");

		addControl(flstSets);

		SMenuList mnlCustom = new SMenuList(this);

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK, open set from file - end task");
		mniOK
				.addEventListener(new SEventListenerAdapter(mniOK) {
					@Override
					public void activate(final SKeyEvent sKeyEvent) {
						// An empty list ends the task with false before setSelect reads the
						// selected item.
						if (flstSets.getSize() == 0) {
							TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
							
							setReturnValue(false);
							close();
							
							return;
						}
						
						if (setSelect() == false) {
							TCTTSHub.speakAlways("Error in openning set, operation cancelled");
							
							setReturnValue(false);
							close();
							
							return;
						}							

						TCTTSHub.setSpeak(false);

						setReturnValue(true);
						close();
					}
				});
		mnlCustom.add(mniOK);

		SMenuItem mniCancel = new SMenuItem();
		mniCancel.setCaption("Cancel - end task");
		mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				setReturnValue(false);
				close();
			}
		});
		mnlCustom.add(mniCancel);

		SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
		menu.setCustomExitMenuList(mnlCustom);
		menu.setInitialIndexOffsetFromEnd(-1);

		setMenu(menu);

		registerDefaultEscapeComponent(mniCancel);
		registerDefaultActivateComponent(mniOK);

		loadSets();
	}
	
	private void checkAppDir() {
		try {
			// The relative directory is appended directly, with no separator added, as the save
			// task does with "/set/scientific".
			fSetAppDir = TCConfig.getSystemApplicationDataDirectory() + fRelativeSetAppDir;
			
			File setDirFile = new File(fSetAppDir);
			if (setDirFile.exists() == false) {
				setDirFile.mkdirs();
			}
		} catch (Exception ex) {
			log.error("Error in checkAppDir method:\n" + ex);
		}
	}

	private void loadSets() {
		try {
			// Clearing first keeps repeated loads from doubling entries. If the directory is
			// unreadable, list() returns null, and the exception is logged and spoken.
			flstSets.clear();
			
			File setsDirFile = new File(fSetAppDir);

			String[] files = setsDirFile.list();
			for (String fileName : files) {				
				if (fileName.endsWith(".scs") == true) {
					String setCaption = fileName.replaceAll("\\.scs$", "");

					flstSets.add(setCaption, fileName);
				}
			}
		} catch (Exception ex) {
			log.error("Error in loadSets method:\n" + ex);
			
			TCTTSHub.speakAlways("Error in loading calculation sets");
		}
	}
		
	private boolean setSelect() {
		try {
			String fileName = (String) flstSets.getItemObject();
			
			// Only the path string is built and stored; the file is not checked or opened. For
			// example, "loan.scs" yields fSetAppDir + "/loan.scs".
			String setPath = fSetAppDir + "/" + fileName;
			
			fSelection.setSourcePath(setPath);

			return true;
		} catch (Exception ex) {
			log.error("Error in setSelect method:\n" + ex);
		}

		return false;
	}
}
