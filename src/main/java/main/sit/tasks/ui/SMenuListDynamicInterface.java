package main.sit.tasks.ui;

/** Builds a sub menu list when it is first needed. */
public interface SMenuListDynamicInterface {

	public SMenuList getMenuList();
}
