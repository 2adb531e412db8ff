/*
 * Framework service through which callers obtain a delayed operation.
 */
package main.services;

import main.kernal.SDelayedOperationInterface;

public interface SFrameworkServiceInterface {

	public SDelayedOperationInterface getNewDelayedOperation();
}
