package main.sit;

import java.util.ArrayList;
import java.util.List;

import main.kernal.SCommand;

/**
 * A component holding a list of components, one of which has the focus. The
 * list is each child's parent list; moving past either end wraps around.
 */
public class SComponentList extends SComponent {

	private final List<SComponent> fList = new ArrayList<SComponent>();
	private int fIndex = -1;

	public void add(SComponent component) {
		fList.add(component);
		component.fParentComponentList = this;
		if (fIndex == -1) {
			fIndex = 0;
		}
	}

	public void remove(SComponent component) {
		fList.remove(component);
		if (fIndex >= fList.size()) {
			fIndex = fList.size() - 1;
		}
	}

	public boolean contains(SComponent component) {
		return fList.contains(component);
	}

	/** @return the component with the focus, or null when the list is empty */
	public SComponent get() {
		return fIndex < 0 ? null : fList.get(fIndex);
	}

	public void next() {
		if (fList.size() > 0) {
			fIndex = (fIndex + 1) % fList.size();
		}
	}

	public void previous() {
		if (fList.size() > 0) {
			fIndex = (fIndex - 1 + fList.size()) % fList.size();
		}
	}

	public void resetIndex() {
		fIndex = fList.isEmpty() ? -1 : 0;
	}

	public int getSize() {
		return fList.size();
	}

	public List<SComponent> getList() {
		return new ArrayList<SComponent>(fList);
	}

	/** A list at the root of the hierarchy always has the focus. */
	public boolean setFocus() {
		return true;
	}

	/** Gives the focus to a child, telling the old and new one when notify is set. */
	public boolean setFocusToChild(SComponent child, boolean notify) {
		int index = fList.indexOf(child);
		if (index == -1) {
			return false;
		}
		if (notify && index != fIndex && get() != null) {
			get().onBeforeFocusLost();
		}
		boolean changed = index != fIndex;
		fIndex = index;
		if (notify && changed) {
			child.onAfterFocusGained();
		}
		return true;
	}

	@Override
	public boolean process(SCommand command) {
		SComponent component = get();
		return component != null && component.process(command);
	}

	@Override
	public void infoSwitch() {
		if (get() != null) {
			get().infoSwitch();
		}
	}
}
