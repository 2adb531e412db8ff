package main.sit.tasks.ui;

/** The state of a menu item that can be checked. */
public interface SCheckedItemInterface {

	public boolean isChecked();
}
