/*
 * Builds a small tcf folder for profile GarbeRio with makeTcf, runs the cluster release tools on
 * it and checks the files they leave behind. The version, inventory, release and archive tools are
 * chained by prepare, each later step reading what an earlier one wrote. The copy tool is run as
 * its own Java process in a work folder. The constants and the static helpers makeTcf, write and
 * versions are package visible, and TCClusterUpdateHandlerTest builds its installation with them.
 */
package main.installation.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.utilities.DirFileUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The release preparation tools on a small installation folder. */
public class TCClusterToolsTest {

	/**
	 * Cluster paths are relative to the tcf root and serve as property keys: BUNDLE is the key in
	 * the version and inventory files, and BUNDLE + ".zip" names its archive on the site.
	 */
	static final String BUNDLE = "profile/GarbeRio/main/bundle";
	static final String JAR = BUNDLE + "/tc-bpt-au-garbeRio.jar";
	static final CascadingLoggerInterface LOG = new SimpleLogger(TCClusterToolsTest.class, 1);

	@Rule
	public TemporaryFolder fTemp = new TemporaryFolder();

	/** A tcf folder: two clusters of profile GarbeRio, and its main data. */
	static String makeTcf(File root, String product) throws IOException {
		// BUNDLE is the only primary cluster and the image folder the only profile cluster;
		// profile/GarbeRio/main/data is in neither list, which is what
		// releaseLeavesOutMainDataUnlessAsked relies on.
		write(root, "cluster/GarbeRio.properties", "product=" + product + "\nmilestone=1\ndate=2015-06-01\nmanual=1.0.0\n"
				+ "primaryClusters=" + BUNDLE + "\nprofileClusters=profile/GarbeRio/main/image\n");
		write(root, JAR, "jar 1");
		write(root, "profile/GarbeRio/main/image/frame.png", "png");
		write(root, "profile/GarbeRio/main/data/sets.txt", "sets");
		return root.getPath();
	}

	/**
	 * Parent folders are made first so that deep cluster paths can be written into an empty root.
	 */
	static void write(File root, String path, String content) throws IOException {
		new File(root, path).getParentFile().mkdirs();
		DirFileUtilities.stringToFile(new File(root, path).getPath(), content);
	}

	/**
	 * Reads the per-cluster version numbers that the version tool writes into the tcf's cluster
	 * folder.
	 */
	static Properties versions(String tcf) throws IOException {
		return TCClusterProperties.load(new File(tcf, "cluster/GarbeRio-version.properties"));
	}

	/** Version, inventory, release and archive tools in a row, as the README orders them. */
	static void prepare(String tcf, File installDir, File archiveDir) {
		// Each tool returns false on failure, so any failing step stops the chain here with the
		// tool it happened in.
		assertTrue(new TCClusterGenerateVersionProperties(tcf, false, false, LOG).generateClusterVersionProperties("GarbeRio"));
		assertTrue(new TCClusterGenerateInventoryProperties(tcf, false, LOG).generateClusterInventoryProperties("GarbeRio"));
		assertTrue(new TCClusterGenerateInstallReleaseDirectory(tcf, LOG).generateInstallReleaseDirectory(tcf, installDir.getPath(), "GarbeRio", false, false));
		// The release tool writes into installDir/GarbeRio/tcf_cluster_release, and that folder,
		// not the tcf, is the archive tool's source.
		String release = new File(installDir, "GarbeRio/tcf_cluster_release").getPath();
		assertTrue(new TCClusterGenerateArchiveStructure(tcf, release, archiveDir.getPath(), false, LOG).generateClusterArchiveStructure("GarbeRio"));
	}

	@Test
	public void versionRaisedOnlyForChangedCluster() throws Exception {
		String tcf = makeTcf(fTemp.getRoot(), "1.0.0");
		TCClusterGenerateVersionProperties generator = new TCClusterGenerateVersionProperties(tcf, false, false, LOG);
		// The second run on unchanged files must not raise the version: the bundle goes 1, stays
		// 1, and becomes 2 only after the jar's content changes from "jar 1" to "jar 2", while the
		// untouched image stays at 1.
		assertTrue(generator.generateClusterVersionProperties("GarbeRio"));
		assertTrue(generator.generateClusterVersionProperties("GarbeRio"));
		assertEquals("1", versions(tcf).getProperty(BUNDLE));
		write(fTemp.getRoot(), JAR, "jar 2");
		assertTrue(generator.generateClusterVersionProperties("GarbeRio"));
		assertEquals("2", versions(tcf).getProperty(BUNDLE));
		assertEquals("1", versions(tcf).getProperty("profile/GarbeRio/main/image"));
	}

	@Test
	public void inventoryListsClustersAndFiles() throws Exception {
		String tcf = makeTcf(fTemp.getRoot(), "1.0.0");
		assertTrue(new TCClusterGenerateInventoryProperties(tcf, false, LOG).generateClusterInventoryProperties("GarbeRio"));
		// The "clusters" key lists primary clusters before profile clusters, comma separated, and
		// each cluster key maps to its files, here the single jar.
		Properties inventory = TCClusterProperties.load(new File(tcf, "cluster/GarbeRio-inventory.properties"));
		assertEquals(BUNDLE + ",profile/GarbeRio/main/image", inventory.getProperty("clusters"));
		assertEquals(JAR, inventory.getProperty(BUNDLE));
	}

	@Test
	public void releaseLeavesOutMainDataUnlessAsked() throws Exception {
		File install = fTemp.newFolder("install");
		String tcf = makeTcf(fTemp.newFolder("tcf"), "1.0.0");
		prepare(tcf, install, fTemp.newFolder("site"));
		File release = new File(install, "GarbeRio/tcf_cluster_release");
		assertTrue(new File(release, JAR).isFile());
		assertTrue(new File(release, "cluster/GarbeRio-version.properties").isFile());
		// With the first boolean false the main data is left out; rerunning with it true adds
		// sets.txt to the same release folder.
		assertFalse(new File(release, "profile/GarbeRio/main/data").exists());
		assertTrue(new TCClusterGenerateInstallReleaseDirectory(tcf, LOG).generateInstallReleaseDirectory(tcf, install.getPath(), "GarbeRio", true, false));
		assertTrue(new File(release, "profile/GarbeRio/main/data/sets.txt").isFile());
	}

	@Test
	public void archiveHoldsOneZipPerClusterAndTheProperties() throws Exception {
		File site = fTemp.newFolder("site");
		prepare(makeTcf(fTemp.newFolder("tcf"), "1.0.0"), fTemp.newFolder("install"), site);
		try (ZipFile zip = new ZipFile(new File(site, BUNDLE + ".zip"))) {
			// The bundle archive holds exactly one entry, the jar, named by its full path from the
			// tcf root so it unpacks in place.
			assertEquals(1, zip.size());
			assertTrue(zip.getEntry(JAR) != null);
		}
		assertTrue(new File(site, "profile/GarbeRio/main/image.zip").isFile());
		assertEquals("1", TCClusterProperties.load(new File(site, "GarbeRio-version.properties")).getProperty(BUNDLE));
		assertTrue(new File(site, "GarbeRio-inventory.properties").isFile());
	}

	@Test
	public void missingTcfFolderFails() {
		// A folder that does not exist under the temp root: every tool must report false rather
		// than throw.
		String tcf = new File(fTemp.getRoot(), "C:/TC/tcf").getPath();
		String install = fTemp.getRoot().getPath();
		assertFalse(new TCClusterGenerateVersionProperties(tcf, false, false, LOG).generateClusterVersionProperties("GarbeRio"));
		assertFalse(new TCClusterGenerateInventoryProperties(tcf, false, LOG).generateClusterInventoryProperties("GarbeRio"));
		assertFalse(new TCClusterGenerateInstallReleaseDirectory(tcf, LOG).generateInstallReleaseDirectory(tcf, install, "GarbeRio", false, false));
		assertFalse(new TCClusterGenerateArchiveStructure(tcf, install, install, false, LOG).generateClusterArchiveStructure("GarbeRio"));
	}

	/** The copy tool, run in a folder holding C:/TC/tcf as the README says. */
	@Test
	public void copyToolCopiesBundleIntoMultiProfile() throws Exception {
		File work = fTemp.getRoot();
		// The tcf is made at the relative path C:/TC/tcf under the work folder, which is the child
		// process's working directory.
		makeTcf(new File(work, "C:/TC/tcf"), "1.0.0");
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + "/bin/java");
		command.add("-cp");
		// The child JVM gets this JVM's class path so the tool's class and the classes it uses
		// load.
		command.add(System.getProperty("java.class.path"));
		command.add("product.preparation.TCCopyStandaloneBundlesToMulti");
		Process process = new ProcessBuilder(command).directory(work).redirectErrorStream(true).start();
		// Standard error is merged into the output, which is read to the end before waitFor so a
		// full pipe cannot block the child.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, process.waitFor());
		assertTrue(output, output.contains("Complete success"));
		assertEquals("jar 1", DirFileUtilities.fileToString(new File(work, "C:/TC/tcf/profile/MediaSuite/app/garbeRio/bundle/tc-bpt-au-garbeRio.jar").getPath()));
	}
}
