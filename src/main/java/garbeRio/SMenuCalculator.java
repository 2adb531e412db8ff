/*
 * Builds the calculator's nested menu tree for one task. The public entry assembles File,
 * Calculation, Commands and Memory submenus, each made by its own private builder. Simple items
 * call the SCalculator singleton directly. Dialog items wrap their work in an STaskOperation
 * started by STaskModalLauncher, and most of them end by asking the task to speak calculation
 * focus info again. Scientific-only items are added or left out when the menu is built, and import
 * and export share the remembered directory held by this instance.
 */
package garbeRio;

import core.common.TCConfig;
import core.support.TCBundleConfig;
import core.utilities.DirFileUtilities;

import extra.model.tree.ui.STOpenFileSystem;
import extra.model.tree.ui.STSaveFileSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.common.CascadingLoggerInterface;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;
import main.support.SMessageListenerInterface;

import speechController.hub.TCTTSHub;

public class SMenuCalculator{
	//class defining  menus for calculator windows
	
	private CascadingLoggerInterface log;
	/**
	 * Bundle configuration handed unchanged to every calculation, set and selector dialog these
	 * menus open.
	 */
	private TCBundleConfig fBundleConfig;
	/**
	 * Owner of every menu list and parent of every modal dialog. Several handlers cast it to
	 * SCalculationElementsInterface, so the task must implement that interface or those handlers
	 * throw ClassCastException.
	 */
	private STask fTask;
	/**
	 * Starts null and is set only after a confirmed set import or export. It is then offered as
	 * the starting folder of the next file-system dialog from either item.
	 */
	private String fLastUsedDirectory;
	
	/**
	 * The logger is cloned with this class, so the cloned logger is tied to SMenuCalculator rather
	 * than to the caller's logger; the logger argument must not be null.
	 */
	public SMenuCalculator(STask task, TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
		log = logger.clone(SMenuCalculator.class);
		fTask = task;
		fBundleConfig =  bundleConfig;
	}
	
	/**
	 * Adds the submenus in a fixed order: File, Calculation, Commands, Memory. A submenu whose
	 * builder returns null is left out without a placeholder item.
	 */
	public SMenuList getCalculatorMenuList(){
		
		SMenuList mnlCalculator = new SMenuList(fTask);
		
		SMenuList mnlFile = getFileMenuList();
		if(mnlFile != null){
			SMenuItem mniFile = new SMenuItem();
			mniFile.setCaption("File");
			mniFile.setChildMenuList(mnlFile);
			mnlCalculator.add(mniFile);
		}
		
		SMenuList mnlCalculation = getCalculationMenuList();
		if(mnlCalculation != null){
			SMenuItem mniCalculation = new SMenuItem();
			mniCalculation.setCaption("Calculation");
			mniCalculation.setChildMenuList(mnlCalculation);
			mnlCalculator.add(mniCalculation);
		}

		SMenuList mnlCommands = getCommandsMenuList();
		if(mnlCommands != null){
			SMenuItem mniCommands = new SMenuItem();
			mniCommands.setCaption("Commands");
			mniCommands.setChildMenuList(mnlCommands);
			mnlCalculator.add(mniCommands);
		}
		
		SMenuList mnlMemory = getMemoryMenuList();
		if(mnlMemory != null){
			SMenuItem mniMemory = new SMenuItem();
			mniMemory.setCaption("Memory");
			mniMemory.setChildMenuList(mnlMemory);
			mnlCalculator.add(mniMemory);
		}
		
		// Returning null rather than an empty list lets callers test for "no menu" with a single
		// null check.
		if(mnlCalculator.getSize() == 0) return null;
		else return mnlCalculator;
		
	}
		
	/**
	 * Builds the Commands items that act at once on the calculator, with no dialog.
	 */
	private SMenuList getCommandsMenuList(){

		SMenuList mnlCalculator = new SMenuList(fTask);

		SMenuItem mniClearCalculation = new SMenuItem();
		mniClearCalculation.setCaption("Clear calculation. Ctrl + Del or Ctrl + d");
		mniClearCalculation.addEventListener(new SEventListenerAdapter(mniClearCalculation){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().clearCalculation(true);
			}
		});
		mnlCalculator.add(mniClearCalculation);

		SMenuItem mniClearAll = new SMenuItem();
		mniClearAll.setCaption("Clear all Calculations, memory, variables and history. Ctrl + Shift + Del or Ctrl + Shift + d");
		mniClearAll.addEventListener(new SEventListenerAdapter(mniClearAll){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().clearAll();
			}
		});
		mnlCalculator.add(mniClearAll);
		
		// The caption names the two effects of cleanPad, removing duplicate calculations and
		// redundant variable assignments, as the user hears them; the work itself happens in
		// SCalculator.
		SMenuItem mniCleanPad = new SMenuItem();
		mniCleanPad.setCaption("Clean pad - remove duplicate calculations and redundant variable assignments");
		mniCleanPad.addEventListener(new SEventListenerAdapter(mniCleanPad){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().cleanPad();
			}
		});
		mnlCalculator.add(mniCleanPad);
		
		// The mode is read once, while the list is built, so the engineering-notation toggle is
		// present only if the calculator was in Scientific mode at that moment. A later mode
		// change needs the menu rebuilt.
		if(SCalculator.getInstance().getCalculatorMode().equals("Scientific")){
			SMenuItem mniToggleEngineeringNotationResult = new SMenuItem();
			mniToggleEngineeringNotationResult.setCaption("Toggle results in engineering notation on or off.");
			mniToggleEngineeringNotationResult.addEventListener(new SEventListenerAdapter(mniToggleEngineeringNotationResult){
				public void activate(SKeyEvent sKeyEvent){
					SCalculator.getInstance().toggleEngineeringNotationResult();
				}
			});
			mnlCalculator.add(mniToggleEngineeringNotationResult);
		}		
		if(mnlCalculator.getSize() == 0) return null;
		else return mnlCalculator;		
	}
	
	/**
	 * Each of the five items maps one-to-one onto an SCalculator memory operation. The key names
	 * in the captions are spoken text only; no key binding is made here.
	 */
	private SMenuList getMemoryMenuList(){
		SMenuList mnlMemory = new SMenuList(fTask);

		SMenuItem mniMemoryStore = new SMenuItem();
		mniMemoryStore.setCaption("Store result in memory. F9");
		mniMemoryStore.addEventListener(new SEventListenerAdapter(mniMemoryStore){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().memoryStore();
			}
		});
		mnlMemory.add(mniMemoryStore);

		SMenuItem mniMemoryRecall = new SMenuItem();
		mniMemoryRecall.setCaption("Recall memory, insert to calculation. Ctrl + F9");
		mniMemoryRecall.addEventListener(new SEventListenerAdapter(mniMemoryRecall){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().memoryRecall();
			}
		});
		mnlMemory.add(mniMemoryRecall);

		SMenuItem mniMemoryAdd = new SMenuItem();
		mniMemoryAdd.setCaption("Add result to memory. Shift + F9");
		mniMemoryAdd.addEventListener(new SEventListenerAdapter(mniMemoryAdd){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().memoryPlus();
			}
		});
		mnlMemory.add(mniMemoryAdd);

		SMenuItem mniMemorySubstract = new SMenuItem();
		mniMemorySubstract.setCaption("Subtract result from memory. Shift + Ctrl + F9");
		mniMemorySubstract.addEventListener(new SEventListenerAdapter(mniMemorySubstract){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().memoryMinus();
			}
		});
		mnlMemory.add(mniMemorySubstract);
		
		SMenuItem mniMemoryClear = new SMenuItem();
		mniMemoryClear.setCaption("Clear memory. Shift + Del");
		mniMemoryClear.addEventListener(new SEventListenerAdapter(mniMemoryClear){
			public void activate(SKeyEvent sKeyEvent){
				SCalculator.getInstance().memoryClear();
			}
		});
		mnlMemory.add(mniMemoryClear);
		
		if(mnlMemory.getSize() == 0) return null;
		else return mnlMemory;
	}
	
	/**
	 * The first two items work in every mode. The set items further down are added only in
	 * Scientific mode.
	 */
	private SMenuList getFileMenuList(){
		
		SMenuList mnlFile = new SMenuList(fTask);
		
		SMenuItem mniOpenCalculation = new SMenuItem();
		mniOpenCalculation.setCaption("Open calculation from file");
		mniOpenCalculation.addEventListener(new SEventListenerAdapter(mniOpenCalculation){
			public void activate(SKeyEvent sKeyEvent){
				// Activation only wraps the work in a TaskOperation and hands it to
				// STaskModalLauncher; the dialog and file handling all live in handleTask.
				new STaskModalLauncher(new TaskOperation());
			}
			class TaskOperation extends STaskOperation{
				public void handleTask() {
					TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
					SInterface sInterface = fTask.getInterface();
					// Starts empty and is handed to the open dialog as an output list. It is read
					// only when showModal returns true, that is, after the user confirmed.
					List<String> openedCalculationList = new ArrayList<String>();
					STCalculationOpen tCalculationOpen = new STCalculationOpen(sInterface, fBundleConfig, 
							openedCalculationList, "/calculation", log);
					tCalculationOpen.setSpeakParentInfoOnModalClose(false);
					if(tCalculationOpen.showModal(fTask)){  //true means okButton pressed and exitProcess executed
						//process confirmed calculations list obtained from tCalculationOpen
						if(!SCalculator.getInstance().transferCalculationsToCalculator(openedCalculationList.toArray(new String[0]))){
							TCTTSHub.speakAlways("Error in opening calculation, operation aborted");
						}
					}
					((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
				}				
			}
		});
		mnlFile.add(mniOpenCalculation);

		SMenuItem mniSaveCalculation = new SMenuItem();
		mniSaveCalculation.setCaption("Save calculation to file");
		mniSaveCalculation.addEventListener(new SEventListenerAdapter(mniSaveCalculation){
			public void activate(SKeyEvent sKeyEvent){
				new STaskModalLauncher(new TaskOperation());
			}
			class TaskOperation extends STaskOperation{
				public void handleTask() {       
					TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
					String calculation = SCalculator.getInstance().getValidCurrentCalculationToSave();
					// Returning here also skips the calculationFocusInfo call below. No dialog
					// opens; the check has already spoken why nothing valid can be saved.
					if(calculation == null) return;  //no error message				
					SInterface sInterface = fTask.getInterface();
					List<String> saveCalculationList = new ArrayList<String>();
					// The save dialog receives a one-entry list holding just the current valid
					// calculation.
					saveCalculationList.add(calculation);
					STCalculationSave tCalculationSave = new STCalculationSave(sInterface, fBundleConfig, 
							saveCalculationList, log);
					tCalculationSave.setSpeakParentInfoOnModalClose(false);
					// The result of showModal is ignored, so the focus info after it runs whether
					// the user saved or cancelled.
					tCalculationSave.showModal(fTask);
					((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
				}		
			}	
		});
		mnlFile.add(mniSaveCalculation);
		
		// Every set item below works with the "/set/scientific" subfolder, so provided sets, user
		// sets, import, export and editing all point at the same relative location.
		if(SCalculator.getInstance().getCalculatorMode().equals("Scientific")) { 
			//only in Scientific mode
			
			SMenuItem mniOpenSetProvided = new SMenuItem();
			mniOpenSetProvided.setCaption("Open provided set from file");
			mniOpenSetProvided.addEventListener(new SEventListenerAdapter(mniOpenSetProvided){
				public void activate(SKeyEvent sKeyEvent){
					new STaskModalLauncher(new TaskOperation());
				}
				class TaskOperation extends STaskOperation{
					public void handleTask() {
						TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
						SInterface sInterface = fTask.getInterface();
						List<String> openedCalculationList = new ArrayList<String>();
						// Same flow as opening a calculation, except that the dialog lists
						// provided sets and the failure message names a set.
						STSetOpenProvided tSetOpenProvided = new STSetOpenProvided(sInterface, fBundleConfig, 
								openedCalculationList, "/set/scientific", log);
						tSetOpenProvided.setSpeakParentInfoOnModalClose(false);
						if(tSetOpenProvided.showModal(fTask)){  //true means okButton pressed and exitProcess executed
							//process confirmed calculations list obtained from tSetOpenProvided
							if(!SCalculator.getInstance().transferCalculationsToCalculator(openedCalculationList.toArray(new String[0]))){
								TCTTSHub.speakAlways("Error in opening set, operation aborted");
							}
						}
						((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
					}				
				}
			});
			mnlFile.add(mniOpenSetProvided);
			
			SMenuItem mniOpenSetUser = new SMenuItem();
			mniOpenSetUser.setCaption("Open user set from file");
			mniOpenSetUser.addEventListener(new SEventListenerAdapter(mniOpenSetUser){
				public void activate(SKeyEvent sKeyEvent){
					new STaskModalLauncher(new TaskOperation());
				}
				class TaskOperation extends STaskOperation{
					public void handleTask() {
						TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
						SInterface sInterface = fTask.getInterface();
						List<String> openedCalculationList = new ArrayList<String>();
						// Uses the same "/set/scientific" folder argument as the provided-set
						// item; only the dialog class differs.
						STSetOpenUser tSetOpenUser = new STSetOpenUser(sInterface, fBundleConfig, 
								openedCalculationList, "/set/scientific", log);
						tSetOpenUser.setSpeakParentInfoOnModalClose(false);
						if(tSetOpenUser.showModal(fTask)){  //true means okButton pressed and exitProcess executed
							//process confirmed calculations list obtained from tSetOpenUser
							if(!SCalculator.getInstance().transferCalculationsToCalculator(openedCalculationList.toArray(new String[0]))){
								TCTTSHub.speakAlways("Error in opening set, operation aborted");
							}
						}
						((SCalculationElementsInterface) fTask).calculationFocusInfo(true);							
					}				
				}
			});
			mnlFile.add(mniOpenSetUser);
			
			SMenuItem mniSaveSetUser = new SMenuItem();
			mniSaveSetUser.setCaption("Save user set to file");
			mniSaveSetUser.addEventListener(new SEventListenerAdapter(mniSaveSetUser){
				public void activate(SKeyEvent sKeyEvent){
					new STaskModalLauncher(new TaskOperation());
				}
				class TaskOperation extends STaskOperation{
					public void handleTask() {
						// Unlike most other file handlers, this one does not force speech on before
						// opening its dialog.
						SCalculator calculator = SCalculator.getInstance();
						// The calculator's history must first be turned into its calculation set.
						// On failure the handler returns before any dialog opens and before focus
						// info is spoken.
						if(!calculator.transferHistoryToSet()){
							TCTTSHub.speakAlways("Error in transferring history to set, operation aborted");
							return;
						}
						// The list the calculator now holds as its set is passed straight to the
						// save dialog.
						List<String> saveCalculationList = calculator.getCalculationSet();						
						STSetSaveUser tSetSaveUser = new STSetSaveUser(fTask.getInterface(), fBundleConfig, 
								saveCalculationList, log);
						tSetSaveUser.setSpeakParentInfoOnModalClose(false);
						tSetSaveUser.showModal(fTask);
						((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
					}		
				}	
			});
			mnlFile.add(mniSaveSetUser);
			
			SMenuItem mniSetExternalEditor = new SMenuItem();
			mniSetExternalEditor.setCaption("Edit set in Notepad");
			mniSetExternalEditor.addEventListener(new SEventListenerAdapter(mniSetExternalEditor){
				public void activate(SKeyEvent sKeyEvent){
					// Unlike the other dialog items, this operation neither turns off speaking
					// parent info on close nor speaks calculation focus info afterwards.
					new STaskModalLauncher(new SetExternalEditorOperation());
				}
				class SetExternalEditorOperation extends STaskOperation{
					public void handleTask() {
						TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
						SInterface sInterface = fTask.getInterface();
						STSetExternalEditor tSetEdit = new STSetExternalEditor(sInterface, fBundleConfig, 
								"/set/scientific", log);
						tSetEdit.showModal(fTask);
					}				
				}
			});
			mnlFile.add(mniSetExternalEditor);
			
			SMenuItem mniImportSet = new SMenuItem();
			mniImportSet.setCaption("Import Set from file system");
			mniImportSet.addEventListener(new SEventListenerAdapter(mniImportSet){
				public void activate(SKeyEvent sKeyEvent){
					new STaskModalLauncher(new TaskOperation());
				}
				class TaskOperation extends STaskOperation{
					protected void handleTask() {
						try{
							//get source path
							STOpenFileSystem.Selection sourceSelection = new STOpenFileSystem.Selection();
		        			List<STOpenFileSystem.FileTypesItem> fileTypesList = new ArrayList<STOpenFileSystem.FileTypesItem>();
				        	// Strips the dot for the file filter: ".scs" becomes "scs", giving the
				        	// caption "GarbeRio Set Files (*.scs)".
				        	String extension = ".scs".replaceAll("\\.", "");
		        			fileTypesList.add(new STOpenFileSystem.FileTypesItem("GarbeRio Set Files (*." + extension  + ")", 
		        						extension));
				        	// Starts in fLastUsedDirectory, which is still null on the first
				        	// import or export in this instance. The Message listener discards any
				        	// feedback from the dialog.
				        	STOpenFileSystem openFileSystem = new STOpenFileSystem(fTask.getInterface(),
									"Import Set from file system", "allRoots", fLastUsedDirectory, 
									sourceSelection, fileTypesList, new Message());
		        			openFileSystem.setSpeakParentInfoOnModalClose(false);
				        	if(openFileSystem.showModal(fTask)){ //true means okButton pressed and exitProcess executed
					        	String sourcePath = sourceSelection.getSourcePath();
					        	String fileName = new File(sourcePath).getName();
					        	File sourceFile = new File(sourcePath);
					        	//get target path and check if target exists
					        	String setAppDir = TCConfig.getSystemApplicationDataDirectory() + "/set/scientific";
					        	File setDirFile = new File(setAppDir);
					        	if(!setDirFile.exists()) setDirFile.mkdirs();
					        	// The copy keeps the source file name, for example
					        	// ".../physics.scs" becomes "<app
					        	// data>/set/scientific/physics.scs". This is why an existing file
					        	// of the same name needs confirmation.
					        	String targetPath = setAppDir + "/" + fileName;
					        	File targetFile = new File(targetPath);
					        	boolean copySet = true;
					        	// When the user declines replacement, copySet is false and
					        	// nothing is copied or spoken, but the remembered directory is
					        	// still updated below.
					        	if(targetFile.exists()){ //set exists, we need to accept replacing
					        		String message = "This set already exists, do you want to  replace it?";
					        		copySet = fTask.getInterface().getTemplates().confirmMessage(
													fTask, message, false);				
					        	}
					        	if(copySet){
					        		DirFileUtilities.copyFile(sourceFile, targetFile);				        		
					        		TCTTSHub.speakAlways("Set imported successfully");
					        	}
					        	// Stores the source's parent folder, so the next import or export
					        	// dialog opens where this file came from.
					        	fLastUsedDirectory = sourceFile.getParent();
				        	}
						}catch(Exception ex){
							log.error("Error in handleTask method:\n" + ex);
							TCTTSHub.speakAlways("Error importing set, operation aborted");
						}
						((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
					}
				}
			});
			mnlFile.add(mniImportSet);
			
			SMenuItem mniExportSetUser = new SMenuItem();
			mniExportSetUser.setCaption("Export user Set to file system");
			mniExportSetUser.addEventListener(new SEventListenerAdapter(mniExportSetUser){
				public void activate(SKeyEvent sKeyEvent){
					new STaskModalLauncher(new TaskOperation());
				}
				class TaskOperation extends STaskOperation{
					public void handleTask() {
						try{
							TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
							SInterface sInterface = fTask.getInterface();
							//get source path
							STSetSelector.Selection sourceSelection = new STSetSelector.Selection();
							STSetSelector tSetSelector = new STSetSelector(sInterface, fBundleConfig, 
								sourceSelection, "/set/scientific", log);
							tSetSelector.setSpeakParentInfoOnModalClose(false);
							if(tSetSelector.showModal(fTask)){ //true means okButton pressed and exitProcess executed
								String sourcePath = sourceSelection.getSourcePath();
								File sourceFile = new File(sourcePath);
								String fileName = sourceFile.getName();
								//get target path
			        			STSaveFileSystem.Selection targetSelection = new STSaveFileSystem.Selection();
			        			List<STSaveFileSystem.FileTypesItem> fileTypesList = new ArrayList<STSaveFileSystem.FileTypesItem>();
					        	String extension = ".scs".replaceAll("\\.", "");
			        			fileTypesList.add(new STSaveFileSystem.FileTypesItem("GarbeRio Set Files (*." 
			        					+ extension + ")", extension));
					        	// Stage two proposes the source set's own file name as the default
					        	// target name, starting in the remembered directory.
					        	STSaveFileSystem saveFileSystem = new STSaveFileSystem(sInterface,
										"Stage 2: export set selected to file system", "allRoots", 
										fLastUsedDirectory, fileName, targetSelection, fileTypesList, 
										new Message());
					        	saveFileSystem.setSpeakParentInfoOnModalClose(false);
					        	if(saveFileSystem.showModal(fTask)){ //true means okButton pressed and exitProcess executed
						        	String targetPath = targetSelection.getTargetPath();
						        	File targetFile = new File(targetPath);
						        	// The copy has no overwrite check of its own here. Afterwards
						        	// the target's parent folder becomes the remembered directory
						        	// that import also uses.
						        	DirFileUtilities.copyFile(sourceFile, targetFile);
									TCTTSHub.speakAlways("Set exported successfully");
								    fLastUsedDirectory = targetFile.getParent();
					        	}
							}
						}catch(Exception ex){
							log.error("Error in handleTask method:\n" + ex);
							TCTTSHub.speakAlways("Error exporting set, operation aborted");
						}
						((SCalculationElementsInterface) fTask).calculationFocusInfo(true);
					}				
				}
			});
			mnlFile.add(mniExportSetUser);

		} //only in Scientific mode		

		if(mnlFile.getSize() == 0) return null;
		else return mnlFile;
	}
	
	/**
	 * Both items open selector dialogs through the named operation classes below, not through
	 * inline classes.
	 */
	private SMenuList getCalculationMenuList(){
		
		SMenuList mnlCalculation = new SMenuList(fTask);
		
		SMenuItem mniFunctionSelector = new SMenuItem();
		mniFunctionSelector.setCaption("Function selector");
		mniFunctionSelector.addEventListener(new SEventListenerAdapter(mniFunctionSelector){
			public void activate(SKeyEvent sKeyEvent){
				new STaskModalLauncher(new FunctionSelectorOperation());
			}
		});
		mnlCalculation.add(mniFunctionSelector);

		SMenuItem mniVariableSelector = new SMenuItem();
		mniVariableSelector.setCaption("Variable selector");
		mniVariableSelector.addEventListener(new SEventListenerAdapter(mniVariableSelector){
			public void activate(SKeyEvent sKeyEvent){
				new STaskModalLauncher(new VariableSelectorOperation());
			}
		});
		mnlCalculation.add(mniVariableSelector);
		
		if(mnlCalculation.getSize() == 0) return null;
		else return mnlCalculation;
		
	}
	
	/**
	 * Gives the selector the task, cast to SCalculationElementsInterface, as its calculation
	 * elements. The selector's effect on the calculation comes from that object, not from this
	 * class.
	 */
	public class FunctionSelectorOperation extends STaskOperation{
		public void handleTask() {       
			TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
			SInterface sInterface = fTask.getInterface();
			STFunctionSelector tFunctionSelector = new STFunctionSelector(sInterface, 
				fBundleConfig, (SCalculationElementsInterface) fTask, log);
			tFunctionSelector.showModal(fTask);
		}		
	}
	
	/**
	 * Same shape as the function selector operation, but opens the variable selector.
	 */
	private class VariableSelectorOperation extends STaskOperation{
		public void handleTask() {       
			TCTTSHub.setSpeak(true);  //force speak on, needed in case speak is off
			SInterface sInterface = fTask.getInterface();
			STVariableSelector tVariableSelector = new STVariableSelector(sInterface, fBundleConfig, (SCalculationElementsInterface) fTask, log);
			tVariableSelector.showModal(fTask);
		}		
	}
	
	/**
	 * Listener the file-system dialogs require as an argument. Every message they send is
	 * discarded.
	 */
	private static class Message implements SMessageListenerInterface{
		public void message(String text){
			//feedback from file selectors not used in this application
		}
	}
	
}
