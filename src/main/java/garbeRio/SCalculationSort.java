package garbeRio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.common.CascadingLoggerInterface;

/**
 * Orders the calculator's stored calculations into groups, each sorted by natural String order.
 */
public class SCalculationSort {

	private CascadingLoggerInterface log;
	
	private List<String> fSortedCalculationList;


	public SCalculationSort(CascadingLoggerInterface logger) {
		this.log = logger.clone(getClass());
		
		fSortedCalculationList = new ArrayList<>();
	}


	/**
	 * Sort the calculations
	 */
	public void sortCalculations() {
		// Cleared first, so repeated calls replace the previous result instead of appending to it.
		fSortedCalculationList.clear();
		/* retrieve all calculations stored previously, it doesn't matter if
		 * they are correct, bugged or have errors */
		SCalculator calculator = SCalculator.getInstance();
		List<String> calculationList = calculator.getCalculationSet();
		/*
		 * divide calculations in 4 categories:
		 * 1- all variables, numeric constants
		 * 2- all variables, string constants
		 * 3- all formulas
		 * 4- all variables, numeric formulas
		 */
		List<String> sortedCalculationList = sortVariableNumericCalculations(
				calculator, calculationList);
		// add sorted list to global list of calculations
		for (String calculation : sortedCalculationList) {
			fSortedCalculationList.add(calculation);
		}
		// Group order is fixed: numeric variables, string variables, plain expressions, then
		// formula variables.
		sortedCalculationList = sortVariableStringCalculations(calculator, 
				calculationList);
		for (String calculation : sortedCalculationList) {
			fSortedCalculationList.add(calculation);
		}
		sortedCalculationList = sortFormulaCalculations(calculator, 
				calculationList);
		for (String calculation : sortedCalculationList) {
			fSortedCalculationList.add(calculation);
		}
		sortedCalculationList = sortVariableFormulaCalculations(calculator, 
				calculationList);
		for (String calculation : sortedCalculationList) {
			fSortedCalculationList.add(calculation);
		}
	}
	
	
	/**
	 * Sort variable number calculations.
	 * Not including string variables. Not including formulas.
	 * 
	 * @param calculator final calculator object with all operations defined
	 * @param calculationList list of all the calculations stored, both valid, 
	 * invalid, errors...
	 * @return List<String> of valid variable - number calculations with
	 * alphabetically sorted variable names
	 */
	public List<String> sortVariableNumericCalculations(
		SCalculator calculator, List<String> calculationList) {
		List<String> sortedCalculationList = new ArrayList<>();
		for (String calculation : calculationList) {
			// discard string variables
			if (calculation.startsWith("s.")) {
				// The "s." check comes before the "=" check, so a string variable never reaches
				// the numeric test, whatever its right side is.
				continue;
			}
			// discard formulas
			if (!calculation.contains("=")) {
				continue;
			}
			// discard numeric formulas
			String[] parts = calculation.split("=");
			// parts[1] is the text between the first and second "=". For "r=2.5" it parses and the
			// entry is kept. For "a=b=3" it is "b" and fails. For "x=" there is no parts[1], and
			// the index error is caught here too, so the entry is dropped.
			try {
				// expect a number
				Double.parseDouble(parts[1]);
			} catch (Exception e) {
				// not a number, discard it
				continue;
			}
			sortedCalculationList.add(calculation);			
		}
		// alphabetical sort of list of variables
		Collections.sort(sortedCalculationList);
		return sortedCalculationList;
	}


	/**
	 * Sort variable strings
	 * 
	 * @param calculator final calculator object with all operations defined
	 * @param calculationList list of all the calculations stored, both valid, 
	 * invalid, errors...
	 * @return List<String> of valid variable - string calculations with
	 * alphabetically sorted variable names
	 */
	private List<String> sortVariableStringCalculations(SCalculator calculator, 
			List<String> calculationList) {
		List<String> sortedCalculationList = new ArrayList<>();
		for (String calculation : calculationList) {
			// discard all numeric calculations
			if (!calculation.startsWith("s.")) {
				continue;
			}
			sortedCalculationList.add(calculation);			
		}
		// alphabetical sort of variable strings
		Collections.sort(sortedCalculationList);
		return sortedCalculationList;
	}


	/**
	 * Sort formulas
	 * 
	 * @param calculator final calculator object with all operations defined
	 * @param calculationList list of all the calculations stored, both valid, 
	 * invalid, errors...
	 * @return List<String> of valid formulas calculations with
	 * alphabetically sorted variable names
	 */
	public List<String> sortFormulaCalculations(SCalculator calculator, 
			List<String> calculationList) {
		List<String> sortedCalculationList = new ArrayList<>();
		for (String calculation : calculationList) {
			/* discard all calculations that are assignations and leave only the
			 * calculations that are purely an expression */
			if (calculation.contains("=")) {
				continue;
			}
			sortedCalculationList.add(calculation);			
		}
		// alphabetical sort
		Collections.sort(sortedCalculationList);
		return sortedCalculationList;
	}


	/**
	 * Sort variable formula calculations.
	 * Not including string variables. Not including numeric variables.
	 * 
	 * @param calculator final calculator object with all operations defined
	 * @param calculationList list of all the calculations stored, both valid, 
	 * invalid, errors...
	 * @return List<String> of valid variable - formula calculations with
	 * alphabetically sorted variable names
	 */
	public List<String> sortVariableFormulaCalculations(
		SCalculator calculator, List<String> calculationList) {
		List<String> sortedCalculationList = new ArrayList<>();
		for (String calculation : calculationList) {
			// discard string variables
			if (calculation.startsWith("s.")) {
				continue;
			}
			// discard formulas
			if (!calculation.contains("=")) {
				continue;
			}
			// discard numeric variables, leaving only formula variables
			String[] parts = calculation.split("=");
			try {
				// a number here means a numeric variable
				Double.parseDouble(parts[1]);
			} catch (Exception e) {
				/* if not possible to retrieve a number, then it is a formula
				 * assignment */
				sortedCalculationList.add(calculation);
			}
		}
		// alphabetical sort of list of formula variables
		Collections.sort(sortedCalculationList);
		return sortedCalculationList;
	}

	
}
