package garbeRio;

import garbeRio.SCalcConstants.CalcItemType;
import garbeRio.SCalcConstants.CalculationType;

import core.TCOperationInterface;
import core.support.TCBundleConfig;

import java.util.List;

import log.common.CascadingLoggerInterface;

import main.hub.SDelayedOperationHub;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCEditCombo;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.STask;
import main.utilities.QuickRegexp;

import speechController.hub.TCTTSHub;

public final class STCalculator extends STask 
                                implements SCalculatorListenerInterface,
                                           SCalculationElementsInterface {
 
	
    private CascadingLoggerInterface log;
    private TCBundleConfig fBundleConfig;     
    private SCEditCombo fedcPad;    
    private SCalculator fCalculator;
    private CalculationOperation fCalculationOperation;
    private boolean fCalculationCancelled = false;
    private boolean fVariableTokenError = false;
    private boolean fVariableStringReplacementOnly = false;
    private boolean fCalculationSuccess = false;
    
    public STCalculator(SInterface sInterface,
    		            TCBundleConfig bundleConfig, CascadingLoggerInterface logger) {
        super(sInterface);
        this.log = logger.clone(this.getClass());
        fBundleConfig = bundleConfig;
        this.start();
    }    

    protected void initialize() {   
    	fCalculator = SCalculator.getInstance(this, fBundleConfig, log);
    	fCalculationOperation = new CalculationOperation();
    	
        setCaption("Calculator");
        setInformationAlwaysRequired(true);
        setContext("tCalculator");
               
        fedcPad = new SCEditCombo();
        fedcPad.setCaption("Pad:");
        fedcPad.setInformation("Enter");        
        fedcPad.setReadOnlyMessage("Cannot edit, read only. Use Ctrl + Delete or Ctrl + d to clear calculation");
        
    	fedcPad.setContext("edcPad");
        fedcPad.setTTSFormat(new STTSFormat());
        fedcPad.addEventListener(new SEventListenerAdapter(fedcPad) {
            public void activate(SKeyEvent keyEvent) {
            	fVariableStringReplacementOnly = false;
        		if (fedcPad.getText().trim().length() == 0) {
        			TCTTSHub.speak("Nothing to calculate");
        			return;
        		}
            	SDelayedOperationHub.action(50, fCalculationOperation, 
        			                           '\u0001', '\u0001', "internal", true);
            }
            public void keyAfter(SKeyEvent keyEvent) {
            	if (keyEvent == null) return;
                if (keyEvent.function == STasksConstants.DELETE_A) {
                    SCalculator.getInstance().memoryClear();
                }
                else if (keyEvent.function == STasksConstants.DELETE_E) {
                	clearCalculation(); //clears edit and removes non-expression items
                	TCTTSHub.speakAlways("Calculation cleared");
                }
                else if (keyEvent.function == STasksConstants.DELETE_EA) {
                	fCalculator.clearAll();
                }
                else if (keyEvent.function == STasksConstants.DOWN_ARROW ||
             		    keyEvent.function == STasksConstants.UP_ARROW ||
             		    keyEvent.function == STasksConstants.HOME_E ||
             		    keyEvent.function == STasksConstants.END_E) {
             		
                    //read only while an error or message is selected
                    boolean status = false;
                    SCalcItem calcItem = (SCalcItem) fedcPad.getItemObject();
                    if (calcItem != null) {
                    	CalcItemType calcType = calcItem.getCalcItemType();
                        if (calcType.equals(CalcItemType.ERROR) ||
                            calcType.equals(CalcItemType.MESSAGE)) {
                            status = true;
             		    }
             	    }
                    fedcPad.setReadOnly(status);
                }
                else if (keyEvent.function == STasksConstants.ACTIVATE_EA) {
                	TCTTSHub.speakAlways("Only string variables replacement performed if found...");
                	fVariableStringReplacementOnly = true;
            		if (fedcPad.getText().trim().length() == 0) {
            			TCTTSHub.speak("Nothing to calculate");
            			return;
            		}
                	SDelayedOperationHub.action(50, fCalculationOperation, 
            			                           '\u0001', '\u0001', "internal", true);
            	}
            }
        });
        this.addControl(fedcPad);
        
        updateInterface();
    }
    
    @Override
    public void updateInterface() {
    	String taskInformation = "Standard mode";
    	String calculatorMode = fCalculator.getCalculatorMode();
    	if (calculatorMode.equals(SCalcConstants.CALCULATOR_MODE_SCIENTIFIC)) {
    		String angleUnits = fCalculator.getAngleUnits();
    		taskInformation = "Scientific mode, angles in " + angleUnits;
    	}
        setInformation(taskInformation);
    }
    
    @Override
    public void calculationFocusInfo(boolean speakCalculation) {
    	TCTTSHub.speakAlways("Pad EditCombo, enter");
    	if (speakCalculation) TCTTSHub.speakAlways(fedcPad.getText());
    }
       
    @Override
    public String getValidCurrentCalculation(boolean setOperation) {
    	String editExpression = fedcPad.getText();
    	if (editExpression.trim().length() == 0) {
    		TCTTSHub.speakAlways("No calculation typed, operation aborted");
    		return null;
    	}
    	if (fedcPad.getSizeList() == 0) {
    		if (setOperation) {
        		TCTTSHub.speakAlways("This calculation is not tested yet, only a tested calculation can be added to a set, operation aborted");
    		}
    		else {
        		TCTTSHub.speakAlways("This calculation is not tested yet, only a tested calculation can be saved, operation aborted");
    		}
    		return null;
    	}
        SCalcItem calcItem = (SCalcItem) fedcPad.getItemObject();
        if (!calcItem.getCalcItemType().equals(CalcItemType.EXPRESSION)) {
    		if (setOperation) {
        		TCTTSHub.speakAlways("Result or error or message are not a valid calculation to add to a set, operation aborted");
    		}
    		else {
        		TCTTSHub.speakAlways("Result or error or message are not a valid calculation to save, operation aborted");
    		}
    		return null; //an expression has to be selected on the pad
        }
        String itemExpression = fedcPad.getItemText();
        if (!editExpression.equals(itemExpression)) {
    		if (setOperation) {
        		TCTTSHub.speakAlways("This calculation is not tested yet, only a tested calculation can be added to a set, operation aborted");
    		}
    		else {
        		TCTTSHub.speakAlways("This calculation is not tested yet, only a tested calculation can be saved, operation aborted");
    		}
    		return null;
        }
        if (!fCalculationSuccess) {
    		if (setOperation) {
        		TCTTSHub.speakAlways("This calculation caused error or message, only a calculations ending with a result can be added to a set, operation aborted");
    		}
    		else {
        		TCTTSHub.speakAlways("This calculation caused error or message, only a calculations ending with a result can be saved, operation aborted");
    		}
        	return null;
        }
        if (!editExpression.contains("=")) {
            boolean numberFound = true;
            try {
                Double.parseDouble(editExpression);
            }
            catch(Exception ex) {
            	numberFound = false;
            }
            if (numberFound) {
        		if (setOperation) {
            		TCTTSHub.speakAlways("A number cannot be added to a set as it is not a calculation, operation aborted");
        		}
        		else {
            		TCTTSHub.speakAlways("A number cannot be saved as it is not a calculation, operation aborted");
        		}
                return null;
            }
        }
    	return editExpression;
    }

    @Override
    public void clearCalculation() {
    	fedcPad.setReadOnly(false); //remove readonly
        fedcPad.deleteAll();
        removeAsRequiredNonExpressionItem();
        fCalculationSuccess = false;
    }    

    @Override
    public void clearPad() {
    	fedcPad.clearList();
    }
    
    @Override
    public void memoryRecall(Double memory) {
        try {
            String memoryString = " " + Double.toString(memory) + " ";
            fedcPad.insert(memoryString.toCharArray());
            TCTTSHub.setSpeak(false); //set focus silently
            fedcPad.setFocus();
            TCTTSHub.setSpeak(true);
            TCTTSHub.speakAlways("Memory value " + Double.toString(memory) + 
            		           " inserted to calculation, focus on calculation insertion cursor");
        }
        catch (Exception ex) {
            log.error("Error in memoryRecall Method method:\n" + ex);
        	TCTTSHub.speakAlways("Error in inserting memory recall to calculation");
        }
    }
    
    @Override
    public boolean functionInsertSignature(SFunctionItem functionItem) {
        boolean status = false;
        try {
        	String name = functionItem.getName();
        	String functionSignature = name + "()";
        	int index = fedcPad.getIndex();
            if (index < 0) index = 0;
            fedcPad.insert(functionSignature.toCharArray());
        	fedcPad.setIndex(index + name.length() + 1);
            TCTTSHub.speakAlways("Function name and brackets inserted in calculation, focus on calculation, ready to insert arguments as required");
        	status = true;
        }
        catch (Exception ex) {
            log.error("Error in functionInsertSignature method:\n" + ex);
        	TCTTSHub.speakAlways("Error in inserting function signature to calculation");
        }    
        return status;
    }

    @Override
    public boolean functionInsertSignatureBeforeCalculation(SFunctionItem functionItem) {
        boolean status = false;
        try {
        	String name = functionItem.getName();
        	if (!functionItem.acceptsSingleArgument()) {
                TCTTSHub.speakAlways("Cannot insert function name before calculation, this feature is only available for function with one argument");
        		return false;
        	}
        	String functionSignature = name + "(";
        	fedcPad.setIndex(0);
        	String calculation = fedcPad.getText();
        	if (calculation.contains("=")) {
        		String[] parts = calculation.split("=");
            	fedcPad.setIndex(parts[0].length() + 1);
        	}
        	fedcPad.insert(functionSignature.toCharArray());
            fedcPad.last();
            fedcPad.insert(")".toCharArray());
            fedcPad.last();
           	TCTTSHub.speakAlways("Function name inserted before calculation, calculation surrounded by brackets, focus on calculation end");
        	status = true;
        }
        catch (Exception ex) {
            log.error("Error in functionInsertSignatureBeforeCalculation method:\n" + ex);
        	TCTTSHub.speakAlways("Error in inserting function signature before calculation");
        }    
        return status;
    }

    @Override
    public boolean variableInsert(String variableName) {
    	boolean status = false;
        try {
           	int index = fedcPad.getIndex();
            if (index < 0) index = 0;
            fedcPad.insert(variableName.toCharArray());
            fedcPad.setIndex(index + variableName.length());
            TCTTSHub.speakAlways("variable inserted in calculation, focus on calculation");
        	status = true;
        }
        catch (Exception ex) {
            log.error("Error in variableInsert method:\n" + ex);
        	TCTTSHub.speakAlways("Error in inserting variable to calculation");
        }    
        return status;
    }

    @Override
    public void obtainVariableFromUser(String variableName) {
    	if (QuickRegexp.contains(variableName, "[^a-zA-Z_\\d]+")) { //variable name must contain only alphabetical or alphanumerical characters
    		addErrorToList("Illegal variable name: " + variableName +  ". " +
                "Variable name must contain only alphabetical or alphanumerical characters, calculation aborted");
    		fVariableTokenError = true;
    		return; //method not raising exception --> add error message from here
    	}
    	if (QuickRegexp.contains(variableName, "^[\\d]+[a-zA-z_]*")) { //variable name must start with alphabetical character
    		addErrorToList("Illegal variable name: " + variableName +  ". " +
            	"Variable name must start with alphabetical character, calculation aborted");
    		fVariableTokenError = true;
    		return;
    	}
    	TCTTSHub.setSpeak(true); //reset in case interrupted in previous form
    	STValueEntry tValueEntry = new STValueEntry(fInterface, fCalculator, variableName); 
    	fCalculationCancelled = !tValueEntry.showModal(this); 
    }
    
    @Override
    public void writeNewExpression(String expression) {
    	fedcPad.setText(expression);
    }
       
    @Override
    public void addAsRequiredExpressionToList() { //called before evaluating expression
        if (fedcPad.getSizeList() > 0) {
        	fedcPad.setIndexList(fedcPad.getSizeList() - 1);
        	if (fedcPad.getText().trim().equals(fedcPad.getItemText().trim())) return;
        }
        SCalcItem calcItem = new SCalcItem(fedcPad.getText(), CalcItemType.EXPRESSION);
           
        fedcPad.addItem(fedcPad.getText(), fedcPad.getText(),
                        calcItem);
        fedcPad.setIndexList(fedcPad.getSizeList() - 1);
    }
    
    private void addResultToList(String result) {
    	fCalculationSuccess = true;
        SCalcItem calcItem = new SCalcItem(result, CalcItemType.RESULT);
        String caption = "Result: " + result; 

        fedcPad.addItem(caption, result, calcItem);
    }

    private void addMessageToList(String message) {
    	fCalculationSuccess = false;
        SCalcItem calcItem = new SCalcItem(message, CalcItemType.MESSAGE);
        String caption = "Message: " + message; 

        fedcPad.addItem(caption, message, calcItem);
    }

    @Override
    public void addErrorToList(String error) {
    	fCalculationSuccess = false;
        SCalcItem calcItem = new SCalcItem(error, CalcItemType.ERROR);
        String caption = "Error: " + error;  

        fedcPad.addItem(caption, error, calcItem);
    }
    
    public boolean isCalculationJustValue() {
    	String expression = fedcPad.getText().trim();
        if (fCalculator.isStringNumber(expression)) {
            TCTTSHub.speakAlways("Calculation must contain a formula, not just a number, operation aborted");
        	return true;
        }
        return false;
    }
    
    private boolean convertAsRequiredResultToCalculation() { //called before removing non-expression
    	if (fedcPad.getSizeList() == 0) return true; //no item selected in an empty list
    	CalcItemType calcItemType = ((SCalcItem) fedcPad.getItemObject()).getCalcItemType();
    	if (calcItemType.equals(CalcItemType.EXPRESSION)) return true;
    	if (calcItemType.equals(CalcItemType.RESULT)) { //a non-numeric result becomes the new expression
    		String itemText = fedcPad.getItemText();
    		if (!fCalculator.isStringNumber(itemText)) { 
    			fedcPad.setItemCaption(itemText);
    			((SCalcItem) fedcPad.getItemObject()).setCalcItemType(CalcItemType.EXPRESSION);
    		}
    		return true;
    	}
    	if (calcItemType.equals(CalcItemType.ERROR)) {
            TCTTSHub.speakAlways("Cannot calculate error, rectify calculation");
    		return false;    		
    	}
        TCTTSHub.speakAlways("Cannot calculate message, rectify calculation");
		return false;    		
    }

    public void removeAsRequiredNonExpressionItem() {
    	if (fedcPad.getSizeList() == 0) return;
    	int tempIndexList = fedcPad.getIndexList();
    	fedcPad.setIndexList(fedcPad.getSizeList() - 1);
        CalcItemType calcItemType = ((SCalcItem) fedcPad.getItemObject()).getCalcItemType();
        boolean error = calcItemType.equals(CalcItemType.ERROR);
        if (calcItemType.equals(CalcItemType.RESULT) ||
        	calcItemType.equals(CalcItemType.MESSAGE) ||	
        	error ) { //remove non-expression item from list
        	fedcPad.removeItem();
        	if (error) { //to remove also expression
	        	fedcPad.setIndexList(fedcPad.getSizeList() - 1);
	        	fedcPad.removeItem();
        	}
        }
        fedcPad.setIndexList(tempIndexList); //restore previous list index
    }
    
    @Override
    public void cleanPad() {
    	clearCalculation();
    	SCalculationsHistory history = new SCalculationsHistory(fedcPad);
    	history.clean();
        fedcPad.setIndexList(fedcPad.getSizeList() - 1);
        fedcPad.setText(fedcPad.getItemText());
    }
    
    @Override
    public boolean transferHistoryToSet(List<String> calculationList) {
    	try {
        	calculationList.clear();
        	clearCalculation();
        	int previousIndex = fedcPad.getIndexList();
        	String setInfo = fCalculator.getInformation("set.info");
        	if (setInfo != null) {
        		calculationList.add("# " + setInfo);
        	}
        	for (int n = 0; n < fedcPad.getSizeList(); n++) {
        		fedcPad.setIndexList(n);
        		SCalcItem calcItem = (SCalcItem) fedcPad.getItemObject();
        		String calculation = calcItem.getCalculation();
        		if (calculation != null) {
        			String comment = null;
        			String commentKey = fCalculator.getCommentKey(calculation);
        			if (commentKey != null) {
        				comment = fCalculator.getInformation(commentKey);
        			}
        			if (comment != null) {
        				calculationList.add(calculation + " " + "#" + " " + comment);
        			}
        			else {
        		    	calculationList.add(calculation);
        			}
        		}
        	}
    		fedcPad.setIndexList(previousIndex);
    	}
    	catch (Exception ex) {
   	        log.error("Error in transferHistoryToSet method:\n" + ex);
    		return false;
    	}
    	return true;
    }

    public void infoCalculation() {
        SControl control = this.getCurrentControl();
        if (control == fedcPad) {
        	if (fedcPad.getSizeList() > 0) {
        		CalcItemType calcItemType = ((SCalcItem) fedcPad.getItemObject()).getCalcItemType();
        		if (!calcItemType.equals(CalcItemType.EXPRESSION)) {
                    TCTTSHub.speakAlways("Information is not available for results, errors or messages");
        			return;
        		}
        	}
        	String expression = fedcPad.getText().trim();
        	if (expression.length() == 0) {
                TCTTSHub.speakAlways("No calculation found");
        		return;
        	}
        	String key = fCalculator.getCommentKey(expression);
        	if (key == null) {
                TCTTSHub.speakAlways("No information available for this calculation");
        		return;
        	}
        	String comment = fCalculator.getInformation(key);
        	if (comment == null) {
                TCTTSHub.speakAlways("No information available for this calculation");
        		return;
        	}
            else {
            	TCTTSHub.speak(comment);
            }
        }
        else {
            TCTTSHub.speakAlways("Information is available on individual calculations when the focus is on the Pad EditCombo control");
        }
    }
    
    public void infoSetName() {
        SControl control = this.getCurrentControl();
        if (control == fedcPad) {        	
        	String setName = fCalculator.getInformation("set.name");
        	if (setName == null) {
            	TCTTSHub.speakAlways("No set opened");
            	return;
        	}
        	TCTTSHub.speakAlways("Last opened set: " + setName);
        }
        else {
        	TCTTSHub.speakAlways("Information set name is available when the focus is on the Pad EditCombo control");
        }
    }

    public void infoSetInfo() {
        SControl control = this.getCurrentControl();
        if (control == fedcPad) {        	
        	String setInfo = fCalculator.getInformation("set.info");
        	if (setInfo == null) {
            	TCTTSHub.speakAlways("No set information is available");
            	return;
        	}
        	TCTTSHub.speakAlways("Last opened set information: " + setInfo);
        }
        else {
        	TCTTSHub.speakAlways("Set Information is available when the focus is on the Pad EditCombo control");
        }
    }

    //--calculation operation class----
    private class CalculationOperation implements TCOperationInterface {

		@Override
        public boolean action() {
        	try {    
        		if (!convertAsRequiredResultToCalculation()) return true;
            	if (isCalculationJustValue()) return true;
            	
                removeAsRequiredNonExpressionItem();
                addAsRequiredExpressionToList();
                
                int calculationIndex = fedcPad.getIndexList();
                String expression = fedcPad.getText();

                expression = fCalculator.preProcessCalculation(expression);
            	if (expression == null) {
                	fedcPad.lastItem();
                    return true;
            	}
            	
            	CalculationType calculationType = fCalculator.getCalculationType();
            	fedcPad.setIndexList(calculationIndex);
            	((SCalcItem) fedcPad.getItemObject()).setCalculationType(calculationType);
            	fedcPad.setIndexList(fedcPad.getIndexList() - 1);

            	if (expression.equals("?")) {
                	String variableAssignedName = fCalculator.getVariableAssignedName();
                    String resultString = variableAssignedName + "=" + expression;
                    addResultToList(resultString);
                    fedcPad.lastItem();
            	    return true;
            	}
            	if (fCalculator.isVariableStringDetected()) {
                	String variableAssignedName = fCalculator.getVariableAssignedName();
                    String resultString = "s." + variableAssignedName + "=" + expression;
                    addResultToList(resultString);
                    fedcPad.lastItem();
                    fCalculator.setVariableString(variableAssignedName, expression);
            	    return true;
            	}
            	if (fVariableStringReplacementOnly) {
                	String variableAssignedName = fCalculator.getVariableAssignedName();
                	String resultString;
                	if (variableAssignedName == null) {
                		resultString = expression;
                	}
                	else {
                		resultString = variableAssignedName + "=" + expression;
                	}
                    addResultToList(resultString);
                    fedcPad.lastItem();
            	    return true;           		
            	}

            	fVariableTokenError = false;
            	fCalculationCancelled = false;
            	Double result = fCalculator.evaluateFormula(expression);
            	String resultString = fCalculator.formatNumber(result);
        	    String variableAssignedName = fCalculator.getVariableAssignedName(); 
        	    if (variableAssignedName != null) {
        	    	resultString = variableAssignedName + "=" + resultString;
        	    }
                addResultToList(resultString);
                fedcPad.lastItem();
            }
            catch (Exception ex) {
            	if (fCalculationCancelled) {
                    addMessageToList("Calculation cancelled");
                    fedcPad.lastItem();
            		return true;
            	}
            	if (fVariableTokenError) { //error already added to the list
                	fedcPad.lastItem();
                    return true;
            	}
                String error = ex.toString();
                error = error.replaceAll("java.lang.IllegalArgumentException[\\:]*", "");
                error = error.trim();
                if (error.length() == 0) {
                	error = "Invalid formula";
                }
                addErrorToList(error);
                fedcPad.lastItem();
            }
        	return true;
        }
    }

    
	
	
}
