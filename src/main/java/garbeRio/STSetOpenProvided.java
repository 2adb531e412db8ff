/*
 * Lists the .scs set files in a directory under the application data directory and loads the
 * chosen one into the caller's opened calculation list. checkAppDir resolves and creates the
 * directory, and initialize builds the list with a confirmed Delete-key removal and a custom exit
 * menu before loadSets fills it. setOpen parses the chosen file line by line and appends the
 * results to fOpenedCalculationList, the same list object the constructor received. The task
 * closes with true only when parsing finishes without an exception.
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

/**
 * Opening a calculation set window
 */

public final class STSetOpenProvided extends STask {
    private CascadingLoggerInterface log;
    private TCBundleConfig fBundleConfig;
    /**
     * setOpen appends to this list and never clears it, so entries already present stay ahead of
     * the newly loaded ones.
     */
    private List<String> fOpenedCalculationList;
    private SCList flstSets;    
    
    /**
     * Resolved from getApplicationDataDirectory plus fRelativeSetAppDir, not from the system
     * application data directory.
     */
    private String fSetAppDir;
    private String fRelativeSetAppDir;
    
    public STSetOpenProvided(SInterface sInterface, TCBundleConfig bundleConfig, List<String> openedCalculationList, 
            String relativeSetAppDir, CascadingLoggerInterface logger) {
        super(sInterface);
        log = logger.clone(this.getClass());
        fBundleConfig = bundleConfig;
        fOpenedCalculationList = openedCalculationList;
        fRelativeSetAppDir = relativeSetAppDir;
        this.start();
    } // END constructor
    
    protected void initialize() {
        // Must run first, because loadSets, delete and setOpen all build paths from fSetAppDir.
        checkAppDir();
        
        this.setCaption("Open provided set");
        this.setContext("tSetOpenProvided");
        
        flstSets = new SCList();
            flstSets.setCaption("Sets");
            flstSets.setContext("lstSets");
            flstSets.addEventListener(new SEventListenerAdapter(flstSets) {
                public void keyAfter(SKeyEvent keyEvent) {
                    if (keyEvent == null) return;
                    // Delete launches TaskOperation through STaskModalLauncher rather than
                    // deleting inline.
                    if (keyEvent.function == STasksConstants.DELETE) {
                        // run delete operation
                        new STaskModalLauncher(new TaskOperation());
                    }
                } // END after
                // task operation
                class TaskOperation extends STaskOperation {
                        public void handleTask() {
                            String selectedSetName = (String)flstSets.getItemObject();
                            if (selectedSetName == null) {
                                TCTTSHub.speakAlways("List empty, no sets found, operation cancelled");
                                return;
                            }
                            // set name for message
                            selectedSetName  = selectedSetName.replaceAll(".scs$", "");

                            // delete is irreversible action, ask for confirmation
                            String questionMessage = "Are you sure you want to delete " + " the " + selectedSetName + " set?";
                            if (!fInterface.getTemplates().confirmMessage(thisTask(), questionMessage, false))
                                return;
                            
                            // file to be deleted
                            File setFileToDelete = new File(fSetAppDir + "/" + flstSets.getItemObject());
                            // Any failure to delete, whether the file is missing, delete() returns
                            // false, or it throws, speaks the same error; only a success reloads
                            // the list.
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
                if (!setOpen()) {
                    TCTTSHub.speakAlways("Error in openning set, operation cancelled");
                    setReturnValue(false);
                    close();
                    return;
                }
                // open successful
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
    
    private void checkAppDir() {
        try {            
            // app dir
            fSetAppDir = TCConfig.getApplicationDataDirectory() + fRelativeSetAppDir;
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
            // A missing or unreadable directory makes list() return null, so the loop throws and
            // the catch reports a load error.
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
    
    // load the selected set file into the opened calculation list
    private boolean setOpen() {
        try {
            // clear only the calculation
            SCalculator.getInstance().clearCalculation(false);
            
            String fileName = (String)flstSets.getItemObject();
            String fileNamePathAndName = fSetAppDir + "/" + fileName;
            
            // caption
            String setName = fileName.replaceAll("\\.scs$", "");
            // because we may have - or _ in the file name, use here a caption string
            setName = setName.replaceAll("\\-", " ");
            setName = setName.replaceAll("_", " ");
            
            // load the file contents into a string
            String fileContents = DirFileUtilities.fileToString(fileNamePathAndName);
            // The split uses newline only, so a trailing carriage return survives here, but the
            // trim in the loop removes it.
            String [] fileContentsLines = fileContents.split("\n");
            
            // first entry is the set name
            fOpenedCalculationList.add("set.name=" + setName);
            StringBuilder setInfoSB = new StringBuilder();
            for (String line : fileContentsLines) {
                // Each line is tested after trimming: blank and // lines are dropped, # lines are
                // collected for the info entry, and every other line is appended in file order.
                line = line.trim();
                // zero length lines or filter comment lines
                if (line.length() == 0 || line.startsWith("//"))
                    continue;
                // for set info items
                if (line.startsWith("#")) {
                    // Info lines are joined with no separator; their # marks become spaces below.
                    setInfoSB.append(line);
                    continue;
                }
                // main operation
                fOpenedCalculationList.add(line);
            }
            
            // final set info
            String setInfo = setInfoSB.toString().replaceAll("#", " ").trim();
            if (setInfo.length() > 0)
                fOpenedCalculationList.add("# " + setInfo);
            
            return true;
            
        } catch (Exception e) {
            log.error("Error in setOpen method:\n" + e);
            return false;
        }
    } // END setOpen
} // END CLASS
