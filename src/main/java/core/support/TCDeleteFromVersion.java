/*
 * Decides what to delete from a record that is kept inside the folder itself. When no error
 * occurs, the record ends up holding this product's version for the application, whether or not
 * anything was deleted. Read, compare and write errors are only logged, so callers carry on with
 * whatever the folder then holds.
 */
package core.support;

import core.common.TCConfigProduct;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * Deletes a settings folder written by a version older than a given one, and
 * records in it the version that writes it now (file version.properties,
 * key: the application name).
 */
public class TCDeleteFromVersion {

	private final CascadingLoggerInterface log;

	public TCDeleteFromVersion(CascadingLoggerInterface logger) {
		log = logger.clone(TCDeleteFromVersion.class);
	}

	public void deleteDirFromVersion(String fromVersion, String dirPath, String applicationName) {
		File dir = new File(dirPath);
		File record = new File(dir, "version.properties");
		Properties versions = new Properties();
		try {
			if (record.exists()) {
				try (InputStream in = new FileInputStream(record)) {
					versions.load(in);
				}
			}
			String writtenBy = versions.getProperty(applicationName);
			// A folder with no entry for this application counts as old. For example, a record of
			// 1.2 against fromVersion 1.3 compares as -1, so the folder goes. A missing folder is
			// never deleted, but it is still created below.
			if (dir.exists() && (writtenBy == null || TCVersion.compare(writtenBy, fromVersion) < 0)) {
				delete(dir);
				// The record lived in the deleted folder, so the entries of other applications are
				// dropped as well, and only this application's entry is written back.
				versions.clear();
				log.info("Settings deleted: " + dirPath);
			}
			dir.mkdirs();
			versions.setProperty(applicationName, TCConfigProduct.getProductVersion());
			try (OutputStream out = new FileOutputStream(record)) {
				versions.store(out, null);
			}
		} catch (IOException | TCVersionException ex) {
			log.error("Error in deleteDirFromVersion method:\n" + ex);
		}
	}

	/**
	 * Works depth first, removing children before their folder, because File.delete does not
	 * remove a folder that still holds entries; failed deletions are ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
