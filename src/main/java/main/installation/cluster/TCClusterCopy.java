package main.installation.cluster;

import core.utilities.DirFileUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** File work of the cluster tools: listing, copying, deleting, zipping and unzipping folders. */
public class TCClusterCopy {

	private TCClusterCopy() {
	}

	/** The files under dir, as sorted '/' separated paths relative to root. */
	static List<String> listFiles(File root, File dir) throws IOException {
		File[] children = dir.listFiles();
		if (children == null) {
			throw new NoSuchFileException(dir.getPath());
		}
		List<String> files = new ArrayList<String>();
		for (File child : children) {
			if (child.isDirectory()) {
				files.addAll(listFiles(root, child));
			} else if (child.isFile()) {
				files.add(root.toPath().relativize(child.toPath()).toString().replace(File.separatorChar, '/'));
			}
		}
		Collections.sort(files);
		return files;
	}

	/** Copies the files under source to target, leaving out the excluded folders. */
	static void copyTree(File source, File target, List<File> excluded) throws IOException {
		for (String file : listFiles(source, source)) {
			File from = new File(source, file);
			boolean skip = false;
			for (File folder : excluded) {
				skip |= from.toPath().startsWith(folder.toPath());
			}
			if (!skip) {
				DirFileUtilities.copyFile(from, new File(target, file));
			}
		}
	}

	static void deleteTree(File dir) throws IOException {
		if (!dir.exists()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		Files.delete(dir.toPath());
	}

	/** Writes the cluster folder of root to zipFile, its entries named relative to root. */
	static void zip(File root, String cluster, File zipFile) throws IOException {
		List<String> files = listFiles(root, new File(root, cluster));
		zipFile.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
			for (String file : files) {
				out.putNextEntry(new ZipEntry(file));
				Files.copy(new File(root, file).toPath(), out);
				out.closeEntry();
			}
		}
	}

	/** Unpacks a zip stream under root. */
	static void unzip(InputStream in, File root) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				File file = new File(root, entry.getName());
				file.getParentFile().mkdirs();
				Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
