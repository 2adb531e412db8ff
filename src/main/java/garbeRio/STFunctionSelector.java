/*
 * Presents a speech-driven list of calculator functions and lets the user insert the focused one
 * into the calculation, at the insertion point or before the whole calculation, or cancel.
 * initialize builds the list with its key handlers and a custom exit menu, then fills the list
 * through loadFunctions from the categories SCalculator reports as enabled. Each list entry's item
 * object is an SFunctionItem for a real function and null for the optional information entry, and
 * every handler branches on that null. infoFunctionSignature and infoFunctionNameSpell speak
 * details of the focused function only while the list has focus.
 */
package garbeRio;

import core.support.TCBundleConfig;

import log.common.CascadingLoggerInterface;

import main.common.SGlobalInfo;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCList;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;

import speechController.hub.TCTTSHub;

/**
 * Calculation - function selector window
 */

public final class STFunctionSelector extends STask {
    private CascadingLoggerInterface log;
    private TCBundleConfig fBundleConfig;
    /**
     * Receives the insert, clear and focus-info calls; a false result from either insert call
     * keeps the task open.
     */
    private SCalculationElementsInterface fCalculationElements;
    /**
     * Function list whose entries carry an SFunctionItem, or null for the information entry added
     * in loadFunctions.
     */
    private SCList flstFunctions;
    private SCalculator fCalculator;
    
    /**
     * Category helpers are created lazily in loadFunctions and kept across reloads; each adds its
     * entries to flstFunctions. fFunctionsAdditional serves both basic and percent, and
     * fCalcFunctionsTrigHyper serves both trigonometric and hyperbolic.
     */
    private SCalcFunctionsAdditional fFunctionsAdditional;
    private SCalcFunctionsGeneral fFunctionsGeneral;
    private SCalcFunctionsTrigHyper fCalcFunctionsTrigHyper;
    private SCalcFunctionsStatistics fFunctionsStatistics;
    
    /**
     * Collaborators are stored before start() so they are already set when the task begins
     * running.
     */
    public STFunctionSelector(SInterface sInterface, TCBundleConfig bundleConfig, SCalculationElementsInterface calculationElements, CascadingLoggerInterface logger) {
        super(sInterface);
        log = logger.clone(this.getClass());
        fBundleConfig = bundleConfig;
        fCalculationElements = calculationElements;
        this.start();
    } // END constructor
    
    protected void initialize() {
        // The calculator singleton supplies the enabled-category flags read by loadFunctions and
        // the clearAll call used by the key handler.
        fCalculator = SCalculator.getInstance();
        
        this.setCaption("Function selector");
        this.setContext("tFunctionSelector");
        
        flstFunctions = new SCList();
            flstFunctions.setCaption("Functions");
            flstFunctions.setContext("lstFunctions");
            flstFunctions.addEventListener(new SEventListenerAdapter(flstFunctions) {
                public void activate(SKeyEvent keyEvent) {
                    // speak guidance for the focused list item
                    SFunctionItem selectedFunction = (SFunctionItem)flstFunctions.getItemObject();
                    // A null item object means the information entry is focused. More than one
                    // entry means at least one function follows it, so the scrolling help is
                    // spoken. With only the information entry, for example when no categories are
                    // enabled, the user is told how to enable categories instead.
                    if (selectedFunction == null) {
                        // info items
                        String message = flstFunctions.getSize() > 1 ?
                                "Scroll the list for function name and short description. " +
                                        "Press F2 for function name and arguments. " +
                                        "Press Ctrl + F2 to spell the function name" :                          
                                        "No function categories included, you can include function categories in the GarbeRio settings task. " + 
                                        " In any case if you know the function you need, you can type it directly in the Pad edit";
                        TCTTSHub.speakAlways(message);
                    }
                    else
                        TCTTSHub.speakAlways("With the function required in focus, select operation from the menu");
                }
                public void keyAfter(SKeyEvent keyEvent) {
                    if (keyEvent == null) return;
                    // Runs after the list has handled the key: ACTIVATE_E repeats the guidance,
                    // DELETE_E clears only the calculation through fCalculationElements and
                    // announces it, and DELETE_EA calls clearAll on the calculator without
                    // speaking.
                    if (keyEvent.function == STasksConstants.ACTIVATE_E)
                        TCTTSHub.speakAlways("With the function required in focus, select operation from the menu");
                    else if (keyEvent.function == STasksConstants.DELETE_E) {
                        fCalculationElements.clearCalculation();
                        TCTTSHub.speakAlways("Calculation cleared");
                    }
                    else if (keyEvent.function == STasksConstants.DELETE_EA)
                        fCalculator.clearAll();
                }
            });
        this.addControl(flstFunctions);
        
        // CUSTOM MENU
        //
        SMenuList mnlCustom = new SMenuList(this);
        SMenuItem mniOKInsert = new SMenuItem();
        mniOKInsert.setCaption("OK, insert function to calculation - end task");
        mniOKInsert.addEventListener(new SEventListenerAdapter(mniOKInsert) {
            public void activate(SKeyEvent sKeyEvent) {
                SFunctionItem selectedFunction = (SFunctionItem)flstFunctions.getItemObject();
                // The information entry cannot be inserted; the handler returns and the task stays
                // open so the user can pick a function.
                if (selectedFunction == null) {
                    TCTTSHub.speakAlways("Cannot insert information item, scroll the list to select a function or use the menu to cancel");
                    return;
                }
                // A rejected insert returns without setting a return value or closing.
                if (!fCalculationElements.functionInsertSignature(selectedFunction))
                    return;
                // Speech is switched off, then the return value true is set before close() so it
                // is in place when the task ends.
                TCTTSHub.setSpeak(false);
                setReturnValue(true);
                close();
            }
        });
        mnlCustom.add(mniOKInsert);
        
        SMenuItem mniOKInsertBefore = new SMenuItem();
        mniOKInsertBefore.setCaption("OK, insert function before calculation - end task");
        mniOKInsertBefore.addEventListener(new SEventListenerAdapter(mniOKInsertBefore) {
            public void activate(SKeyEvent sKeyEvent) {
                SFunctionItem selectedFunction = (SFunctionItem)flstFunctions.getItemObject();
                if (selectedFunction == null) {
                    TCTTSHub.speakAlways("Cannot insert information item, scroll the list to select a function or use the menu to cancel");
                    return;
                }
                // Same flow as the plain insert, except the signature goes before the existing
                // calculation.
                if (!fCalculationElements.functionInsertSignatureBeforeCalculation(selectedFunction))
                    return;
                TCTTSHub.setSpeak(false);
                setReturnValue(true);
                close();
            }
        });
        mnlCustom.add(mniOKInsertBefore);
        
        SMenuItem mniCancel = new SMenuItem();
        mniCancel.setCaption("Cancel calculation - end task");
        mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
            public void activate(SKeyEvent sKeyEvent) {
                // Cancel calls calculationFocusInfo(false) before closing with return value false;
                // the escape key is routed here by registerDefaultEscapeComponent below.
                fCalculationElements.calculationFocusInfo(false);
                TCTTSHub.setSpeak(false);
                setReturnValue(false);
                close();
            }
        });
        mnlCustom.add(mniCancel);
        
        SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
        menu.setCustomExitMenuList(mnlCustom);
        menu.setInitialIndexOffsetFromEnd(-2);
        this.setMenu(menu);
        // prompt and escape defaults
        this.registerDefaultEscapeComponent(mniCancel);
        
        // Filling the list is the last step, after the list control and the menu exist.
        loadFunctions();
    } // END initialize
    
    /**
     * Clears and rebuilds the list on every call, so a category disabled since the last load drops
     * out.
     */
    private void loadFunctions() {
        // clear all
        flstFunctions.clear();
        
        // add basic info items
        if (SGlobalInfo.getInfoLevel() > 1) {
            // The information entry carries a null object, which every handler treats as the
            // non-insertable help entry; it appears only when the global info level is above 1.
            flstFunctions.add("Function information", null);
        }
        
        // create the function category objects when first needed
        if (fCalculator.getFunctionsBasicEnabled() || fCalculator.getFunctionsPercentEnabled()) {
            // Creation is guarded by the OR of the two flags the helper serves, so the object
            // exists before either of its load calls below; the null check keeps a single instance
            // across reloads.
            if (fFunctionsAdditional == null)
                fFunctionsAdditional = new SCalcFunctionsAdditional(flstFunctions, log);
        }
        if (fCalculator.getFunctionsGeneralEnabled()) {
            if (fFunctionsGeneral == null)
                fFunctionsGeneral = new SCalcFunctionsGeneral(flstFunctions, log);
        }
        if (fCalculator.getFunctionsTrigonometricEnabled() || fCalculator.getFunctionsHyperbolicEnabled()) {
            if (fCalcFunctionsTrigHyper == null)
                fCalcFunctionsTrigHyper = new SCalcFunctionsTrigHyper(flstFunctions, log);
        }
        if (fCalculator.getFunctionsStatisticsEnabled()) {
            if (fFunctionsStatistics == null)
                fFunctionsStatistics = new SCalcFunctionsStatistics(flstFunctions, log);
        }
        
        // Each load runs under the same flag that guaranteed its helper's creation, so none is
        // called on null. The call order fixes list order: basic, general, trigonometric,
        // hyperbolic, statistics, then percent last even though it shares the basic helper.
        if (fCalculator.getFunctionsBasicEnabled())
            fFunctionsAdditional.loadFunctionsBasic();
        if (fCalculator.getFunctionsGeneralEnabled())
            fFunctionsGeneral.loadFunctionsGeneral();
        if (fCalculator.getFunctionsTrigonometricEnabled())
            fCalcFunctionsTrigHyper.loadFunctionsTrigonometric();
        if (fCalculator.getFunctionsHyperbolicEnabled())
            fCalcFunctionsTrigHyper.loadFunctionsHyperbolic();
        if (fCalculator.getFunctionsStatisticsEnabled())
            fFunctionsStatistics.loadFunctionsStatistics();
        if (fCalculator.getFunctionsPercentEnabled())
            fFunctionsAdditional.loadFunctionsPercent();
    } // END loadFunctions
    
    public void infoFunctionSignature() {
        SControl currentControl = this.getCurrentControl();
        // Acts only while the list has focus: an empty list returns silently, the information
        // entry gets a hint, and a function speaks its name followed by its argument signature.
        if (currentControl == flstFunctions) {
            if (flstFunctions.getSize() == 0) {
                return;
            }
            SFunctionItem selectedFunction = (SFunctionItem)flstFunctions.getItemObject();
            if (selectedFunction == null) {
                TCTTSHub.speakAlways("Function name and arguments are available when the focus is on a function");
                return;
            }
            TCTTSHub.speakAlways(selectedFunction.getName() + " " + selectedFunction.getArgsSignature());
        }
        else
            TCTTSHub.speakAlways("Information is available on individual functions when the focus is on the Functions list control");
    } // END infoFunctionSignature
    
    public void infoFunctionNameSpell() {
        SControl currentControl = this.getCurrentControl();
        // Same focus and empty-list checks as infoFunctionSignature; for a function the name is
        // spoken once, then speakSpell spells it out.
        if (currentControl == flstFunctions) {
            if (flstFunctions.getSize() == 0) {
                return;
            }
            SFunctionItem selectedFunction = (SFunctionItem)flstFunctions.getItemObject();
            if (selectedFunction == null) {
                TCTTSHub.speakAlways("Function name  spelling  is available when the focus is on a function");
                return;
            }
            String functionName = selectedFunction.getName();
            TCTTSHub.speakAlways("Function: " + functionName + ", spelled: ");
            TCTTSHub.speakSpell(functionName);
        }
        else
            TCTTSHub.speakAlways("Information is available on individual functions when the focus is on the Functions list control");
    } // END infoFunctionNameSpell
} // END CLASS
