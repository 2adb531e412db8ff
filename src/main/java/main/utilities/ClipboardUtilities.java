/*
 * Writes and reads plain text on the system clipboard, fetching the clipboard from the default
 * toolkit on each call.
 */
package main.utilities;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/** Text on the system clipboard. */
public class ClipboardUtilities {

	private Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	public void setContent(String content) {
		StringSelection selection = new StringSelection(content);
		clipboard().setContents(selection, selection);
	}

	public String getContent() throws ClipboardUtilitiesException {
		try {
			return (String) clipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception ex) {
			// Any failure while reading, including a result that is not a String, is wrapped in
			// the clipboard exception.
			throw new ClipboardUtilitiesException(ex);
		}
	}
}
