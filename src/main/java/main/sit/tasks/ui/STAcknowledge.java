package main.sit.tasks.ui;

import main.sit.tasks.app.SInterface;

/** The acknowledge dialog, whose key help is the framework's own (as the confirm dialog's). */
public abstract class STAcknowledge extends STask {

	public STAcknowledge(SInterface sInterface) {
		super(sInterface);
	}
}
