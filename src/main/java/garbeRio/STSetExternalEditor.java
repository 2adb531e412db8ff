/*
 * Lists the .scs set files in a directory under the system application data directory and opens
 * the chosen one in Notepad as a separate process. initialize resolves and creates that directory
 * through checkAppDir, builds the list with a Delete-key handler that removes the focused file
 * after confirmation, adds a custom exit menu, and fills the list with loadSets. Each entry shows
 * the file name without extension while its item object is the full file name, which both delete
 * and open join to fSetAppDir. The OK item closes the task with true only after the editor process
 * starts.
 */
package garbeRio;

import core.common.TCConfig;
import core.support.TCBundleConfig;

import java.io.File;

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

/**
 * Editing a set file in an external editor window
 */

public final class STSetExternalEditor extends STask {
    private CascadingLoggerInterface log;
    private TCBundleConfig fBundleConfig;
    private SCList flstSets;    
    
    /**
     * Absolute set directory, assigned by checkAppDir as the system application data directory
     * plus fRelativeSetAppDir; it stays null if resolving that directory threw.
     */
    private String fSetAppDir;
    private String fRelativeSetAppDir;
    
    public STSetExternalEditor(SInterface sInterface, TCBundleConfig bundleConfig, String relativeSetAppDir, CascadingLoggerInterface logger) {
        super(sInterface);
        log = logger.clone(this.getClass());
        fBundleConfig = bundleConfig;
        fRelativeSetAppDir = relativeSetAppDir;
        this.start();
    } // END constructor
    
    protected void initialize() {
        // Must run before loadSets and before any delete or open, all of which build paths from
        // fSetAppDir.
        checkAppDir();
        
        this.setCaption("Edit set file in Notepad");
        this.setContext("tSetExternalEditor");
        
        flstSets = new SCList();
            flstSets.setCaption("Sets");
            flstSets.setContext("lstSets");
            flstSets.addEventListener(new SEventListenerAdapter(flstSets) {
                public void keyAfter(SKeyEvent keyEvent) {
                    if (keyEvent == null) return;
                    // Delete launches TaskOperation through STaskModalLauncher rather than
                    // deleting inline in the key handler.
                    if (keyEvent.function == STasksConstants.DELETE) {
                        // run delete operation
                        new STaskModalLauncher(new TaskOperation());
                    }
                } // END after
                // task operation
                class TaskOperation extends STaskOperation {
                        public void handleTask() {
                            String selectedSetName = (String)flstSets.getItemObject();
                            // A null item object means nothing is selected, which is reported as
                            // an empty list.
                            if (selectedSetName == null) {
                                TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
                                return;
                            }
                            // set name for message
                            selectedSetName  = selectedSetName.replaceAll(".scs$", "");

                            // delete is irreversible action, ask for confirmation
                            String questionMessage = "Are you sure you want to delete " + " the " + selectedSetName + " set?";
                            // The confirmation defaults to false; declining returns with nothing
                            // changed.
                            if (!fInterface.getTemplates().confirmMessage(thisTask(), questionMessage, false))
                                return;
                            
                            // file to be deleted
                            File setFileToDelete = new File(fSetAppDir + "/" + flstSets.getItemObject());
                            // deleted stays false when the file is missing, when delete() returns
                            // false, or when it throws, and all three cases speak the same error;
                            // only a success reloads the list.
                            boolean deleted = false;
                            if (setFileToDelete.exists()) {
                                try {
                                    // will be true if deleted successfully
                                    if (setFileToDelete.delete())
                                        deleted = true;
                                } catch (Exception e) {
                                    log.error("Error deleting set: " + selectedSetName);
                                }
                            }
                            if (deleted) {
                                TCTTSHub.speakAlways("Set deleted successfully");
                                // reload list after successful deletion
                                loadSets();
                            }
                            else {
                                TCTTSHub.speakAlways("Error deleting set");
                            }
                        } // END handle task
                } // END task operation    
            });
        this.addControl(flstSets);
        
        // CUSTOM MENU
        //
        SMenuList mnlCustom = new SMenuList(this);
        SMenuItem mniOK = new SMenuItem();
        mniOK.setCaption("OK, open set from file - end task");
        mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
            public void activate(SKeyEvent sKeyEvent) {
                // do we have any sets at all to open
                if (flstSets.getSize() == 0) {
                    TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
                    setReturnValue(false);
                    close();
                    return;
                }
                // try to open, if not force a return value of false
                if (!setOpenExternalEditor()) {
                    TCTTSHub.speakAlways("Error in openning set, operation cancelled");
                    setReturnValue(false);
                    close();
                    return;
                }
                // open successful
                TCTTSHub.setSpeak(false);
                setReturnValue(true);
                close();
            }
        });
        mnlCustom.add(mniOK);
        
        SMenuItem mniCancel = new SMenuItem();
        mniCancel.setCaption("Cancel - end task");
        mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
            public void activate(SKeyEvent sKeyEvent) {
                setReturnValue(false);
                close();
            }
        });
        mnlCustom.add(mniCancel);
        
        SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
        menu.setCustomExitMenuList(mnlCustom);
        menu.setInitialIndexOffsetFromEnd(-1);
        this.setMenu(menu);
        // prompt and escape defaults
        this.registerDefaultEscapeComponent(mniCancel);
        // The default activate action goes to OK, and the default escape action goes to Cancel.
        this.registerDefaultActivateComponent(mniOK);
        
        // load available sets
        loadSets();
    } // END initialize    
    
    /**
     * Creates the directory and any missing parents. An exception is only logged, so later steps
     * run with whatever fSetAppDir holds.
     */
    private void checkAppDir() {
        try {            
            // app dir
            fSetAppDir = TCConfig.getSystemApplicationDataDirectory() + fRelativeSetAppDir;
            File setDirFile = new File(fSetAppDir);
            if (!setDirFile.exists())
                setDirFile.mkdirs();
        } catch (Exception e) {
            log.error("Error in checkAppDir method:\n" + e);
        }
    } // END checkAppDir
    
    // load available scs files
    private void loadSets() {
        try {
            flstSets.clear();
            // load available sets
            File setsDirFile = new File(fSetAppDir);
            // File.list returns null when the directory is missing or unreadable; the loop then
            // throws a NullPointerException, which the catch below reports as a load error.
            String[] filesToLoad = setsDirFile.list();
            for (String fileName : filesToLoad) {
                // use only pure scs files
                if (fileName.endsWith(".scs")) {
                    String setCaption = fileName.replaceAll("\\.scs$", "");
                    flstSets.add(setCaption, fileName);
                }
            }
        } catch (Exception e) {
            log.error("Error in loadSets method:\n" + e);
            TCTTSHub.speakAlways("Error in loading calculation sets");
        }
    } // END loadSets
    
    // open the selected set file in Notepad
    private boolean setOpenExternalEditor() {
        try {
            // The current calculation is cleared, with argument false, before the editor opens.
            SCalculator.getInstance().clearCalculation(false);
            
            String fileName = (String)flstSets.getItemObject();
            String fileNamePathAndName = fSetAppDir + "/" + fileName;
            
            TCTTSHub.speakAlways("The set will open in Notepad. Use your screen reader with Notepad, you can edit the set while using GarbeRio");
            // The full path is passed to notepad. start() does not wait for the editor, so true
            // means only that the process launched; a launch failure lands in the catch and
            // returns false.
            ProcessBuilder pb = new ProcessBuilder("notepad", fileNamePathAndName);
            pb.start();
            return true;
        } catch (Exception e) {
            log.error("Error in setOpenExternalEditor method:\n" + e);
            return false;
        }
    } // END setOpenExternalEditor
} // END CLASS
