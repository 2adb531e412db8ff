/*
 * Saves the entries of a list supplied by the caller as a .scc file in the calculation folder
 * under the application data directory, and lets the user delete existing files. initialize builds
 * an edit combo filled by loadCalculations, where a name can be typed or picked, plus a custom
 * exit menu with OK and Cancel. OK turns the typed text into a path stored in fCalculationPath. A
 * new name is written at once by saveCalculation, while an existing one first goes through an
 * overwrite confirmation. Both save paths end the task with true on success and with false on a
 * write error.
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

public final class STCalculationSave extends STask {
    private CascadingLoggerInterface log;
    private TCBundleConfig           fBundleConfig;
    /**
     * Read only by saveCalculation; each entry becomes one line of the file.
     */
    private List<String>             fSaveCalculationList;
    private SCEditCombo              fedcCalculations;
    private String                   fCalculationDir;
    /**
     * Assigned by the OK handler before either the direct save or the overwrite confirmation runs,
     * and both save paths write to it.
     */
    private String                   fCalculationPath;

    public STCalculationSave(SInterface sInterface, TCBundleConfig bundleConfig, List<String> saveCalculationList, CascadingLoggerInterface logger) {
        super(sInterface);
        log = logger.clone(getClass());
        fBundleConfig = bundleConfig;
        fSaveCalculationList = saveCalculationList;
        // Every field the task uses is assigned before start() is called.
        start();
    }

    @Override
    protected void initialize() {
        // This runs first because the delete handler, the OK handler and loadCalculations all
        // build paths from fCalculationDir.
        checkAppDir();
        setCaption("Save calculation");
        setContext("tCalculationSave");

        fedcCalculations = new SCEditCombo();
        fedcCalculations.setCaption("Calculations");
        fedcCalculations.setContext("edcCalculations");
        fedcCalculations.addEventListener(new SEventListenerAdapter(fedcCalculations) {
            @Override
            public void keyAfter(SKeyEvent keyEvent) {
                if (keyEvent == null)
                    return;

                // 'J' key function asks to delete the selected calculation
                switch (keyEvent.function) {
                case STasksConstants.DELETE:
                    // The delete request is handed to STaskModalLauncher with the TaskOperation
                    // below, which handles confirmation and deletion.
                    new STaskModalLauncher(new TaskOperation());
                }
            }

            class TaskOperation extends STaskOperation {

                @Override
                public void handleTask() {
                    String calculationName = (String)fedcCalculations.getItemObject();
                    // The selected item object is the full file name; null is reported as an empty
                    // list.
                    if (calculationName == null) {
                        TCTTSHub.speakAlways("List empty, no calculations found, operation cancelled");
                        return;
                    }
                    calculationName = calculationName.replaceAll(".scc$", "");
                    String message = "Are you sure you want to delete  the " + calculationName + " calculation?";

                    if (fInterface.getTemplates().confirmMessage(thisTask(), message, false)) {
                        // Only after confirmation is the path built from the item object, for
                        // example budget.scc, and the delete attempted.
                        File calculationFile = new File(fCalculationDir + "/" + fedcCalculations.getItemObject());
                        boolean fileDeleted = false;

                        if (calculationFile.exists()) {
                            try {
                                if (calculationFile.delete())
                                    fileDeleted = true;
                            } catch (Exception ex) {
                                log.error("Error deleting calculation: " + calculationName);
                            }
                        }

                        // A missing file, a failed delete and an exception all give the same
                        // spoken error; a success reloads the combo's list.
                        if(fileDeleted) {
                            TCTTSHub.speakAlways("Calculation deleted successfully");
                            loadCalculations();
                        } else {
                            TCTTSHub.speakAlways("Error deleting calculation");
                        }
                    }
                }
            }
        });
        addControl(fedcCalculations);

        SMenuList mnlCustom = new SMenuList(this);

        SMenuItem mniOK = new SMenuItem();
        mniOK.setCaption("OK, save user calculation to file - end task");
        mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
            @Override
            public void activate(SKeyEvent sKeyEvent) {
                // The text is trimmed and everything from the first dot on is dropped. budget.scc
                // gives budget. .scc gives an empty name, which the length check below catches. A
                // lone dot splits into an empty array and is rejected as illegal.
                String calculationName = fedcCalculations.getText().trim();

                if(calculationName.contains(".")) {
                    String[] parts = calculationName.split("\\.");

                    if (parts.length > 0)
                        calculationName = parts[0];
                    else {
                        TCTTSHub.speakAlways("Calculation name illegal, type the calculation name again or cancel from the menu");
                        return;
                    }
                }

                // Both rejections return without closing the task, so the user can type the name
                // again.
                if (calculationName.length() == 0) {
                    TCTTSHub.speakAlways("Calculation name not specified, type the calculation name again or cancel from the menu");
                    return;
                }

                // For example, the name budget gives the calculation folder path followed by
                // /budget.scc.
                fCalculationPath = fCalculationDir + "/" + calculationName + ".scc";

                // An existing file is written only after the confirmation in TaskOperation; a new
                // name is saved at once.
                if (new File(fCalculationPath).exists())
                    new STaskModalLauncher(new TaskOperation());
                else {
                    if (!saveCalculation()) {
                        TCTTSHub.speakAlways("Error in saving calculation, operation cancelled");
                        setReturnValue(false);
                        close();
                        return;
                    }

                    TCTTSHub.speakAlways("Calculation saved successfully");
                    // Speech is switched off only after a successful save.
                    TCTTSHub.setSpeak(false);
                    setReturnValue(true);
                    close();
                }
            }

            class TaskOperation extends STaskOperation {
                @Override
                public void handleTask() {
                    // Declining keeps the task open for another name; confirming saves to the
                    // fCalculationPath set by the OK handler.
                    String message = "This calculation already exists, do you want to replace it?";
 
                    if (!fInterface.getTemplates().confirmMessage(thisTask(), message, false)) {
                        TCTTSHub.speakAlways("Type another calculation name or cancel from the menu");
                        return;
                    }

                    if (!saveCalculation()) {
                        TCTTSHub.speakAlways("Error in saving calculation, operation cancelled");
                        setReturnValue(false);
                        close();
                        return;
                    }

                    TCTTSHub.speakAlways("Calculation saved successfully");
                    TCTTSHub.setSpeak(false);
                    setReturnValue(true);
                    close();
                }
            }
        });
        mnlCustom.add(mniOK);

        SMenuItem mniCancel = new SMenuItem();
        mniCancel.setCaption("Cancel - end task");
        mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
            @Override
            public void activate(SKeyEvent sKeyEvent) {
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
        loadCalculations();
    }  

    private void checkAppDir() {
        try {
            // The folder is fixed as /calculation under the application data directory; missing
            // folders are created, and any failure is only logged.
            fCalculationDir = TCConfig.getSystemApplicationDataDirectory() + "/calculation";
            File calculationDirFile = new File(fCalculationDir);

            if (!calculationDirFile.exists())
                calculationDirFile.mkdirs();
        } catch (Exception ex) {
            log.error("Error in checkAppDir method:\n" + ex);
        }
    }

    private void loadCalculations() {
        try {
            // The list is rebuilt from scratch, so a reload after a delete drops the removed file.
            fedcCalculations.clearList();
            File calculationsDirFile = new File(fCalculationDir);

            for (String fileName : calculationsDirFile.list()) {
                if (fileName.endsWith(".scc")) {
                    String calculationCaption = fileName.replaceAll("\\.scc$", "");
                    // Each .scc file is shown by its name without the extension, for example
                    // budget, and the full file name is passed as both remaining arguments.
                    fedcCalculations.addItem(calculationCaption, fileName, fileName);
                }
            }
        } catch (Exception ex) {
            log.error("Error in loadCalculations method:\n" + ex);
            TCTTSHub.speakAlways("Error in loading calculations");
        }
    } 

    private boolean saveCalculation() {	    
        try {
            StringBuilder sb = new StringBuilder();

            // Every entry gets a trailing newline, so the entries 1+2 and 3*4 become two lines,
            // each ending in a newline. An empty list writes an empty string.
            for (String calculation : fSaveCalculationList)
                sb.append(calculation + "\n");

            // Any exception from building or writing the text is logged and turned into false,
            // which both callers report and use to close the task with false.
            DirFileUtilities.stringToFile(fCalculationPath, sb.toString());

            return true;
        } catch (Exception ex) {
            log.error("Error in calculationSave method:\n" + ex);
            return false;
        }
    }
}
