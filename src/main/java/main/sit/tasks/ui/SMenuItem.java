package main.sit.tasks.ui;

import core.TCOperationInterface;

import main.hub.SDelayedOperationHub;
import main.hub.STTSControlHub;
import main.sit.SComponent;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.STasksInfo;
import main.support.SBeep;

import speechController.hub.TCTTSHub;

public class SMenuItem extends SComponent {
    // Child menu list
    private SMenuList fChildMenuList;
    private SMenuListDynamicInterface fChildMenuListDynamic;
    private TCOperationInterface fInfoOperation;

    // Checked
    private SCheckedItemInterface fCheckedItem = null;

    // Constructor
    public SMenuItem() {
        super();
        setType("Menu Item");
        fInfoOperation = new InfoOperation();
    }

    // Get child menu list
    public SMenuList getChildMenuList() {
        // If child menu list is null and dynamic child menu list is not null
        if ((fChildMenuList == null) && (fChildMenuListDynamic != null)) {
            // Set child menu list to menu list from dynamic version
            setChildMenuList(fChildMenuListDynamic.getMenuList());
        }
        return fChildMenuList;
    }

    // Set child menu list
    public void setChildMenuList(SMenuList childMenuList) {
        fChildMenuList = childMenuList;
        childMenuList.setParentMenuItem(this);
    }

    // Get dynamic menu list
    public SMenuListDynamicInterface getChildMenuListDynamic() {
        return fChildMenuListDynamic;
    }

    // Set dynamic menu list
    public void setChildMenuListDynamic(SMenuListDynamicInterface childMenuListDynamic) {
        fChildMenuListDynamic = childMenuListDynamic;
    }

    // Set checked item
    public void setCheckedItem(SCheckedItemInterface checkedItem) {
        fCheckedItem = checkedItem;
    }

    // Override info
    public void info() {
        // Perform a delayed info operation
        SDelayedOperationHub.action(50, fInfoOperation, '\u0001', '\u0001', "internal", true);
    }

    // Get parent list
    public SMenuList getParentMenuList() {
        // Return parent menu list
        return (SMenuList) fParentComponentList;
    }

    // Override on activate
    public void onActivate(SKeyEvent keyEvent) {
        // If there is no child menu list and there is no child menu list to create
        if ((getChildMenuListDynamic() == null) && (getChildMenuList() == null)) {
            // Super
            super.onActivate(keyEvent);

            // Set handled marker
            fHandledMarker = STasksConstants.ACTIVATE;

            // Get parent menu list from base
            SMenuList parentMenuList = (SMenuList) fParentComponentList;

            // If menu has a parent list
            if (parentMenuList != null) {
                // If menu list has a parent task
                if (parentMenuList.getParentTask() != null) {
                    // Leave menu, return to task or application
                    // Is the menu is modal (or system global), leave once; if it is in an application, then return also.

                    // If parent task is modal
                    if (parentMenuList.getParentTask().isModal()) {
                        // Leave menu once
                        parentMenuList.getParentTask().leaveMenu(true);
                    } else {
                        // Get current task
                        STask task = parentMenuList.getParentTask().getInterface().getCurrentTask();

                        // If current task exists
                        if (task != null) {
                            // Leave menu once
                            task.leaveMenu(true);
                        } else {
                            // Safety, still going with what was given
                            parentMenuList.getParentTask().leaveMenu(true);
                        }
                    }
                }
            }
        } else {
            // Beep
            SBeep.beep();

            // Sub menu select failure
            STasksInfo.subMenuSelectError();
        }
    }

    // Override info switch
    public void infoSwitch() {
    }

    // Operation class
    private class InfoOperation implements TCOperationInterface {
        public boolean action() {
            // Set speak allowed
            TCTTSHub.setSpeak(true);

            // Output menu item info
            STasksInfo.menuItem(SMenuItem.this);

            // Set last message flag
            STTSControlHub.setLastMessage(getCaption());

            // If item is checkable
            if (fCheckedItem != null) {
                // Add speech
                if (fCheckedItem.isChecked()) {
                    TCTTSHub.speak("Checked");
                } else {
                    TCTTSHub.speak("Unchecked");
                }
            }

            // Return true; action completed
            return true;
        }
    }
}
