package main.sit.tasks.ui;

/** A control that carries a menu list, such as the help menu. */
public class SCMenuControl extends SControl {

	private SMenuList fMenuList;

	public SCMenuControl() {
		super();
		setType("Menu");
	}

	public SMenuList getMenuList() {
		return fMenuList;
	}

	public void setMenuList(SMenuList menuList) {
		fMenuList = menuList;
	}
}
