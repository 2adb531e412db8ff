/*
 * Lists the ".scs" files in a set directory under the application data directory, and lets the
 * user open one set or delete one. checkAppDir sets fSetAppDir before anything reads it. loadSets
 * fills the list at the end of initialize and again after each deletion. Opening reads the chosen
 * file and appends its lines to the caller's list, which is held by reference, so the caller sees
 * the entries once the task closes with a true return value.
 */
package garbeRio;

import core.common.TCConfig;
import core.support.TCBundleConfig;
import core.utilities.DirFileUtilities;

import java.io.File;
import java.util.List;

import log.common.CascadingLoggerInterface;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCList;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;

import speechController.hub.TCTTSHub;

public final class STSetOpenUser extends STask {
	private CascadingLoggerInterface log;
	private TCBundleConfig fBundleConfig;
 
	private List<String> fOpenedCalculationList;
	private SCList flstSets;
	private String fSetAppDir;
	private String fRelativeSetAppDir;
		
 	
	public STSetOpenUser(SInterface sInterface, TCBundleConfig bundleConfig, List<String> openedCalculationList,
			String relativeSetAppDir, CascadingLoggerInterface logger) {
		super(sInterface);

		log = logger.clone(getClass());
		
		fBundleConfig = bundleConfig;
		fOpenedCalculationList = openedCalculationList;
		fRelativeSetAppDir = relativeSetAppDir;
		
		start();
	}

	@Override
	protected void initialize() {
		// fSetAppDir must be set first, because the delete handler, loadSets and setOpen all build
		// their paths from it.
		checkAppDir();

		setCaption("Open user set");
		setContext("tSetOpenUser");
		
		flstSets = new SCList();
		flstSets.setCaption("Sets");
		flstSets.setContext("lstSets");
		flstSets.addEventListener(new SEventListenerAdapter(flstSets) {
			@Override
			public void keyAfter(final SKeyEvent keyEvent) {
				if (null == keyEvent) { return; }

				if (keyEvent.function == STasksConstants.DELETE) {
					new STaskModalLauncher(new TaskOperation());
				}
			}

			class TaskOperation extends STaskOperation {
				@Override
				public void handleTask() {
					// The item object is the full file name stored by loadSets, e.g. "rates.scs",
					// while the caption drops the extension. A null item object is treated as an
					// empty list.
					String setName = (String) flstSets.getItemObject();
					if (setName == null) {
						TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
						return;
					}
					setName = setName.replaceAll(".scs$", "");

					String message = "Are you sure you want to delete " + " the " + setName + " set?";
					boolean confirm = fInterface.getTemplates().confirmMessage(thisTask(), message, false);

					if (confirm == true) {
						File setFile = new File(fSetAppDir + "/" + flstSets.getItemObject());

						boolean fileDeleted = false;
						// A missing file and a delete that returns false both end in the same
						// spoken error. Only a real deletion reloads the list from disk.
						if (setFile.exists() == true) {
							try {
								fileDeleted = setFile.delete();
							} catch (Exception ex) {
								log.error("Error deleting set: " + setName);
							}
						}

						if (fileDeleted == true) {
							TCTTSHub.speakAlways("Set deleted successfully");

							loadSets();
						} else {
							TCTTSHub.speakAlways("Error deleting set");
						}
					}
				}
			}
		});
		addControl(flstSets);

		SMenuList mnlCustom = new SMenuList(this);

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK, open set from file - end task");
		mniOK
				.addEventListener(new SEventListenerAdapter(mniOK) {
					@Override
					public void activate(final SKeyEvent sKeyEvent) {
						if (flstSets.getSize() == 0) {
							TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
							
							setReturnValue(false);
							close();
							
							return;
						}
						
						if (setOpen() == false) {
							TCTTSHub.speakAlways("Error in openning set, operation cancelled");
							
							setReturnValue(false);
							close();
							
							return;
						}
							
						TCTTSHub.speakAlways("Set opened successfully");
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
	
	/**
	 * Creates the directory, parents included, when it is absent. Any failure is only logged and
	 * the task carries on.
	 */
	private void checkAppDir() {
		try {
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
			// Clearing first keeps reloads, such as the one after a delete, from doubling entries.
			// If the directory cannot be listed, list() returns null, the loop throws, and the
			// error is logged and spoken.
			flstSets.clear();
			
			File setsDirFile = new File(fSetAppDir);

			String[] files = setsDirFile.list();
			for (String fileName : files) {				
				if (fileName.endsWith(".scs") == true) {
					String setCaption = fileName.replaceAll("\\.scs$", "");

					// The caption has ".scs" stripped, so "loan.scs" shows as "loan", but the full
					// file name is kept as the item object for building paths later.
					flstSets.add(setCaption, fileName);
				}
			}
		} catch (Exception ex) {
			log.error("Error in loadSets method:\n" + ex);
			
			TCTTSHub.speakAlways("Error in loading calculation sets");
		}
	}
		
	private boolean setOpen() {
		try {
			// The current calculation is cleared before the file is read, so it stays cleared even
			// if reading fails afterwards.
			SCalculator.getInstance().clearCalculation(false);
				
			String fileName = (String) flstSets.getItemObject();
			
			String setPath = fSetAppDir + "/" + fileName;
			// Builds the display name from the file name, so "my-set_2.scs" becomes "my set 2".
			String setName = fileName.replaceAll("\\.scs$", "");
			setName = setName.replaceAll("\\-", " ");
			setName = setName.replaceAll("_", " ");
			
			String fileString = DirFileUtilities.fileToString(setPath);
	
			String[] lines = fileString.split("\n");

			// The "set.name=" entry comes first, followed by the file's calculation lines in file
			// order.
			fOpenedCalculationList.add("set.name=" + setName);
			
			StringBuilder setInfoSB = new StringBuilder();
			for (String line : lines) {
				line = line.trim();
					
				if (line.length() == 0 || line.startsWith("//") == true) {
					continue;
				}
				
				if (line.startsWith("#") == true) {
					setInfoSB.append(line);					
					
					continue;
				}
				
				fOpenedCalculationList.add(line);
			}
			
			String setInfo = setInfoSB.toString();
			// The joined info lines have no separator, so each "#" becomes a space. "#Area" and
			// "#of circle" give "#Area#of circle", then " Area of circle", trimmed to "Area of
			// circle" and stored last as "# Area of circle".
			setInfo = setInfo.replaceAll("#", " ");
			setInfo = setInfo.trim();
			
			if (setInfo.length() > 0) {
				fOpenedCalculationList.add("# " + setInfo);
			}

			return true;
		} catch (Exception ex) {
			log.error("Error in setOpen method:\n" + ex);
		}

		return false;
	}
}
