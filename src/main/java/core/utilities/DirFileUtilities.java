/*
 * Reads and writes whole files as UTF-8 text and copies files, letting java.nio.file.Files do the
 * work and passing its IOException on to the caller.
 */
package core.utilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Whole-file reading, writing and copying. */
public class DirFileUtilities {

	public static String fileToString(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Creates the file, or truncates an existing one, before writing.
	 */
	public static void stringToFile(String path, String content) throws IOException {
		Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** Copies a file, creating the target's folder. */
	public static void copyFile(File source, File target) throws IOException {
		// Made absolute first, so a bare file name still yields the working folder as its parent
		// instead of null.
		File parent = target.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		// An existing target is overwritten.
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
