/*
 * Keeps one shared calculator that checks calculation lines, evaluates them with a
 * javaluator-based evaluator, and holds numeric variables, string variables, memory and a saved
 * calculation set. Lines loaded from a set first pass through processComment. Every line then goes
 * through preProcessCalculation, which lowercases it, picks a CalculationType, splits off an
 * assignment target and substitutes string variables. evaluateFormula then builds a fresh
 * evaluator for the current mode, evaluates the line, and stores the result in the target and in
 * "r". preProcessCalculation must run first, because it sets the target name and assignment type
 * that evaluateFormula reads. Mode and function-category settings are read from and written to a
 * bundle configuration.
 */
package garbeRio;

import core.support.TCBundleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import log.common.CascadingLoggerInterface;

import main.utilities.QuickRegexp;

import com.fathzer.soft.javaluator.BracketPair;
import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Parameters;

import speechController.hub.TCTTSHub;

/************************************************************************
 * Calculator class
 ************************************************************************/
public class SCalculator extends SVariablesContext implements SValueConversionInterface {
	/**
	 * Style passed to DoubleEvaluator.getDefaultParameters when the scientific evaluator is built,
	 * for both its operators and its constants.
	 */
	private static final DoubleEvaluator.Style OPERATOR_STYLE = DoubleEvaluator.Style.STANDARD;

	// Logging
	private CascadingLoggerInterface log;

	// Instance stuff
	private static SCalculator fCalculator = null;
	/**
	 * Settings source read in loadProperties and written in saveProperties; nothing reaches
	 * storage until saveProperties calls save.
	 */
	private TCBundleConfig fBundleConfig;
	/**
	 * Replaced on every evaluateFormula call, so its operators and functions always match the mode
	 * at that moment.
	 */
	private SCalcEvaluator fEvaluator;
	/**
	 * Formatter that formatNumber sends each value to, choosing engineering or standard output
	 * from the current flag.
	 */
	private SCalcFormat fCalcFormat;

	// Calculator stuff
	private Double fResult = null;
	/**
	 * Target of the current line without any "s." prefix, or null when nothing is assigned;
	 * written by preProcessCalculation and read by evaluateFormula.
	 */
	private String fVariableAssignedName;
	/**
	 * Tells evaluateFormula how to combine a result with the target's existing value; reset to
	 * EQUAL whenever preProcessCalculation parses a line containing "=".
	 */
	private SCalcConstants.AssignmentType fAssignmentType = SCalcConstants.AssignmentType.EQUAL;

	// Properties stuff
	private String fCalculatorMode = "Standard";
	/**
	 * Stored and persisted as given; no value is checked against a list here.
	 */
	private String fAngleUnits = "degrees";
	/**
	 * Function-category switches, all on by default; loadProperties overrides each one only when
	 * its property exists, and saveProperties writes each back as "true" or "false".
	 */
	private boolean fFunctionsBasicEnabled = true;
	private boolean fFunctionsPercentEnabled = true;
	private boolean fFunctionsGeneralEnabled = true;
	private boolean fFunctionsTrigonometricEnabled = true;
	private boolean fFunctionsHyperbolicEnabled = true;
	private boolean fFunctionsStatisticsEnabled = true;
	/**
	 * Off by default and not persisted. Only toggleEngineeringNotationResult turns it on, and only
	 * in Scientific mode; createStandardEvaluator forces it off again.
	 */
	private boolean fEngineeringNotationResultEnabled = false;

	// Variable objects
	private Map<String, String> fVariableStringMap; // values for the strings
													// variables
	private boolean fVariableStringDetected = false;

	// Calculation stuff
	private List<String> fCalculationList; // Calculations set
	/**
	 * Each name in this set has its value removed at the start of every preProcessCalculation. A
	 * name leaves the set when evaluateFormula assigns it, or when a loaded set gives it a plain
	 * number.
	 */
	private Set<String> fVariableTransientSet; // Set pointing to variables that
												// are asked for ("?") at each calculation
	private SCalcConstants.CalculationType fCalculationType;
	/**
	 * Reset to null by each processComment call, and filled only when an accepted line carries
	 * text after "#".
	 */
	private String fCalculationComment; // Comment associated with the current
										// calculation

	// Information object
	private Map<String, String> fInformationMap;

	// *******************************************************************
	// Constructor
	// *******************************************************************
	private SCalculator(SCalculatorListenerInterface calculatorListener, TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
		// The logger is cloned with this class so that its messages carry this class.
		log = logger.clone(getClass());
		// The listener handles every pad, error-list, history and memory-recall request. It is
		// stored first so the calls that follow can report through it.
		fCalculatorListener = calculatorListener;
		fBundleConfig = bundleConfig;
		fCalcFormat = new SCalcFormat();

		// The collections must exist before clearVariables and clearInformation, which empty them
		// and seed default entries.
		fVariableStringMap = new HashMap<String, String>();
		fCalculationList = new ArrayList<String>();
		fVariableTransientSet = new HashSet<String>();
		fInformationMap = new HashMap<String, String>();

		// Leaves memory "m" and latest result "r" at 0.0, so memory arithmetic always finds a
		// value.
		clearVariables();
		clearInformation();
		// Properties load last, so stored settings override the field defaults set above.
		loadProperties();
	}

	// *******************************************************************
	// Singleton pattern code - getInstance Method
	// *******************************************************************
	public static synchronized SCalculator getInstance(SCalculatorListenerInterface calculatorListener, TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
		// Lazy creation: once the instance exists, the arguments of later calls are ignored and
		// the first listener, bundle and logger are kept.
		if (fCalculator == null) {
			fCalculator = new SCalculator(calculatorListener, bundleConfig, logger);
		}
		return fCalculator;
	}

	// *******************************************************************
	// Singleton pattern code - getInstance Method with no arguments
	// *******************************************************************
	public static synchronized SCalculator getInstance() {
		// Returns null until the three-argument getInstance has run, and again after
		// destroyInstance.
		return fCalculator;
	}

	// *******************************************************************
	// Singleton pattern code - destroyInstance Method
	// *******************************************************************
	public static void destroyInstance() {
		// Only drops the shared reference. The next three-argument getInstance builds a new
		// calculator with fresh variables and reloaded properties.
		fCalculator = null;
	}

	// *******************************************************************
	// getVariableNumericMap Method
	// *******************************************************************
	public Map<String, Double> getVariableNumericMap() {
		// Returns the live map, so a caller's changes take part in the next evaluation directly.
		return fVariableNumericMap;
	}

	// *******************************************************************
	// getVariableStringMap Method
	// *******************************************************************
	public Map<String, String> getVariableStringMap() {
		// Live map keyed by bare names without the "s." prefix, e.g. "title" for "s.title".
		return fVariableStringMap;
	}

	// *******************************************************************
	// getVariableTransientSet Method
	// *******************************************************************
	public Set<String> getVariableTransientSet() {
		// Live set: a caller's additions are cleared like any "?" variable at the next
		// preProcessCalculation.
		return fVariableTransientSet;
	}

	// *******************************************************************
	// removeVariableTransientPointer Method
	// *******************************************************************
	public void removeVariableTransientPointer(String variableName) {
		// Removing a name keeps its current value from being wiped at the start of the next
		// preProcessCalculation.
		fVariableTransientSet.remove(variableName);
	}

	// *******************************************************************
	// clearVariablesPointedToByTransientSet Method
	// *******************************************************************
	public void clearVariablesPointedToByTransientSet() {
		// Runs at the start of every preProcessCalculation. Names beginning with "." are removed
		// from the string map and all other names from the numeric map. The names stay in the set,
		// so the same variables are cleared again next time.
		for (String variableName : fVariableTransientSet) {
			if (variableName.startsWith(".")) {
				fVariableStringMap.remove(variableName);
			} else {
				fVariableNumericMap.remove(variableName);
			}
		}
	}

	// *******************************************************************
	// setInformation Method
	// *******************************************************************
	public void setInformation(String key, String comment) {
		// Overwrites any earlier text for the same key; a null comment is stored as a null value.
		fInformationMap.put(key, comment);
	}

	// *******************************************************************
	// getInformation Method
	// *******************************************************************
	public String getInformation(String key) {
		// Returns null both for an unknown key and for a key stored with null, such as "set.info"
		// right after a set header.
		return fInformationMap.get(key);
	}

	// *******************************************************************
	// clearInformation Method
	// *******************************************************************
	public void clearInformation() {
		// After clearing, the defaults for memory and latest result are put back, so those two
		// keys always have text after a reset.
		fInformationMap.clear();
		setInformation("m", " memory");
		setInformation("r", "Latest result");
	}

	// *******************************************************************
	// getCalculationComment Method
	// *******************************************************************
	public String getCalculationComment() {
		return fCalculationComment;
	}

	// *******************************************************************
	// getCalculationType Method
	// *******************************************************************
	public SCalcConstants.CalculationType getCalculationType() {
		return fCalculationType;
	}

	// *******************************************************************
	// getValidCurrentCalculationToSave Method
	// *******************************************************************
	public String getValidCurrentCalculationToSave() {
		// Passes false to the listener, while addValidCurrentCalculationToSet passes true; the
		// flag is only forwarded here.
		return fCalculatorListener.getValidCurrentCalculation(false);
	}

	// *******************************************************************
	// getCalculationSet Method
	// *******************************************************************
	public List<String> getCalculationSet() {
		// Live list; lines added by transferCalculationsToCalculator and
		// addValidCurrentCalculationToSet appear in it directly.
		return fCalculationList;
	}

	// *******************************************************************
	// addValidCurrentCalculationToSet Method
	// *******************************************************************
	public void addValidCurrentCalculationToSet() {
		// Exact, case-sensitive check: any mode string other than "Scientific" refuses the
		// request.
		if (!fCalculatorMode.equals("Scientific")) {
			TCTTSHub.speakAlways("Adding to Calculation set feature only  available in scientific mode");
			return;
		}

		// A null from the listener means there is no valid calculation; nothing is added and
		// nothing is spoken.
		String calculation = fCalculatorListener.getValidCurrentCalculation(true);

		if (calculation != null) {
			// Lowercased to match the form preProcessCalculation gives input before evaluation.
			calculation = calculation.toLowerCase();
			fCalculationList.add(calculation);
			TCTTSHub.speakAlways("Calculation added to set");
		}
	}

	// *******************************************************************
	// transferCalculationsToCalculator Method
	// *******************************************************************
	public boolean transferCalculationsToCalculator(String calculations[]) {
		// copy set
		int index = 0;
		// Reused for the "=" splits below; it is split by a different method in each branch.
		String[] parts;
		for (String calculation : calculations) {
			index++;

			// calculation set file header info
			if (calculation.startsWith("set.name")) {
				// For a header "set.name=Name", parts[1] is the text between the first "=" and any
				// second "=". set.info is then cleared so the previous set's info does not carry
				// over.
				parts = calculation.split("\\=");
				setInformation("set.name", parts[1]);
				setInformation("set.info", null);

				// calculation set file info comments
			} else if (calculation.startsWith("#")) {
				// Every "#" in a whole-line comment becomes a blank. Each such line overwrites
				// set.info, so the last one read is kept.
				calculation = calculation.replaceAll("#", " ").trim();
				setInformation("set.info", calculation);

				// process to check validity and extract comments
			} else {
				// Null means the line was refused and announced. For "a = b * 2 # width" the
				// result is "a = b * 2", with "width" left in fCalculationComment.
				calculation = processComment(calculation, index);
				if (calculation != null) {
					if (fCalculationComment != null) {
						// The key is the assignment target, e.g. "a" for "a = b * 2", or the whole
						// line when it has no "="; the comment is stored under that key.
						String key = getCommentKey(calculation);
						if (key != null) {
							setInformation(key, fCalculationComment);
						}
					}

					// Lines with "=" preload variables: string values, "?" markers and plain
					// numbers. A formula such as "x = y * 2" is not evaluated here and is kept
					// only as a line.
					if (calculation.contains("=")) {
						// Add information linked with the variable
						parts = calculation.split("=");
						// Trimmed so that "x = 5" gives exactly "x" and "5" for the prefix, "?"
						// and number checks.
						parts[0] = parts[0].trim();
						parts[1] = parts[1].trim();

						// it is a string variable
						if (parts[0].startsWith("s.")) {
							// "s.title = abc" stores "abc" under "title"; unlike
							// preProcessCalculation, no lowercasing happens on this path.
							setVariableString(parts[0].replaceAll("^s\\.", ""), parts[1]);
							// user defined
						} else if (parts[1].equals("?")) {
							// "x = ?" puts x in the ask-each-time set, so its value is dropped
							// before every later calculation.
							fVariableTransientSet.add(parts[0]);
						} else {
							// "x = 5" stores 5.0 and takes x out of the transient set. For "x = y
							// * 2" the parse throws, and nothing is stored here.
							try {
								set(parts[0], Double.parseDouble(parts[1]));
								removeVariableTransientPointer(parts[0]);
							} catch (Exception ex) {
								// not a plain number: keep the calculation as is
							}
						}
					}

					// Add calculation to set
					fCalculationList.add(calculation);

					// add valid calculation to pad
					fCalculatorListener.writeNewExpression(calculation);

					// Add calculation to required set
					fCalculatorListener.addAsRequiredExpressionToList();
				}
			}
		}
		// Always returns true: refused lines are announced by speech and skipped, and are not
		// reported to the caller.
		return true;
	}

	// *******************************************************************
	// cleanPad Method
	// *******************************************************************
	public void cleanPad() {
		// Forwards to the listener; no calculator state changes.
		fCalculatorListener.cleanPad();
	}

	// *******************************************************************
	// transferHistoryToSet Method
	// *******************************************************************
	public boolean transferHistoryToSet() {
		// Outside Scientific mode this announces the refusal and returns false without touching
		// the set.
		if (!fCalculatorMode.equals("Scientific")) {
			TCTTSHub.speakAlways("This feature is only  available in scientific mode");
			return false;
		}
		// The listener gets the live list to fill, and its boolean result is returned as is.
		return fCalculatorListener.transferHistoryToSet(fCalculationList);
	}

	// *******************************************************************
	// setCalculatorMode Method
	// *******************************************************************
	public void setCalculatorMode(String calculatorMode) {
		// Any string is accepted; only the exact value "Scientific" enables the scientific-only
		// features and the scientific evaluator.
		fCalculatorMode = calculatorMode;
	}

	// *******************************************************************
	// getCalculatorMode Method
	// *******************************************************************
	public String getCalculatorMode() {
		return fCalculatorMode;
	}

	// *******************************************************************
	// setAngleUnits Method
	// *******************************************************************
	public void setAngleUnits(String angleUnits) {
		// Stored without checks; saveProperties writes it under "angle.units".
		fAngleUnits = angleUnits;
	}

	// *******************************************************************
	// getAngleUnits Method
	// *******************************************************************
	public String getAngleUnits() {
		return fAngleUnits;
	}

	// *******************************************************************
	// setFunctionsBasicEnabled Method
	// *******************************************************************
	public void setFunctionsBasicEnabled(boolean mode) {
		// Each setter of this kind only changes its flag; the change lasts beyond this instance
		// only after saveProperties.
		fFunctionsBasicEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsBasicEnabled Method
	// *******************************************************************
	public boolean getFunctionsBasicEnabled() {
		return fFunctionsBasicEnabled;
	}

	// *******************************************************************
	// setFunctionsPercentEnabled Method
	// *******************************************************************
	public void setFunctionsPercentEnabled(boolean mode) {
		fFunctionsPercentEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsPercentEnabled Method
	// *******************************************************************
	public boolean getFunctionsPercentEnabled() {
		return fFunctionsPercentEnabled;
	}

	// *******************************************************************
	// setFunctionsGeneralEnabled Method
	// *******************************************************************
	public void setFunctionsGeneralEnabled(boolean mode) {
		fFunctionsGeneralEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsGeneralEnabled Method
	// *******************************************************************
	public boolean getFunctionsGeneralEnabled() {
		return fFunctionsGeneralEnabled;
	}

	// *******************************************************************
	// setFunctionsTrigonometricEnabled Method
	// *******************************************************************
	public void setFunctionsTrigonometricEnabled(boolean mode) {
		fFunctionsTrigonometricEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsTrigonometricEnabled Method
	// *******************************************************************
	public boolean getFunctionsTrigonometricEnabled() {
		return fFunctionsTrigonometricEnabled;
	}

	// *******************************************************************
	// setFunctionsHyperbolicEnabled Method
	// *******************************************************************
	public void setFunctionsHyperbolicEnabled(boolean mode) {
		fFunctionsHyperbolicEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsHyperbolicEnabled Method
	// *******************************************************************
	public boolean getFunctionsHyperbolicEnabled() {
		return fFunctionsHyperbolicEnabled;
	}

	// *******************************************************************
	// setFunctionsStatisticsEnabled Method
	// *******************************************************************
	public void setFunctionsStatisticsEnabled(boolean mode) {
		fFunctionsStatisticsEnabled = mode;
	}

	// *******************************************************************
	// getFunctionsStatisticsEnabled Method
	// *******************************************************************
	public boolean getFunctionsStatisticsEnabled() {
		return fFunctionsStatisticsEnabled;
	}

	// *******************************************************************
	// setEngineeringNotationResultEnabled Method
	// *******************************************************************
	public void setEngineeringNotationResultEnabled(boolean mode) {
		// This setter skips the mode check in toggleEngineeringNotationResult, but in standard
		// mode the next evaluateFormula clears the flag again through createStandardEvaluator.
		fEngineeringNotationResultEnabled = mode;
	}

	// *******************************************************************
	// getEngineeringNotationResultEnabled Method
	// *******************************************************************
	public boolean getEngineeringNotationResultEnabled() {
		return fEngineeringNotationResultEnabled;
	}

	// *******************************************************************
	// formatNumber Method
	// *******************************************************************
	public String formatNumber(Double value) {
		// Reads the flag at call time, so toggling it changes how every later value is shown.
		if (fEngineeringNotationResultEnabled) {
			return fCalcFormat.formatNumberEngineering(value);
		} else {
			return fCalcFormat.formatNumberStandard(value);
		}
	}

	// *******************************************************************
	// toggleEngineeringNotationResult Method
	// *******************************************************************
	public void toggleEngineeringNotationResult() {
		// Outside Scientific mode the flag is forced off as well as the request refused, so an
		// "on" left from before a mode switch is cleared.
		if (!fCalculatorMode.equals("Scientific")) {
			fEngineeringNotationResultEnabled = false;
			TCTTSHub.speakAlways("Engineering notation feature only  available in scientific mode");
			return;
		} else {
			if (fEngineeringNotationResultEnabled) {
				fEngineeringNotationResultEnabled = false;
				TCTTSHub.speakAlways("Results in engineering notation off");
			} else {
				fEngineeringNotationResultEnabled = true;
				TCTTSHub.speakAlways("Results in engineering notation on");
			}
		}
	}

	// *******************************************************************
	// updateInterface Method
	// *******************************************************************
	public void updateInterface() {
		// Forwards the refresh to the listener; nothing here changes.
		fCalculatorListener.updateInterface();
	}

	// *******************************************************************
	// clearCalculation Method
	// *******************************************************************
	public void clearCalculation(boolean speak) {
		// Only the listener's current calculation is cleared; variables, memory, the calculation
		// set and fResult are kept.
		fCalculatorListener.clearCalculation();
		if (speak) {
			TCTTSHub.speakAlways("Calculation cleared");
		}
	}

	// *******************************************************************
	// clearVariables Method
	// *******************************************************************
	private void clearVariables() {
		// The numeric map, string map and transient set are emptied together. Then "m" and "r" are
		// set to 0.0, so memoryRecall, memoryPlus and memoryMinus always find a value.
		fVariableNumericMap.clear();
		fVariableStringMap.clear();
		fVariableTransientSet.clear();
		set("m", 0.0);
		set("r", 0.0);
	}

	// *******************************************************************
	// clearAll Method
	// *******************************************************************
	public void clearAll() {
		// Resets information, variables and the last result, then has the listener clear the
		// calculation and the pad. Memory store, plus and minus then refuse until a new evaluation
		// sets fResult.
		clearInformation();
		clearVariables();
		fResult = null;
		fCalculatorListener.clearCalculation();
		fCalculatorListener.clearPad();
		TCTTSHub.speakAlways("Cleared all Calculations, memory, variables and history");
	}

	// *******************************************************************
	// memoryClear Method
	// *******************************************************************
	public void memoryClear() {
		set("m", 0.0);
		// Only "m" is reset; the latest result "r" and fResult are unchanged.
		TCTTSHub.speakAlways("Memory cleared");
	}

	// *******************************************************************
	// memoryRecall Method
	// *******************************************************************
	public void memoryRecall() {
		// Hands the stored value to the listener; memory itself is not changed.
		fCalculatorListener.memoryRecall(get("m"));
	}

	// *******************************************************************
	// memoryStore Method
	// *******************************************************************
	public void memoryStore() {
		// fResult is null before any evaluation and after clearAll. The guard stops a null from
		// being stored and keeps the message clear.
		if (fResult == null) {
			TCTTSHub.speakAlways("No result available to store in memory");
			return;
		}
		set("m", fResult);
		TCTTSHub.speakAlways("Result " + fResult + " stored in memory");
	}

	// *******************************************************************
	// memoryPlus Method
	// *******************************************************************
	public void memoryPlus() {
		// The sum is written back to "m": memory 10.0 and last result 2.5 give memory 12.5.
		if (fResult == null) {
			TCTTSHub.speakAlways("No result available to add to memory");
			return;
		}
		set("m", get("m") + fResult);
		TCTTSHub.speakAlways("Result " + fResult + " added to memory, memory value: " + get("m"));
	}

	// *******************************************************************
	// memoryMinus Method
	// *******************************************************************
	public void memoryMinus() {
		// The difference is written back to "m": memory 10.0 and last result 2.5 give memory 7.5.
		if (fResult == null) {
			TCTTSHub.speakAlways("No result available to subtract from memory");
			return;
		}
		set("m", get("m") - fResult);
		TCTTSHub.speakAlways("Result " + fResult + " substracted from memory, memory value: " + get("m"));
	}

	// *******************************************************************
	// processComment Method
	// *******************************************************************
	public String processComment(String expression, int lineNumber) {
		// Cleared first so a comment from the previous line can never attach to this one,
		// including when this line is refused.
		fCalculationComment = null;

		// lineNumber is only used to build the spoken error text.
		String errorLineMessage = "Error in line: " + lineNumber + " ";

		// no comment
		if (!expression.contains("#")) {
			// A line without "#" is returned unchanged and leaves the comment null.
			return expression;
		}

		// expression has comment
		String[] parts = (" " + expression + " ").split("#");
		// The line is padded with blanks before the split because String.split drops trailing
		// empty fields; without it, "a+b#" would give one part and parts[1] would fail. "x # y #
		// z" gives three parts and is refused.
		if (parts.length > 2) {
			TCTTSHub.speakAlways(errorLineMessage + "only one " + SCalcConstants.COMMENT_MARKER + " comment indicator allowed, line skipped");
			return null;
		}

		// Validate whether there is a calculation
		expression = parts[0].trim();
		// An empty left side, as in "  # note", is a comment with no calculation.
		if (expression.length() == 0) {
			TCTTSHub.speakAlways(errorLineMessage + "no calculation before comment, line skipped");
			return null;
		}

		// Validate whether calculation is not just a number
		if (isStringNumber(expression)) {
			// A lone number such as "42 # answer" is refused; the check uses isStringNumber, so
			// forms like "1e3" count as numbers too.
			TCTTSHub.speakAlways(errorLineMessage + "Calculation before comment must contain a formula, not just a number, line skipped");
			return null;
		}
		// The comment is kept only after all checks pass. "a=b*2 # w" returns "a=b*2" with comment
		// "w".
		fCalculationComment = parts[1].trim();

		return expression;
	}

	// *******************************************************************
	// getCommentKey Method
	// *******************************************************************
	public String getCommentKey(String expression) {
		// Works on any line, with or without a comment, and takes no state from processComment.
		expression = expression.trim();

		// remove comment if necessary
		String key = expression;
		// Uses the same blank padding as processComment, so both split fields exist even when "#"
		// ends the line.
		if (expression.contains("#")) {
			String[] parts = (" " + expression + " ").split("#");
			key = parts[0].trim();
		}
		// extract variable name if necessary
		if (key.contains("=")) {
			// Takes the text before the first "=": "a = b" gives "a", and "s.title = x" keeps
			// "s.title" with its prefix.
			String[] parts = (" " + key + " ").split("\\=");
			key = parts[0].trim();
		}

		// null?
		if (key.length() == 0) {
			// Null when nothing precedes "=" or "#", e.g. "= 5", so the caller stores no comment.
			return null;
		}

		// Return key
		return key;
	}

	// *******************************************************************
	// preProcessCalculation Method
	// *******************************************************************
	public String preProcessCalculation(String expression) {
		// Transient variables are emptied before anything else, so a "?" variable has no value
		// unless the user gives one again.
		clearVariablesPointedToByTransientSet();

		// Clear calculation state
		fVariableAssignedName = null;
		// Per-line state is reset so evaluateFormula never reuses a previous line's target, string
		// flag or type after an early null return.
		fVariableStringDetected = false;
		fCalculationType = null;

		// convert all to lower case
		expression = expression.toLowerCase();

		// no variable
		if (!expression.contains("=")) {
			expression = expression.trim();
			// variable string
			if (expression.startsWith("s.")) {
				// A line that is only "s.title" returns the stored text instead of the input, with
				// type VARIABLE_STRING. An unknown name falls through to substitution, which
				// reports it as not found.
				String variableAssignedName = expression.replaceAll("^s\\.", "");
				String value = fVariableStringMap.get(variableAssignedName);
				if (value != null) {
					fVariableStringDetected = true;
					fVariableAssignedName = variableAssignedName;
					fCalculationType = SCalcConstants.CalculationType.VARIABLE_STRING;
					return value;
				}
			}
			
			// Replace variable strings if any
			expression = replaceVariableStrings(expression);
			// Null means replaceVariableStrings has already added the error to the list.
			if (expression == null) {
				return null;
			}

			// allowable characters set: a-z A-Z 0-9 ( ) + - * / . , ^ _ blank
			if (QuickRegexp.contains(expression, "[^a-zA-Z_\\d\\.\\s\\(\\)\\+\\-\\*\\/\\^\\,]+")) {
				// Checked after substitution, so text that comes from string variables must pass
				// too; e.g. "2 % 3" is refused because of "%".
				fCalculatorListener.addErrorToList("Calculation contains illegal characters, operation aborted");
				return null;
			}

			// It's a formula
			fCalculationType = SCalcConstants.CalculationType.FORMULA;
			// A line without "=" is returned trimmed and lowercased, with no target.
			return expression;
		}

		// Possible variable declaration: continue processing
		String tempExpression = (" " + expression + " ");
		// default assignment
		fAssignmentType = SCalcConstants.AssignmentType.EQUAL;
		// split
		String[] parts;
		// "+=" is tested before "-=" and "=", so "a += 2" becomes PLUS_EQUAL. The padded copy is
		// split, so each side is trimmed later.
		if (tempExpression.contains("+=")) {
			parts = tempExpression.split("\\+=");
			fAssignmentType = SCalcConstants.AssignmentType.PLUS_EQUAL;
		} else if (tempExpression.contains("-=")) {
			parts = tempExpression.split("\\-=");
			fAssignmentType = SCalcConstants.AssignmentType.MINUS_EQUAL;
		} else {
			parts = tempExpression.split("=");
		}
		// Thanks to the padding, "a =" still splits into two parts and is caught below as empty.
		// "a = b = c" or "a == b" gives three parts and is refused here.
		if (parts.length > 2) {
			fCalculatorListener.addErrorToList("Invalid calculation, only one equals sign allowed");
			return null;
		}

		// check variable name validity
		String variableAssignedName = parts[0].trim();
		// E.g. "= 5", where nothing comes before the sign.
		if (variableAssignedName.length() == 0) {
			fCalculatorListener.addErrorToList("No variable defined, calculation aborted");
			return null;
		}

		// no blanks in variable name
		if (variableAssignedName.contains(" ")) {
			// Inner blanks, as in "my var = 2", make the name invalid.
			fCalculatorListener.addErrorToList("Illegal variable name: " + variableAssignedName + ". Variable must not contain spaces, operation aborted");
			return null;
		}
		// Variable string detected
		if (variableAssignedName.startsWith("s.")) {
			// The prefix is removed so the name checks below apply to the bare name; the flag
			// tells the caller to store the value as a string.
			fVariableStringDetected = true;
			variableAssignedName = variableAssignedName.replaceAll("^s\\.", "");
		}

		// allowable characters set: a-z A-Z 0-9 _
		if (QuickRegexp.contains(variableAssignedName, "[^a-zA-Z_\\d]+")) {
			fCalculatorListener.addErrorToList("Illegal variable name: " + variableAssignedName + ". Variable name must contain only alphabetical or alphanumerical characters, calculation aborted");
			return null;
		}
		// A name that starts with a digit, e.g. "2x", is refused.
		if (QuickRegexp.contains(variableAssignedName, "^[\\d]+[a-zA-z_]*")) {
			fCalculatorListener.addErrorToList("Illegal variable name: " + variableAssignedName + ". Variable name must start with alphabetical character, calculation aborted");
			return null;
		}

		// Check calculation validity
		expression = parts[1].trim();
		// E.g. "a =", where the right side is empty after trimming.
		if (expression.length() == 0) {
			fCalculatorListener.addErrorToList("No calculation  defined, operation aborted");
			return null;
		}

		// Transient variable mode detected
		if (expression.equals("?")) {
			// "s.t = ?" is refused because ask-each-time only applies to numeric variables.
			if (fVariableStringDetected) {
				fCalculatorListener.addErrorToList("The always ask mode is not applicable to string variables ,operation aborted");
				return null;
			} else {
				// The name joins the transient set at once, to be cleared before each later
				// calculation, and "?" itself is returned with the target set.
				fVariableTransientSet.add(variableAssignedName);
				fVariableAssignedName = variableAssignedName;
				fCalculationType = SCalcConstants.CalculationType.VARIABLE_NUMERIC_TRANSIENT;
				return expression;
			}
		}

		// Replace variable strings if any
		expression = replaceVariableStrings(expression);
		// Null means substitution has already added the error.
		if (expression == null) {
			return null;
		}

		// allowable characters set: a-z A-Z 0-9 ( ) + - * / . , ^ _ blank
		if (QuickRegexp.contains(expression, "[^a-zA-Z_\\d\\.\\s\\(\\)\\+\\-\\*\\/\\^\\,]+")) {
			// The right side must pass the same character check as a plain formula.
			fCalculatorListener.addErrorToList("Calculation contains illegal characters, operation aborted");
			return null;
		}

		// alright, it may be to be stored in the given variable name
		fVariableAssignedName = variableAssignedName;

		// is it just a number
		if (isStringNumber(expression)) {
			// "x = 5" is typed VARIABLE_NUMERIC_VALUE and "x = y*2" VARIABLE_NUMERIC_FORMULA; in
			// both cases only the right side is returned.
			fCalculationType = SCalcConstants.CalculationType.VARIABLE_NUMERIC_VALUE;
		} else {
			fCalculationType = SCalcConstants.CalculationType.VARIABLE_NUMERIC_FORMULA;
		}
		// The target name does not travel in the string; it is held in fVariableAssignedName.
		return expression;
	}

	// *******************************************************************
	// replaceVariableStrings Method
	// *******************************************************************
	private String replaceVariableStrings(String expression) {
		// check for string variables in calculation and replace if necessary
		if (expression.contains("s.")) {
			// found is decided after every string variable has been substituted, not during the
			// loop.
			boolean found = false;
			String variableString;
			String value;
			for (Map.Entry<String, String> entry : fVariableStringMap.entrySet()) {
				variableString = "s." + entry.getKey();
				value = entry.getValue();
				// Pattern.quote keeps the "." literal, and "\\b" stops "s.a" from matching the
				// start of "s.ab". quoteReplacement keeps "$" and "\\" in values literal.
				expression = expression.replaceAll(Pattern.quote(variableString) + "\\b", Matcher.quoteReplacement(value));
			}
			// Any "s." still left after the loop counts as an unknown string variable, whatever
			// text follows it.
			found = !expression.contains("s.");

			// Variable string detected but string variable not found
			if (!found) {
				fCalculatorListener.addErrorToList("Variable string to replace not found, operation aborted");
				return null;
			}
		}
		return expression;
	}

	// *******************************************************************
	// getVariableAssignedName Method
	// *******************************************************************
	public String getVariableAssignedName() {
		// Read after preProcessCalculation; null when the last line assigned nothing or was
		// refused early.
		return fVariableAssignedName;
	}

	// *******************************************************************
	// isVariableStringDetected Method
	// *******************************************************************
	public boolean isVariableStringDetected() {
		// True for an "s."-prefixed target and for a line that reads a string variable alone.
		return fVariableStringDetected;
	}

	// *******************************************************************
	// setVariableString Method
	// *******************************************************************
	public void setVariableString(String key, String value) {
		// The key is stored as given and no "s." prefix is expected; an existing value is
		// replaced.
		fVariableStringMap.put(key, value);
	}

	// *******************************************************************
	// createStandardEvaluator Method
	// *******************************************************************
	private void createStandardEvaluator() {
		// Standard mode has no engineering output, so every standard evaluation switches it off.
		fEngineeringNotationResultEnabled = false;
		// Only the four arithmetic operators, exponent, negation, parentheses and the additional
		// functions; no constants, trigonometric or statistical functions.
		final Parameters params = new Parameters();
		params.add(DoubleEvaluator.PLUS);
		params.add(DoubleEvaluator.MINUS);
		params.add(DoubleEvaluator.MULTIPLY);
		params.add(DoubleEvaluator.DIVIDE);
		params.add(DoubleEvaluator.EXPONENT);
		params.add(DoubleEvaluator.NEGATE);
		params.addExpressionBracket(BracketPair.PARENTHESES);
		params.addFunctionBracket(BracketPair.PARENTHESES);
		params.add(SCalcFunctionsAdditional.SQRT);
		params.add(SCalcFunctionsAdditional.PO);
		params.add(SCalcFunctionsAdditional.PPO);
		params.add(SCalcFunctionsAdditional.MPO);
		// The calculator itself is passed in together with the parameters.
		fEvaluator = new SCalcEvaluator(params, this);
	}

	// *******************************************************************
	// createScientificEvaluator Method
	// *******************************************************************
	private void createScientificEvaluator() {
		// Starts from the library's default operators and constants, then adds every function
		// group listed below.
		final Parameters params = new Parameters();

		// OPERATOR_STYLE is fixed to STANDARD, so this always selects the standard operators.
		params.addOperators(DoubleEvaluator.getDefaultParameters(OPERATOR_STYLE).getOperators());
		// Constants come from the library defaults, so pi and e are only known in scientific mode.
		params.addConstants(DoubleEvaluator.getDefaultParameters(OPERATOR_STYLE).getConstants());
		params.addFunctionBracket(BracketPair.PARENTHESES);
		params.addExpressionBracket(BracketPair.PARENTHESES);

		// Additional functions
		params.add(SCalcFunctionsAdditional.SQRT); // square roots
		params.add(SCalcFunctionsAdditional.PO); // percent in order
		params.add(SCalcFunctionsAdditional.PPO); // percent of prev order
		params.add(SCalcFunctionsAdditional.MPO); // markup percent in order

		// General functions
		params.add(SCalcFunctionsGeneral.FABS); // absolute value
		// rounding and modulo
		params.add(SCalcFunctionsGeneral.FROUND); // round
		params.add(SCalcFunctionsGeneral.FCEIL); // ceiling
		params.add(SCalcFunctionsGeneral.FFLOOR); // floor
		params.add(SCalcFunctionsGeneral.MOD); // modulo
		// logarithmic
		params.add(SCalcFunctionsGeneral.FLOG); // logarithm base 10
		params.add(SCalcFunctionsGeneral.FLN); // natural log
		// pseudo-random numbers
		params.add(SCalcFunctionsGeneral.FRANDOM); // random number 0 -1

		// Triangular functions
		params.add(SCalcFunctionsTrigHyper.FSINE); // sin
		params.add(SCalcFunctionsTrigHyper.FCOSINE); // cos
		params.add(SCalcFunctionsTrigHyper.FTANGENT); // tan
		// Inverse Triangular functions (arc)
		params.add(SCalcFunctionsTrigHyper.FASINE); // asin
		params.add(SCalcFunctionsTrigHyper.FACOSINE); // acos
		params.add(SCalcFunctionsTrigHyper.FATAN); // atan
		// Hyperbolic functions
		params.add(SCalcFunctionsTrigHyper.FSINEH); // sinh
		params.add(SCalcFunctionsTrigHyper.FCOSINEH); // cosh
		params.add(SCalcFunctionsTrigHyper.FTANGENTH); // tanh

		// statistical functions
		// summary statistics
		params.add(SCalcFunctionsStatistics.FMIN); // minimum
		params.add(SCalcFunctionsStatistics.FMAX); // maximum
		params.add(SCalcFunctionsStatistics.FSUM); // sum
		params.add(SCalcFunctionsStatistics.MEAN); // average
		params.add(SCalcFunctionsStatistics.VARIANCE); // variance
		params.add(SCalcFunctionsStatistics.CV); // coefficient of variation
		params.add(SCalcFunctionsStatistics.SD); // standard deviation
		params.add(SCalcFunctionsStatistics.MEDIAN); // median

		// Built on every evaluateFormula call; the function-category flags are not read here.
		fEvaluator = new SCalcEvaluator(params, this);
	}

	// *******************************************************************
	// evaluateFormula Method
	// *******************************************************************
	public double evaluateFormula(String expression) {
		// create evaluator
		if (fCalculatorMode.equals("Scientific")) {
			// Rebuilt on every call, so a mode change takes effect at the next evaluation.
			createScientificEvaluator();
		} else {
			createStandardEvaluator();
		}

		// Remove e- if any and scientific mode
		if (fCalculatorMode.equals("Scientific") && QuickRegexp.contains(expression, "[0-9\\.]+e-")) {
			// "e-" right after digits or a point, as in "1.5e-3", becomes
			// SCalcConstants.ENGINEERING_NOTATION_MINUS_MARKER, so the minus is not parsed as
			// subtraction; the $1 group keeps the digits.
			expression = expression.replaceAll("([0-9\\.]+)e-", "$1" + SCalcConstants.ENGINEERING_NOTATION_MINUS_MARKER);
		}

		// Initialize
		fResult = null;

		// Evaluate formula
		fResult = fEvaluator.evaluate(expression, this);

		// Assignment
		if ((fResult != null) && (fVariableAssignedName != null)) {
			// A compound assignment applies only when the target already has a value. With a = 5,
			// "a += 2" stores 7.0 in a and in r and returns early. With no value, it falls through
			// and a becomes 2.0.
			if (!fAssignmentType.equals(SCalcConstants.AssignmentType.EQUAL)) {
				Double currentValue = get(fVariableAssignedName);
				// Null here means the target was never set, or was cleared as a "?" variable.
				if (currentValue != null) {
					if (fAssignmentType.equals(SCalcConstants.AssignmentType.PLUS_EQUAL)) {
						fResult = currentValue + fResult;
					} else {
						// MINUS_EQUAL: with a = 5, "a -= 2" stores 3.0.
						fResult = currentValue - fResult;
					}
					set(fVariableAssignedName, fResult);
					set("r", fResult);
					return fResult;
				}
			}
			set(fVariableAssignedName, fResult);
			// A plain assignment to a "?" variable takes it out of the transient set, so its value
			// survives later calculations.
			removeVariableTransientPointer(fVariableAssignedName);
		}

		set("r", fResult);
		// "r" always ends with the latest result, including results of formulas with no target.
		return fResult;
	}

	// *******************************************************************
	// isStringNumber Method
	// *******************************************************************
	public boolean isStringNumber(String string) {
		// Double.parseDouble accepts forms such as "1e3", "-2.5", "NaN" and text with outer
		// blanks; any other text returns false.
		try {
			Double.parseDouble(string);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	// *******************************************************************
	// SCalculator loadProperties Method
	// *******************************************************************
	private void loadProperties() {
		// One try block covers every read: a failure is logged, and the settings not yet read keep
		// their defaults.
		try {
			// Mode
			String calculatorMode = fBundleConfig.getProperty("calculator.mode");
			if (calculatorMode != null) {
				fCalculatorMode = calculatorMode;
			}

			// Angle units
			String angleUnits = fBundleConfig.getProperty("angle.units");
			if (angleUnits != null) {
				fAngleUnits = angleUnits;
			}

			// Functions
			// basic
			String functionsBasicEnabled = fBundleConfig.getProperty("function.category.basic");
			if (functionsBasicEnabled != null) {
				// Any value other than exactly "true", e.g. "TRUE" or "yes", turns the category
				// off.
				fFunctionsBasicEnabled = functionsBasicEnabled.equals("true");
			}
			// percent
			String functionsPercentEnabled = fBundleConfig.getProperty("function.category.percent");
			if (functionsPercentEnabled != null) {
				fFunctionsPercentEnabled = functionsPercentEnabled.equals("true");
			}
			// General
			String functionsGeneralEnabled = fBundleConfig.getProperty("function.category.general");
			if (functionsGeneralEnabled != null) {
				fFunctionsGeneralEnabled = functionsGeneralEnabled.equals("true");
			}
			// Trigonometric
			String functionsTrigonometricEnabled = fBundleConfig.getProperty("function.category.trigonometric");
			if (functionsTrigonometricEnabled != null) {
				fFunctionsTrigonometricEnabled = functionsTrigonometricEnabled.equals("true");
			}
			// Hyperbolic
			String functionsHyperbolicEnabled = fBundleConfig.getProperty("function.category.hyperbolic");
			if (functionsHyperbolicEnabled != null) {
				fFunctionsHyperbolicEnabled = functionsHyperbolicEnabled.equals("true");
			}
			// Statistics
			String functionsStatisticsEnabled = fBundleConfig.getProperty("function.category.statistics");
			if (functionsStatisticsEnabled != null) {
				fFunctionsStatisticsEnabled = functionsStatisticsEnabled.equals("true");
			}
		} catch (final Exception ex) {
			log.error("Error in getProperties method:\n" + ex);
		}
	}

	/**
	 * Writes the mode, angle units and six category flags, then saves; the engineering-notation
	 * flag is not written, so it is off again after construction.
	 */
	public void saveProperties() {
		try {
			fBundleConfig.setProperty("calculator.mode", fCalculatorMode);

			fBundleConfig.setProperty("angle.units", fAngleUnits);

			// Booleans are written as "true" or "false", the exact text loadProperties compares
			// against.
			String enabledString = fFunctionsBasicEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.basic", enabledString);

			enabledString = fFunctionsPercentEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.percent", enabledString);

			enabledString = fFunctionsGeneralEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.general", enabledString);

			enabledString = fFunctionsTrigonometricEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.trigonometric", enabledString);

			enabledString = fFunctionsHyperbolicEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.hyperbolic", enabledString);

			enabledString = fFunctionsStatisticsEnabled ? "true" : "false";
			fBundleConfig.setProperty("function.category.statistics", enabledString);

			// Only this call stores the settings; an exception in any earlier setProperty skips
			// it.
			fBundleConfig.save();

		} catch (final Exception ex) {
			// Errors are only logged; the caller gets no sign that saving failed.
			log.error("Error in saveProperties method:\n" + ex);
		}
	}
}
