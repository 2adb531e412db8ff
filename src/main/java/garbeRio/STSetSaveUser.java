/*
 * Lets the user type a set name or pick an existing one, then writes the caller's calculation list
 * to "<name>.scs" in a fixed set directory under the application data directory. It asks before
 * overwriting an existing file. Existing sets fill the combo at the end of initialize and again
 * after each deletion, and the delete key removes the selected file once the user confirms. The OK
 * handler sets fSetPath and saveSet reads it, so it must be assigned before every save.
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
import main.sit.tasks.ui.SCEditCombo;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;

import speechController.hub.TCTTSHub;

public final class STSetSaveUser extends STask {
	private CascadingLoggerInterface log;
	private TCBundleConfig fBundleConfig;
 
	private List<String> fSaveCalculationList;
	private SCEditCombo fedcSets;
	private String fSetDir;
	private String fSetPath;
	
 	
	public STSetSaveUser(SInterface sInterface, TCBundleConfig bundleConfig, List<String> saveCalculationList,
			CascadingLoggerInterface logger) {
		super(sInterface);

		log = logger.clone(getClass());
		
		fBundleConfig = bundleConfig;
		fSaveCalculationList = saveCalculationList;
		
		start();
	}

	@Override
	protected void initialize() {
		// fSetDir must be set before the delete handler, loadSets or the OK handler build paths
		// from it.
		checkAppDir();

		setCaption("Save user set");
		setContext("tSetSaveUser");
		
		fedcSets = new SCEditCombo();
		fedcSets.setCaption("Sets");
		fedcSets.setContext("edcSets");
		fedcSets.addEventListener(new SEventListenerAdapter(fedcSets) {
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
					// The item object is the stored file name, e.g. "beam.scs". Deletion acts on
					// the selected list item, not on the typed text.
					String setName = (String) fedcSets.getItemObject();
					if (setName == null) {
						TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
						return;
					}
					setName = setName.replaceAll(".scs$", "");

					String message = "Are you sure you want to delete " + " the " + setName + " set?";
					boolean confirm = fInterface.getTemplates().confirmMessage(thisTask(), message, false);

					if (confirm == true) {
						File setFile = new File(fSetDir + "/" + fedcSets.getItemObject());

						boolean fileDeleted = false;
						// A missing file and a delete that returns false both end in the same
						// spoken error. Only a real deletion reloads the list.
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
		addControl(fedcSets);

		SMenuList mnlCustom = new SMenuList(this);

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK, save set to file - end task");
		mniOK
				.addEventListener(new SEventListenerAdapter(mniOK) {
					@Override
					public void activate(final SKeyEvent sKeyEvent) {
						// Only the part before the first dot is kept. "beam.scs" gives "beam", and
						// ".scs" gives "", which is rejected as unspecified. "..." splits to an
						// empty array because trailing empty strings are dropped, so it is
						// rejected as illegal.
						String setName = fedcSets.getText().trim();
						if (setName.contains(".") == true) {
							String[] parts = setName.split("\\.");
							
							if (parts.length <= 0) {
								TCTTSHub.speakAlways("Set name illegal, type the set name again or cancel from the menu");
								
								return;
							}
							
							setName = parts[0];
						}
						
						if (setName.length() == 0) {
							TCTTSHub.speakAlways("Set name not specified, type the set name again or cancel from the menu");
							
							return;
						}
							
						// Whatever was typed, the file always gets the ".scs" extension that
						// loadSets looks for.
						fSetPath = fSetDir + "/" + setName + ".scs";

						// file exists?
						
						if ((new File(fSetPath)).exists() == true) {
							// yes, save set dialog
							
							new STaskModalLauncher(new TaskOperation());
						} else {
							// no, save set
							
							if (saveSet() == false) {
								TCTTSHub.speakAlways("Error in saving set, operation cancelled");
								
								setReturnValue(false);
								close();
								
								return;
							}
							
							TCTTSHub.speakAlways("Set saved successfully");
							TCTTSHub.setSpeak(false);

							setReturnValue(true);
							close();
						}
					}

					class TaskOperation extends STaskOperation {
						@Override
						public void handleTask() {
							String message = "This set already exists, do you want to replace it?";
							// Declining keeps the task open so the user can type another name.
							// Confirming overwrites the file through saveSet, reusing the fSetPath
							// set by the OK handler.
							boolean confirm = fInterface.getTemplates().confirmMessage(thisTask(), message, false);

							if (confirm == true) {
								if (saveSet() == false) {
									TCTTSHub.speakAlways("Error in saving set, operation cancelled");
									
									setReturnValue(false);
									close();
									
									return;
								}
								
								TCTTSHub.speakAlways("Set saved successfully");
								TCTTSHub.setSpeak(false);

								setReturnValue(true);
								close();
							} else {
								TCTTSHub.speakAlways("Type another set name or cancel from the menu");
							}
						}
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
			// Unlike the open and selector tasks, this directory is fixed rather than passed in by
			// the caller. A missing directory is created with its parents, and failures are only
			// logged.
			fSetDir = TCConfig.getSystemApplicationDataDirectory() + "/set/scientific";
			
			File setDirFile = new File(fSetDir);
			if (setDirFile.exists() == false) {
				setDirFile.mkdirs();
			}
		} catch (Exception ex) {
			log.error("Error in checkAppDir method:\n" + ex);
		}
	}

	private void loadSets() {
		try {
			// Clearing first stops reloads after a delete from doubling entries. If the directory
			// is unreadable, list() returns null, and the resulting exception is logged and
			// spoken.
			fedcSets.clearList();
			
			File setsDirFile = new File(fSetDir);

			String[] files = setsDirFile.list();
			for (String fileName : files) {				
				if (fileName.endsWith(".scs") == true) {
					String setCaption = fileName.replaceAll("\\.scs$", "");

					// The caption drops ".scs", while the file name is passed as both of the
					// remaining arguments.
					fedcSets.addItem(setCaption, fileName, fileName);
				}
			}
		} catch (Exception ex) {
			log.error("Error in loadSets method:\n" + ex);
			
			TCTTSHub.speakAlways("Error in loading calculation sets");
		}
	}
		
	private boolean saveSet() {
		try {
			// Each entry is followed by the platform line separator, so "a=1" and "b=2" become
			// "a=1", separator, "b=2", separator. An empty list passes an empty string to
			// stringToFile.
			String newLine = System.getProperty("line.separator");
			
			StringBuilder sb = new StringBuilder();
			
			for (final String calculation : fSaveCalculationList) {
				sb.append(calculation + newLine);
			}
	
			DirFileUtilities.stringToFile(fSetPath, sb.toString());
			
			return true;
		} catch (Exception ex) {
			// Failures are only logged here; the callers speak the error and end the task with
			// false.
			log.error("Error in setSave method:\n" + ex);
		}

		return false;
	}
}
