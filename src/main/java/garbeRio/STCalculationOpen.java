/*
 * Lets the user pick a saved .scc calculation from a directory under the application data
 * directory, then either load its lines into a list supplied by the caller or delete it.
 * initialize builds the list control and a custom exit menu with OK and Cancel, then fills the
 * list through loadCalculations. The delete handler and the OK item both read the selected list
 * item, whose object is the full file name. On OK, calculationOpen clears the calculator, reads
 * the file and appends each kept line, tagged with the calculation name, to
 * fOpenedCalculationList; the task then closes with true or false.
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

public final class STCalculationOpen extends STask {
    private CascadingLoggerInterface log;
    private TCBundleConfig           fBundleConfig;
    /**
     * Held by reference, so lines appended here land in the caller's list; calculationOpen appends
     * to it and never clears it.
     */
    private List<String>             fOpenedCalculationList;
    private SCList                   flstCalculations;
    /**
     * Absolute directory built by checkAppDir; it stays null if the data directory lookup throws
     * before assignment.
     */
    private String                   fCalculationAppDir;
    private String                   fRelativeCalculationAppDir;

    public STCalculationOpen(SInterface sInterface, TCBundleConfig bundleConfig, List<String> openedCalculationList, String relativeCalculationAppDir, CascadingLoggerInterface logger) {
        super(sInterface);
        log = logger.clone(getClass());
        fBundleConfig = bundleConfig;
        fOpenedCalculationList = openedCalculationList;
        fRelativeCalculationAppDir = relativeCalculationAppDir;
        // Every field the task uses is assigned before start() is called.
        start();
    }

    @Override
    protected void initialize() {
        // This runs first because loadCalculations at the end of this method, the delete handler
        // and calculationOpen all build file paths from fCalculationAppDir.
        checkAppDir();
        setCaption("Open calculation");
        setContext("tCalculationOpen");

        flstCalculations = new SCList();
        flstCalculations.setCaption("Calculations");
        flstCalculations.setContext("lstCalculations");
        flstCalculations.addEventListener(new SEventListenerAdapter(flstCalculations) {

            @Override
            public void keyAfter(SKeyEvent keyEvent) {
                if (keyEvent == null)
                    return;

                // 'J' key function asks to delete the selected calculation
                switch (keyEvent.function) {
                // The delete request is handed to STaskModalLauncher with the TaskOperation below,
                // which handles confirmation and deletion.
                case STasksConstants.DELETE:
                    new STaskModalLauncher(new TaskOperation());
                }
            }

            class TaskOperation extends STaskOperation {

                @Override
                public void handleTask() {
                    String calculationName = (String)flstCalculations.getItemObject();
                    // A null item object means nothing is selected, and that case is reported as
                    // an empty list.
                    if (calculationName == null) {
                        TCTTSHub.speakAlways("List empty, no calculations found, operation cancelled");
                        return;
                    }
                    calculationName = calculationName.replaceAll(".scc$", "");
                    String message = "Are you sure you want to delete  the " + calculationName + " calculation?";

                    // Only a confirmed prompt goes on to touch the file; the false argument is
                    // passed along with the message.
                    if (fInterface.getTemplates().confirmMessage(thisTask(), message, false)) {
                        // The path uses the stored item object, which is the full file name such
                        // as loan.scc, not the caption.
                        File calculationFile = new File(fCalculationAppDir + "/" + flstCalculations.getItemObject());
                        boolean fileDeleted = false;

                        if (calculationFile.exists()) {
                            try {
                                if (calculationFile.delete())
                                    fileDeleted = true;
                            } catch (Exception ex) {
                                log.error("Error deleting calculation: " + calculationName);
                            }
                        }

                        // A missing file, a delete that returns false and a thrown exception all
                        // leave fileDeleted false and end in the same spoken error; only a success
                        // reloads the list, so the removed entry disappears.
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
        addControl(flstCalculations);

        SMenuList mnlCustom = new SMenuList(this);

        SMenuItem mniOK = new SMenuItem();
        mniOK.setCaption("OK, open user calculation from file - end task");
        mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
            @Override
            public void activate(SKeyEvent sKeyEvent) {
                // The empty case is checked before calculationOpen so it gets its own message, and
                // the task closes with false.
                if (flstCalculations.getSize() == 0 ) {
                    TCTTSHub.speakAlways("List empty, no calculations found, operation cancelled");
                    setReturnValue(false);
                    close();
                    return;
                }

                if (!calculationOpen()) {
                    TCTTSHub.speakAlways("Error in openning calculation, operation cancelled");
                    setReturnValue(false);
                    close();
                    return;
                }

                TCTTSHub.speakAlways("Calculation opened successfully");
                // Speech is switched off only on this success path, after the success message; the
                // failure paths leave it as it was.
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
            // The two parts are joined by plain concatenation, so the separator must come from one
            // of them; for example, /data and /calc give /data/calc.
            fCalculationAppDir = TCConfig.getSystemApplicationDataDirectory() + fRelativeCalculationAppDir;
            File calculationDirFile = new File(fCalculationAppDir);

            // Missing directories are created along with their parents; the result of mkdirs is
            // not checked, and any exception is only logged.
            if (!calculationDirFile.exists())
                calculationDirFile.mkdirs();
        } catch (Exception ex) {
            log.error("Error in checkAppDir method:\n" + ex);
        }
    }

    private void loadCalculations() {
        try {
            // Clearing first means a reload after a delete shows neither the removed file nor
            // duplicate entries.
            flstCalculations.clear();
            File calculationsDirFile = new File(fCalculationAppDir);

            // Only names ending in .scc are listed. The caption drops the extension while the item
            // object keeps it, so loan_plan.scc shows as loan_plan but is opened or deleted as
            // loan_plan.scc.
            for (String fileName : calculationsDirFile.list()) {
                if (fileName.endsWith(".scc")) {
                    String calculationCaption = fileName.replaceAll("\\.scc$", "");
                    flstCalculations.add(calculationCaption, fileName);
                }
            }
        } catch (Exception ex) {
            log.error("Error in loadCalculations method:\n" + ex);
            TCTTSHub.speakAlways("Error in loading calculation");
        }
    } 

    private boolean calculationOpen() {	    
        try {
            // The current calculation is cleared before the file is read, so it is gone even if
            // reading then fails.
            SCalculator.getInstance().clearCalculation(false);

            String fileName = (String)flstCalculations.getItemObject();
            String calculationPath = fCalculationAppDir + "/" + fileName;
            // The file name becomes a readable name: loan-plan_2.scc turns into loan plan 2.
            String calculationName = fileName.replaceAll("\\.scc$", "");
            calculationName = calculationName.replaceAll("\\-", " ");
            calculationName = calculationName.replaceAll("_", " ");

            String fileString = DirFileUtilities.fileToString(calculationPath); 

            for(String line : fileString.split("\n")) {
                line = line.trim();

                // Trimmed lines that are blank or start with // or # are skipped.
                if (line.length() == 0 || line.startsWith("//") || line.startsWith("#")) continue;

                // Each kept line carries the name after a # marker, so 5*3 becomes 5*3 # loan plan
                // 2. Lines appended before an exception stay in the list even though false is
                // returned.
                line += " # " + calculationName; 
                fOpenedCalculationList.add(line);
            }

            return true;
        } catch (Exception ex) {
            log.error("Error in calculationOpen method:\n" + ex);
            return false;
        }
    }
}
