/*
 * Checks which settings versions, under product version 1.1.0, keep a saved properties file when
 * deletion runs with threshold 1.0.0.
 */
package core.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.common.TCConfigProduct;

import java.io.File;
import java.nio.file.Files;

import log.common.SimpleLogger;

import org.junit.Test;

/** Settings written by an older version than the one given are deleted at the start; newer ones stay. */
public class TCDeleteFromVersionTest {

	/**
	 * Builds a fresh settings folder holding one properties file and, unless writtenBy is null, a
	 * version record for GarbeRio, then runs the deletion and reports whether the file survived.
	 */
	private static boolean settingsKept(String writtenBy) throws Exception {
		File settings = new File(Files.createTempDirectory("sh").toFile(), "sh");
		settings.mkdirs();
		File setting = new File(settings, "tc-bpt-au-garbeRio.properties");
		Files.write(setting.toPath(), "calculator.mode=Scientific\n".getBytes());
		if (writtenBy != null) {
			Files.write(new File(settings, "version.properties").toPath(), ("GarbeRio=" + writtenBy + "\n").getBytes());
		}
		new TCDeleteFromVersion(new SimpleLogger(TCDeleteFromVersionTest.class, 1)).deleteDirFromVersion("1.0.0", settings.getPath(), "GarbeRio");
		return setting.exists();
	}

	@Test
	public void settingsOfOlderOrUnknownVersionsAreDeleted() throws Exception {
		TCConfigProduct.setProductVersion("1.1.0");
		// 1.0.0 and 1.0.10 keep the file; 0.9.5 and a missing version record delete it.
		assertTrue(settingsKept("1.0.0"));
		assertTrue(settingsKept("1.0.10"));
		assertFalse(settingsKept("0.9.5"));
		assertFalse(settingsKept(null));
	}
}
