package main.sit.tasks.ui;

import main.sit.SComponent;
import main.sit.tasks.STasksInfo;

/** A control of a task: it sits in the task's control list and speaks itself when it gets the focus. */
public abstract class SControl extends SComponent {

	private String fTipLevel = "all";

	public STask getParentTask() {
		return ((SControlList) fParentComponentList).getParentTask();
	}

	/** "none", "some" or "all": which global tip levels give this control's tip. */
	public String getTipLevel() {
		return fTipLevel;
	}

	public void setTipLevel(String tipLevel) {
		fTipLevel = tipLevel;
	}

	public String getInfoShort() {
		return getCaption();
	}

	@Override
	public void info() {
		STasksInfo.control(this);
	}

	@Override
	public void infoSwitch() {
		info();
		STasksInfo.switchControl(this);
	}

	public void conditionalInfoTip() {
		STasksInfo.conditionalControlTip(this);
	}
}
