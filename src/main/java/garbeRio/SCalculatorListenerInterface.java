package garbeRio;

import java.util.List;

/**
 * Implemented by the calculator pad. Only transferHistoryToSet reports success or failure. The
 * clearing and cleaning operations return nothing.
 */
public interface SCalculatorListenerInterface {

	public void updateInterface();
	
	public void clearCalculation();
	
	public void clearPad();
	
	/**
	 * Clean duplicate equivalent items (a form of keeping the history shorter)
	 */
	public void cleanPad();
	
	/**
	 * Transfer calculation history as a list of expressions
	 * 
	 * @param listCalculationItem List of calculations as expressions
	 * @return Status, success or failure of the operation
	 */
	public boolean transferHistoryToSet(List<String> listCalculationItem);
	
	public String getValidCurrentCalculation(boolean isFinalCalculation);

	/**
	 * Recall preloaded memory value
	 */
	public void memoryRecall(Double value);

	/**
	 * Obtain variable from user
	 */
	public void obtainVariableFromUser(String functionName);
	
	/**
	 * Write a new expression to be calculated
	 */
	public void writeNewExpression(String expression);
	
	/**
	 * Add expression as a new calculation item
	 */
	public void addAsRequiredExpressionToList();
	
	/**
	 * Add an error to the log of errors
	 */
	public void addErrorToList(String errorItem);
	
}
