package main.sit.tasks.ui;

import main.sit.SComponentList;

/** A list of menu items of a task; a sub menu list knows the item that opens it. */
public class SMenuList extends SComponentList {

	private STask fParentTask;
	private SMenuItem fParentMenuItem;

	public SMenuList(STask parentTask) {
		super();
		setType("Menu");
		fParentTask = parentTask;
	}

	public STask getParentTask() {
		return fParentTask;
	}

	public SMenuItem getParentMenuItem() {
		return fParentMenuItem;
	}

	public void setParentMenuItem(SMenuItem parentMenuItem) {
		fParentMenuItem = parentMenuItem;
	}
}
