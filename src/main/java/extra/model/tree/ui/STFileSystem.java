package extra.model.tree.ui;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.STasksConstants;
import main.sit.tasks.app.SInterface;
import main.sit.tasks.ui.SCList;
import main.sit.tasks.ui.SMenu;
import main.sit.tasks.ui.SMenuItem;
import main.sit.tasks.ui.SMenuList;
import main.sit.tasks.ui.STask;
import main.support.SBeep;
import main.support.SMessageListenerInterface;

import speechController.hub.TCTTSHub;

/**
 * Base of the file system tasks: a list of the folders, then the files of the file types, of one
 * folder, or of the file system roots. Enter or Right on a folder opens it, Left or Backspace goes to
 * the parent folder, Enter on a file is left to the task (activateFile).
 */
public abstract class STFileSystem extends STask {
	private String fRoots;
	private File fFolder; // null while the list shows the roots
	private List<FileTypesItem> fFileTypesList;
	private SMessageListenerInterface fMessageListener;
	private SCList flstFiles;

	/**
	 * The task is not started here: a task calls start() once its own fields are set.
	 * @param roots "allRoots" for the roots of the file system, else the one folder to browse under
	 * @param startFolder the folder shown first; null, or no folder, starts at the roots
	 * @param messageListener gets a copy of each message the task speaks (empty folder, errors)
	 */
	protected STFileSystem(SInterface sInterface, String caption, String roots, String startFolder,
			List<FileTypesItem> fileTypesList, SMessageListenerInterface messageListener) {
		super(sInterface);

		// Heard when it opens even if the caller has just turned speech off, as the export's first stage does on OK.
		TCTTSHub.setSpeak(true);
		setCaption(caption);
		fRoots = roots;
		if ((startFolder != null) && new File(startFolder).isDirectory()) {
			fFolder = new File(startFolder).toPath().toAbsolutePath().normalize().toFile();
		}
		fFileTypesList = fileTypesList;
		fMessageListener = messageListener;

		StringBuilder sb = new StringBuilder();
		for (FileTypesItem fileType : getFileTypesList()) {
			sb.append(sb.length() == 0 ? "Files of type " : ", ").append(fileType.fCaption);
		}
		setInformation(sb.length() == 0 ? "All files" : sb.toString());
	}

	/** Enter on a file of the list, or OK with a file in focus. */
	protected abstract void activateFile(File file);

	/** The folder the list shows; null for the roots. */
	protected File getFolder() {
		return fFolder;
	}

	/** Creates the list, showing the start folder, for initialize() to add. */
	protected SCList createFileList() {
		flstFiles = new SCList();
		flstFiles.setContext("lstFiles");
		flstFiles.setListEmptyMessage("Folder empty");
		flstFiles.addEventListener(new SEventListenerAdapter(flstFiles) {
			@Override
			public void activate(final SKeyEvent keyEvent) {
				activateItem();
			}

			@Override
			public void keyBefore(final SKeyEvent keyEvent) {
				if (null == keyEvent) { return; }

				// Taken before the list, whose Right and Left change the navigation step.
				if (keyEvent.function == STasksConstants.RIGHT_ARROW) {
					openFolder();
				} else if ((keyEvent.function == STasksConstants.LEFT_ARROW) || (keyEvent.function == STasksConstants.BACK_SPACE)) {
					openParent();
				} else {
					return;
				}
				fComponent.setHandledMarker(keyEvent.function);
			}
		});

		if (loadFolder(fFolder, null) == false) {
			loadFolder(null, null);
		}

		return flstFiles;
	}

	/** A folder in focus is opened, a file in focus goes to activateFile. */
	protected void activateItem() {
		File item = (File) flstFiles.getItemObject();
		if (item == null) {
			message("Folder empty, choose another folder or cancel from the menu");
		} else if (item.isDirectory() == true) {
			changeFolder(item, null);
		} else {
			activateFile(item);
		}
	}

	private void openFolder() {
		File item = (File) flstFiles.getItemObject();
		if ((item == null) || (item.isDirectory() == false)) {
			SBeep.beep();
			message(item == null ? "Folder empty" : "Not a folder");

			return;
		}

		changeFolder(item, null);
	}

	private void openParent() {
		if (fFolder == null) {
			SBeep.beep();
			message("Top of the file system");

			return;
		}

		File parent = fFolder.getParentFile();
		if (Arrays.asList(getRoots()).contains(fFolder) == true) {
			parent = null;
		}

		// The folder left keeps the focus in its parent.
		changeFolder(parent, fFolder);
	}

	private void changeFolder(File folder, File focus) {
		if (loadFolder(folder, focus) == false) { return; }

		TCTTSHub.speak(folder == null ? "File system roots" : "Folder " + getName(folder));
		if (flstFiles.getSize() == 0) {
			message("Folder empty");
		} else {
			flstFiles.infoItem(false);
		}
	}

	/** Lists the folders, then the files of the file types, of the folder; null lists the roots. */
	private boolean loadFolder(File folder, File focus) {
		File[] files = (folder == null) ? getRoots() : folder.listFiles();
		if (files == null) {
			SBeep.beep();
			message("Error reading folder " + getName(folder));

			return false;
		}

		fFolder = folder;
		flstFiles.setCaption(folder == null ? "File system roots" : "Folder " + folder.getPath());
		flstFiles.clear();

		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return getName(a).compareToIgnoreCase(getName(b));
			}
		});
		for (File file : files) {
			if ((file.isDirectory() == true) && ((folder == null) || (file.isHidden() == false))) {
				flstFiles.add(getName(file) + " folder", file);
			}
		}
		for (File file : files) {
			if ((file.isFile() == true) && (file.isHidden() == false) && (isFileOfType(file.getName()) == true)) {
				flstFiles.add(file.getName(), file);
			}
		}

		for (int index = 0; index < flstFiles.getSize(); index++) {
			flstFiles.setIndex(index);
			if (flstFiles.getItemObject().equals(focus)) { return true; }
		}
		flstFiles.resetIndex();

		return true;
	}

	private File[] getRoots() {
		return "allRoots".equals(fRoots) ? File.listRoots() : new File[] { new File(fRoots).getAbsoluteFile() };
	}

	private static String getName(File file) {
		return file.getName().length() == 0 ? file.getPath() : file.getName();
	}

	private List<FileTypesItem> getFileTypesList() {
		return (fFileTypesList == null) ? Collections.<FileTypesItem>emptyList() : fFileTypesList;
	}

	private boolean isFileOfType(String fileName) {
		for (FileTypesItem fileType : getFileTypesList()) {
			if (fileName.toLowerCase().endsWith("." + fileType.fExtension.toLowerCase())) { return true; }
		}

		return getFileTypesList().isEmpty();
	}

	/** The file name, with the extension of the first file type added if it has none of them. */
	protected String addExtension(String fileName) {
		if (isFileOfType(fileName) == true) { return fileName; }

		return fileName + "." + getFileTypesList().get(0).fExtension;
	}

	/** Spoken, and handed to the caller's message listener. */
	protected void message(String text) {
		TCTTSHub.speakAlways(text);

		if (fMessageListener != null) {
			fMessageListener.message(text);
		}
	}

	/** A file type the list shows: its caption, and its extension with or without the dot. */
	public static class FileTypesItem {
		private String fCaption;
		private String fExtension;

		public FileTypesItem(String caption, String extension) {
			fCaption = caption;
			fExtension = extension.replaceAll("^\\.", "");
		}
	}

	/** The task's menu: the OK item, then Cancel; Enter and Escape fall back to them. */
	protected void setOKCancelMenu(SMenuItem mniOK) {
		SMenuList mnlCustom = new SMenuList(this);
		mnlCustom.add(mniOK);

		SMenuItem mniCancel = new SMenuItem();
		mniCancel.setCaption("Cancel - end task");
		mniCancel.addEventListener(new SEventListenerAdapter(mniCancel) {
			@Override
			public void activate(final SKeyEvent sKeyEvent) {
				setReturnValue(false);
				close();
			}
		});
		mnlCustom.add(mniCancel);

		SMenu menu = new SMenu(fInterface, this, SMenu.ExitType.CUSTOM);
		menu.setCustomExitMenuList(mnlCustom);
		menu.setInitialIndexOffsetFromEnd(-1);

		setMenu(menu);

		registerDefaultEscapeComponent(mniCancel);
		registerDefaultActivateComponent(mniOK);
	}
}
