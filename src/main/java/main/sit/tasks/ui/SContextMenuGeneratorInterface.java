package main.sit.tasks.ui;

/** An application that builds the menu lists of its tasks. */
public interface SContextMenuGeneratorInterface {

	public SMenuList getGlobalSettingsContextMenuList(STask task);

	public SMenuList getGlobalHelpContextMenuList(STask task);

	public SMenuList getApplicationSettingsContextMenuList(STask task);

	public SMenuList getMediaGroupContextMenuList(String mediaGroupIdentifier, SControl control, String sourceType);

	public boolean isGlobalMenuRequired();
}
