package garbeRio;

/**
 * Calculation item, as it is stored in the histories
 * This is used in combo boxes
 */
public class SCalcItem {

	/* calculation, that is, a mathematical expression as entered by the user, 
	 * a constant, variable etc. */
	private String fCalculation;
	/* type of the expression, in one expression we can only know what we 
	 * recognise */
	private SCalcConstants.CalcItemType fCalcItemType;
	/* classification in one of the types of calculations that we have
	 * variables, constants, expressions etc. */
	private SCalcConstants.CalculationType fCalculationType;
	
	
	/**
	 * fCalculationType is not set here and stays null until setCalculationType is called.
	 * SCalculationsHistory.clean skips such items: it neither keeps them as a reference nor
	 * removes them.
	 */
	public SCalcItem(String calculation, SCalcConstants.CalcItemType calcType) {
		fCalculation = calculation;
		fCalcItemType = calcType;
	}


	public void setCalculation(String calculation) {
		fCalculation = calculation;
	}


	public String getCalculation() {
		return fCalculation;
	}


	public void setCalcItemType(SCalcConstants.CalcItemType calcItemType) {
		fCalcItemType = calcItemType;
	}


	public SCalcConstants.CalcItemType getCalcItemType() {
		return fCalcItemType;
	}

	
	public void setCalculationType(
		SCalcConstants.CalculationType calculationType) {
		fCalculationType = calculationType;
	}

	
	public SCalcConstants.CalculationType getCalculationType() {
		return fCalculationType;
	}
	
}
