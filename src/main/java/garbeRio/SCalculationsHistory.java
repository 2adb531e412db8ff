package garbeRio;

import main.sit.tasks.ui.SCEditCombo;

/**
 * A class to manipulate (cleaning) the history of calculations that we want
 * to keep to be able to manipulate expressions easily.
 */
public class SCalculationsHistory {

	/**
	 * Items are read by moving the combo's index with setIndexList. getItemObject and removeItem
	 * then act on that index, so clean leaves the selected index moved.
	 */
	private SCEditCombo fedcCalculation;
	/* number of positions to go back due to removed items, because the index 
	 * of list moves. We need to know it if we want to make sure that we are
	 * processing all items in the history correctly */
	private int fRemovedItemsCounter = 0;


	public SCalculationsHistory(SCEditCombo edcCalculation) {
		fedcCalculation = edcCalculation;
	}
	

	/**
	 * Search duplicated formula assignments or formulas with the same syntax,
	 * and leave only the most recently used expression, and
	 * remove any other old equivalent expression
	 */
	public void clean() {
		// walk the list from the last item back to the first
		for (int n = fedcCalculation.getSizeList() - 1; n >= 0; n--) {
			fedcCalculation.setIndexList(n);
			SCalcItem calcItem = (SCalcItem) 
				fedcCalculation.getItemObject();
			SCalcConstants.CalculationType calculationType = 
				calcItem.getCalculationType();
			// Items without a calculation type are left untouched.
			if (calculationType == null) {
				continue;
			}
			if (calculationType
					.equals(SCalcConstants.CalculationType.VARIABLE_NUMERIC_FORMULA)) {
				// The counter is a shared field, so it is reset before each search to count only
				// this item's removals.
				fRemovedItemsCounter = 0;
				removeDuplicateFormula(n - 1, calcItem.getCalculation());
				// Removals all happen below n, so the current item has shifted down by the count.
				// Example: [a=1, b, a=2] with n=2 removes index 0. n becomes 1 and the loop's n--
				// then visits b.
				n -= fRemovedItemsCounter;
			} else if (calculationType.equals(
					SCalcConstants.CalculationType.FORMULA)) {
				fRemovedItemsCounter = 0;
				removeDuplicateFormula(n - 1, calcItem.getCalculation());
				n -= fRemovedItemsCounter;
			} else if (calculationType
					.equals(SCalcConstants.CalculationType.VARIABLE_NUMERIC_VALUE)
					|| calculationType
					.equals(SCalcConstants.CalculationType.VARIABLE_STRING)
					|| calculationType
					.equals(SCalcConstants.CalculationType.VARIABLE_NUMERIC_TRANSIENT)) {
				fRemovedItemsCounter = 0;
				// The three variable kinds form one group: an older item of any of them with the
				// same name is removed.
				removeRedundantVariables(n - 1, calcItem.getCalculation());
				n -= fRemovedItemsCounter;
			}
		}
	}


	/**
	 * If the expression is a formula, remove all previous expressions that
	 * have the same expression, keeping the last element, most recently used.
	 * 
	 * @param startSearchIndex start index to perform a search looking for
	 * duplicate formulas
	 * @param latestCalculation latest calculation, used to compare with old
	 * formulas
	 */
	private void removeDuplicateFormula(int startSearchIndex, 
		String latestCalculation) {
		// Removing the item at n shifts only higher indices, so continuing downward still visits
		// every remaining candidate.
		for (int n = startSearchIndex; n >= 0; n--) {
			fedcCalculation.setIndexList(n);
			SCalcItem calcItem = (SCalcItem)
					fedcCalculation.getItemObject();
			SCalcConstants.CalculationType calculationType = 
				calcItem.getCalculationType();
			// Formulas and variable formulas match each other, and the comparison ignores case, so
			// "A+B" removes an older "a+b".
			if (calculationType != null &&
				(calculationType.equals(
					SCalcConstants.CalculationType.VARIABLE_NUMERIC_FORMULA) ||
				calculationType.equals(SCalcConstants.CalculationType.FORMULA)) && 
				calcItem.getCalculation().toLowerCase()
					.equalsIgnoreCase(latestCalculation)) {
				// remove duplicate element
				fedcCalculation.removeItem();
				// keep a record so the caller can adjust its index
				fRemovedItemsCounter++;
			}
		}
	}


	/**
	 * If the expression is a variable, remove all previous expressions that
	 * have the same variable as the current calculation, keeping the last 
	 * expression, most recently used.
	 * 
	 * @param startSearchIndex start index to perform a search looking for
	 * duplicate variables
	 * @param latestCalculation latest calculation, used to compare with old
	 * variables
	 */
	private void removeRedundantVariables(int startSearchIndex, 
		String latestCalculation) {
		// Both names are lowercased before comparison, so "X=1" and "x=2" count as the same
		// variable.
		String latestVariable = getVariableName(latestCalculation).toLowerCase();
		for (int n = startSearchIndex; n >= 0; n--) {
			fedcCalculation.setIndexList(n);
			SCalcItem calcItem = (SCalcItem)
					fedcCalculation.getItemObject();
			SCalcConstants.CalculationType calculationType = 
				calcItem.getCalculationType();
			if (calculationType != null &&
				(calculationType.equals(SCalcConstants.CalculationType
					.VARIABLE_NUMERIC_VALUE) ||
				calculationType.equals(SCalcConstants.CalculationType.VARIABLE_STRING) || 
				calculationType.equals(SCalcConstants.CalculationType
						.VARIABLE_NUMERIC_TRANSIENT)) && 
				getVariableName(calcItem.getCalculation().toLowerCase())
				.equals(latestVariable)) {
				// remove duplicate element
				fedcCalculation.removeItem();
				// keep a record so the caller can adjust its index
				fRemovedItemsCounter++;
			}
		}
	}


	/**
	 * Get variable name, when the expression has an = assignment.
	 * 
	 * @param calculation expression
	 * @return variable name, when the expression has an = assignment.
	 */
	private String getVariableName(String calculation) {
		if (calculation == null) {
			return null;
		}
		// Without "=" the whole expression is used as the name.
		if (!calculation.contains("=")) {
			return calculation;
		}
		// The name is the text before the first "=", untrimmed, so "x =1" yields "x " and does not
		// match "x".
		String[] parts = calculation.split("=");
		return parts[0];
	}
	
}
