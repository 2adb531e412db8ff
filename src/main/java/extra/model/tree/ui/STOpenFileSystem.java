package extra.model.tree.ui;

import java.io.File;
import java.util.List;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SMenuItem;
import main.support.SMessageListenerInterface;

/**
 * Task that browses the file system for a file to open (see STFileSystem). Enter on a file, or OK
 * with a file in focus, puts its path in the Selection and showModal returns true.
 */
public final class STOpenFileSystem extends STFileSystem {
	private Selection fSelection;

	public STOpenFileSystem(SInterface sInterface, String caption, String roots, String startFolder,
			Selection selection, List<FileTypesItem> fileTypesList, SMessageListenerInterface messageListener) {
		super(sInterface, caption, roots, startFolder, fileTypesList, messageListener);

		fSelection = selection;

		start();
	}

	@Override
	protected void initialize() {
		setContext("tOpenFileSystem");

		addControl(createFileList());

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK, open the file in focus - end task");
		mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				// A folder in focus is opened instead.
				activateItem();
			}
		});
		setOKCancelMenu(mniOK);
	}

	@Override
	protected void activateFile(File file) {
		fSelection.fSourcePath = file.getAbsolutePath();

		setReturnValue(true);
		close();
	}

	/** The file chosen: its absolute path once showModal has returned true. */
	public static class Selection {
		private String fSourcePath;

		public String getSourcePath() {
			return fSourcePath;
		}
	}
}
