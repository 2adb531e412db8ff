package garbeRio;

/**
 * Implemented by the view that edits the current calculation. Insert methods report a boolean
 * status.
 */
public interface SCalculationElementsInterface {

	public void calculationFocusInfo(boolean focusInfo);
	
	public boolean functionInsertSignature(SFunctionItem functionItem);
	
	public boolean functionInsertSignatureBeforeCalculation(SFunctionItem 
		functionItem);
	
	/**
	 * Insert a variable in calculation
	 * 
	 * @param calculationExpression Mathematical expression, usually a variable. 
	 * Expected expression example: {temperature}
	 */
	public boolean variableInsert(String calculationExpression);
	
	public void clearCalculation();
	
}
