package main.sit;

import main.kernal.SEventObject;

/**
 * The event listener of a component, doing nothing until a subclass overrides
 * a method. An overridden activate marks the command as handled (the component
 * sets its marker before calling it); the default one and the others let
 * processing go on.
 */
public class SEventListenerAdapter {

	protected SComponent fComponent;

	public SEventListenerAdapter(SComponent component) {
		fComponent = component;
	}

	public void activate(SKeyEvent keyEvent) {
		fComponent.setHandledMarker('\u0001');
	}

	public void keyBefore(SKeyEvent keyEvent) {
	}

	public void keyAfter(SKeyEvent keyEvent) {
	}

	public void internalBefore(SInternalEvent internalEvent) {
	}

	public void internalAfter(SInternalEvent internalEvent) {
	}

	public void afterFocusGained(SEventObject eventObject) {
	}

	public void beforeFocusLost(SEventObject eventObject) {
	}
}
