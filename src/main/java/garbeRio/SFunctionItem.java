/*
 * Wraps a javaluator Function with the argument signature, caption and description that a function
 * selector displays; the name always comes from the wrapped function.
 */
package garbeRio;

import com.fathzer.soft.javaluator.Function;

public class SFunctionItem {
	//class representing single function item for display by STFunctionSelector component
	
	private Function fFunction;
	private String fArgsSignature;
	private String fCaption;
	private String fDescription;
	
	public SFunctionItem(Function function, String argsSignature, String caption, String description){
		fFunction = function;
		fArgsSignature = argsSignature;
		fCaption = caption;
		fDescription = description;
	}
	
	public String getName(){
		return fFunction.getName();
	}
	
	public String getArgsSignature(){
		return fArgsSignature;
	}

	public String getCaption() {
		return fCaption;
	}

	public String getDescription() {
		return fDescription;
	}
	
	/**
	 * True only when the function's minimum and maximum argument counts are both exactly 1. A
	 * function taking 1 to 2 arguments, or exactly 2, gives false.
	 */
	public boolean acceptsSingleArgument(){
		if((fFunction.getMinimumArgumentCount() == 1) && (fFunction.getMaximumArgumentCount() == 1)){
			return true;
		}
		return false;
	}
	
}
