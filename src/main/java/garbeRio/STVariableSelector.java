/*
 * Shows the calculator's variables in a spoken list so the user can insert one into the
 * calculation being built or cancel. The constructor stores its collaborators and then calls
 * start(). initialize() builds the list with its key handlers, builds a custom exit menu with an
 * insert item and a cancel item, and fills the list through loadVariables(). Both menu items end
 * the task with a boolean return value. The info methods speak details only while the list has
 * focus.
 */
package garbeRio;

import core.support.TCBundleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import log.common.CascadingLoggerInterface;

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
 * "Simple Task" that lets user select a variable to use in a calculation
 */
final public class STVariableSelector extends STask {

	private CascadingLoggerInterface log;

	private TCBundleConfig fBundleConfig;

	private SCalculationElementsInterface fCalculationElements;

	private SCList flstVariables;

	private SCalculator fCalculator;

	// Constructor

	public STVariableSelector(SInterface sInterface, TCBundleConfig bundleConfig, SCalculationElementsInterface calculationElements, CascadingLoggerInterface logger) {
		super(sInterface);
		// The logger is cloned for this class so its log entries are tagged with
		// STVariableSelector.
		log = logger.clone(getClass());
		fBundleConfig = bundleConfig;
		fCalculationElements = calculationElements;
		// start() comes last so the bundle config, calculation elements and logger are already
		// assigned when the task begins.
		start();
	}

	@Override
	protected void initialize() {
		// The singleton is cached here because the key handler and the set info methods use it
		// after initialize() returns.
		fCalculator = SCalculator.getInstance();
		setCaption("Variable selector");
		setContext("tVariableSelector");
		flstVariables = new SCList();
		flstVariables.setCaption("Variables");
		flstVariables.setContext("lstVariables");
		flstVariables.setTTSFormat(new STTSFormat());
		flstVariables.addEventListener(new SEventListenerAdapter(flstVariables) {
			// Activating the list only speaks guidance; the actual insert is done by the OK menu
			// item.
			public void activate(SKeyEvent keyEvent) {
				if (flstVariables.getSize() == 0) {
					TCTTSHub.speakAlways("List empty, no variable defined, cancel from the menu");
					return;
				}
				TCTTSHub.speakAlways("With the variable required in focus, select operation from the menu");
			}

			// ACTIVATE_E repeats the activate guidance. DELETE_E clears only the current
			// calculation. DELETE_EA calls the calculator's clearAll(). Other key functions are
			// ignored.
			public void keyAfter(SKeyEvent keyEvent) {
				if (keyEvent == null) {
					return;
				}
				if (keyEvent.function == STasksConstants.ACTIVATE_E) {
					if (flstVariables.getSize() == 0) {
						TCTTSHub.speakAlways("List empty, no variable defined, cancel from the menu");
						return;
					}
					TCTTSHub.speakAlways("With the variable required in focus, select operation from the menu");
				} else if (keyEvent.function == STasksConstants.DELETE_E) {
					fCalculationElements.clearCalculation();
					TCTTSHub.speakAlways("Calculation cleared");
				} else if (keyEvent.function == STasksConstants.DELETE_EA) {
					fCalculator.clearAll();
				}
			}
		});
		addControl(flstVariables);
		SMenuList mnlCustom = new SMenuList(this);
		SMenuItem mniOKInsert = new SMenuItem();
		mniOKInsert.setCaption("OK, insert variable to calculation - end task");
		mniOKInsert.addEventListener(new SEventListenerAdapter(mniOKInsert) {
			public void activate(SKeyEvent sKeyEvent) {
				// OK, insert selected variable.
				if (flstVariables.getSize() == 0) {
					// No elements in list, cannot select anything, so return false, no value selected.
					TCTTSHub.speakAlways("List empty, no variable defined, operation cancelled");
					// With nothing to pick, this path closes the task exactly as Cancel does,
					// returning false.
					fCalculationElements.calculationFocusInfo(false);
					TCTTSHub.setSpeak(false);
					STVariableSelector.this.setReturnValue(false);
					STVariableSelector.this.close();
					return;
				}
				// The item object is the name stored by loadVariables(), so a string variable
				// arrives with its "s." prefix.
				String variableName = (String)flstVariables.getItemObject();
				// If variableInsert() returns false, the task stays open and no return value is
				// set, so the user can pick again or cancel.
				if (fCalculationElements.variableInsert(variableName)) {
					// Selected, insert into calculation, and close task, signal back that a variable has been inserted.
					TCTTSHub.setSpeak(false);
					STVariableSelector.this.setReturnValue(true);
					STVariableSelector.this.close();
					return;
				}
			}
		});
		mnlCustom.add(mniOKInsert);
		SMenuItem mniCancel = new SMenuItem();
		mniCancel.setCaption("Cancel calculation - end task");
		mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
			public void activate(SKeyEvent sKeyEvent) {
				fCalculationElements.calculationFocusInfo(false);
				TCTTSHub.setSpeak(false);
				STVariableSelector.this.setReturnValue(false);
				STVariableSelector.this.close();
			}
		});
		mnlCustom.add(mniCancel);
		SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
		menu.setCustomExitMenuList(mnlCustom);
		menu.setInitialIndexOffsetFromEnd(-1);
		setMenu(menu);
		// The cancel item is registered as the default escape component, so escape ends the task
		// the same way Cancel does.
		registerDefaultEscapeComponent(mniCancel);
		loadVariables();
	}

	private void loadVariables() {
		// The list is cleared first so that calling this again does not add every variable twice.
		flstVariables.clear();
		SCalculator calculator = SCalculator.getInstance();
		SCalcFormat calcFormat = new SCalcFormat();
		// This clear call runs before the transient set is read, so the list reflects the set as
		// it stands after the call.
		calculator.clearVariablesPointedToByTransientSet();
		List<String> variableList = new ArrayList<String>();
		// Variables may be in the calculator variable transient set, thus try it.
		Set<String> variableTransientSet = calculator.getVariableTransientSet();
		for (String variableName : variableTransientSet) {
			// Transient variables have no value yet and are shown as, for example, "x=?", with "x"
			// stored as the item object.
			variableList.add(variableName + "=?");
		}
		// Each source is sorted and added on its own, so the list shows transient, then numeric,
		// then string variables, each group in alphabetical order.
		Collections.sort(variableList);
		for (String equation : variableList) {
			// parts[0] is the text before the first "=", so "rate=0.5" yields the name "rate"
			// while the full equation remains the visible label.
			String parts[] =  equation.split("=");
			flstVariables.add(equation, parts[0]);
		}

		// Variables may be in the calculator Double HashMap, thus try it.
		variableList.clear();
		Map<String, Double> variableNumericMap = calculator.getVariableNumericMap();
		for (Map.Entry<String, Double> entry : variableNumericMap.entrySet()) {
			String variableName = entry.getKey();
			Double value = entry.getValue();
			String valueString = calcFormat.formatNumberStandard(value);
			variableList.add(variableName + "=" + valueString);
		}
		Collections.sort(variableList);
		for (String equation : variableList) {
			String parts[] =  equation.split("=");
			flstVariables.add(equation, parts[0]);
		}

		// Variables may be in String variable map.
		Map<String, String> variableStringMap = calculator.getVariableStringMap();
		variableList.clear();
		for (Map.Entry<String, String> entry : variableStringMap.entrySet()) {
			String variableName = entry.getKey();
			String value = entry.getValue();
			// String variables get an "s." prefix, so a name "unit" with value "kg" is listed as
			// "s.unit=kg" and selected as "s.unit".
			variableList.add("s." + variableName + "=" + value);
		}
		Collections.sort(variableList);
		for (String equation : variableList) {
			String parts[] =  equation.split("=");
			flstVariables.add(equation, parts[0]);
		}


	}

	/**
	 * This speaks the calculator's information text for the focused variable, or a fallback
	 * message when the list item or the information is null.
	 */
	public void infoVariable() {
		SControl control = getCurrentControl();
		if (control == flstVariables) {
			if (flstVariables.getSize() == 0) {
				// No elements, no information.
				return;
			}
			String variableName = (String)flstVariables.getItemObject();
			if (variableName == null) {
				TCTTSHub.speakAlways("No information is available for this variable");
				return;
			}
			String comment = SCalculator.getInstance().getInformation(variableName);
			if (comment != null) {
				TCTTSHub.speakAlways(comment);
			} else {
				TCTTSHub.speakAlways("No information is available for this variable");
			}
			return;
		}
		TCTTSHub.speakAlways("Variable information is available when the focus is on the Variables list control");
	}

	public void infoSetName() {
		SControl control = getCurrentControl();
		if (control == flstVariables) {
			// The calculator's information store answers the "set.name" key; a null answer means
			// no set has been opened.
			String setName = fCalculator.getInformation("set.name");
			if (setName == null) {
				TCTTSHub.speakAlways("No set opened");
				return;
			}
			TCTTSHub.speakAlways("Last opened set: " + setName);
			return;
		}
		TCTTSHub.speakAlways("Set name information is available when the focus is on the Variable List control");
	}

	public void infoSetInfo() {
		SControl control = getCurrentControl();
		if (control == flstVariables) {
			// The "set.info" key works the same way, and a null answer is spoken as no set
			// information being available.
			String setInfo = fCalculator.getInformation("set.info");
			if (setInfo == null) {
				TCTTSHub.speakAlways("No set information is available");
				return;
			}
			TCTTSHub.speakAlways("Last opened set  information: " + setInfo);
			return;
		}
		TCTTSHub.speakAlways("Set information is available when the focus is on the Variable List control");
	}

}
