package extra.model.tree.ui;

import java.io.File;
import java.util.List;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCEdit;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.STaskModalLauncher;
import main.sit.tasks.ui.STaskOperation;
import main.support.SMessageListenerInterface;

import speechController.hub.TCTTSHub;

/**
 * Task that chooses where to save a file: a folder, browsed as in STFileSystem, and a file name,
 * suggested by the caller. OK, or Enter in the file name, puts the folder and the name (with the
 * extension of the first file type added when it has none of them) in the Selection and showModal
 * returns true; an existing file is replaced only when the user confirms. Enter on a file of the list
 * takes its name.
 */
public final class STSaveFileSystem extends STFileSystem {
	private Selection fSelection;
	private String fFileName;
	private SCEdit fedFileName;
	private String fTargetPath;

	public STSaveFileSystem(SInterface sInterface, String caption, String roots, String startFolder,
			String fileName, Selection selection, List<FileTypesItem> fileTypesList,
			SMessageListenerInterface messageListener) {
		super(sInterface, caption, roots, startFolder, fileTypesList, messageListener);

		fFileName = (fileName == null) ? "" : fileName;
		fSelection = selection;

		start();
	}

	@Override
	protected void initialize() {
		setContext("tSaveFileSystem");

		addControl(createFileList());

		fedFileName = new SCEdit();
		fedFileName.setCaption("File name");
		fedFileName.setContext("edFileName");
		fedFileName.setText(fFileName);
		addControl(fedFileName);

		SMenuItem mniOK = new SMenuItem();
		mniOK.setCaption("OK, save the file in this folder - end task");
		mniOK.addEventListener(new SEventListenerAdapter(mniOK) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				save();
			}
		});
		setOKCancelMenu(mniOK);
	}

	@Override
	protected void activateFile(File file) {
		fedFileName.setText(file.getName());
		save();
	}

	private void save() {
		String fileName = fedFileName.getText().trim();
		if (getFolder() == null) {
			message("No folder open, open a folder from the list or cancel from the menu");

			return;
		}

		if (fileName.length() == 0) {
			message("File name not specified, type the file name or cancel from the menu");

			return;
		}

		File targetFile = new File(getFolder(), addExtension(fileName));
		fTargetPath = targetFile.getAbsolutePath();
		if (targetFile.exists() == true) {
			new STaskModalLauncher(new TaskOperation());
		} else {
			fSelection.fTargetPath = fTargetPath;

			setReturnValue(true);
			close();
		}
	}

	private class TaskOperation extends STaskOperation {
		@Override
		public void handleTask() {
			String message = "This file already exists, do you want to replace it?";
			boolean confirm = fInterface.getTemplates().confirmMessage(thisTask(), message, false);

			if (confirm == true) {
				fSelection.fTargetPath = fTargetPath;

				setReturnValue(true);
				close();
			} else {
				// Declining keeps the task open so another name or folder can be chosen.
				TCTTSHub.speakAlways("Type another file name or cancel from the menu");
			}
		}
	}

	/** Where to save: the absolute path of the file once showModal has returned true. */
	public static class Selection {
		private String fTargetPath;

		public String getTargetPath() {
			return fTargetPath;
		}
	}
}
