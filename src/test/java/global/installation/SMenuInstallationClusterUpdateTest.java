package global.installation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

import testsupport.Program;
import testsupport.Spoken;

/**
 * Check for update with a newer version that the cluster archives bring: the
 * installation is updated in place and the program shuts down.
 */
public class SMenuInstallationClusterUpdateTest {

	private static final String CLUSTERS = "SpeakOn/GarbeRio/public/cluster/";
	private static final String BUNDLE = "profile/GarbeRio/main/bundle";

	@Rule
	public TemporaryFolder fTemp = new TemporaryFolder();

	private static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	/** The site's cluster folder as the release tools write it for release 1.1.0, where only the bundle changed. */
	private static void clusters() throws IOException {
		Site.version("1.1.0", false);
		String definition = "product=1.1.0\nmilestone=2\ndate=2015-09-01\nmanual=1.0.0\n"
				+ "primaryClusters=" + BUNDLE + ",profile/GarbeRio/main/image\nprofileClusters=\n";
		Site.write(CLUSTERS + "GarbeRio.properties", definition);
		Site.write(CLUSTERS + "GarbeRio-version.properties", BUNDLE + "=2\n" + BUNDLE + ".checksum=b2\n"
				+ "profile/GarbeRio/main/image=1\nprofile/GarbeRio/main/image.checksum=i1\n");
		Site.write(CLUSTERS + "GarbeRio-inventory.properties", "clusters=" + BUNDLE + ",profile/GarbeRio/main/image\n"
				+ BUNDLE + "=" + BUNDLE + "/tc-bpt-au-garbeRio.jar\nprofile/GarbeRio/main/image=profile/GarbeRio/main/image/frame.png\n");
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(zip)) {
			out.putNextEntry(new ZipEntry(BUNDLE + "/tc-bpt-au-garbeRio.jar"));
			out.write("jar 2".getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		Site.write(CLUSTERS + BUNDLE + ".zip", zip.toByteArray());
	}

	/** A copy of the shipped installation at release 1.0.0 with its clusters at version 1. */
	private File installation() throws IOException {
		File tcf = fTemp.newFolder("tcf");
		Path source = new File("tcf").toPath();
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = tcf.toPath().resolve(source.relativize(path).toString());
				if (!Files.isDirectory(path)) {
					Files.createDirectories(target.getParent());
					Files.copy(path, target);
				}
			}
		}
		Files.write(new File(tcf, "cluster/GarbeRio-version.properties").toPath(),
				(BUNDLE + "=1\nprofile/GarbeRio/main/image=1\n").getBytes(StandardCharsets.UTF_8));
		return tcf;
	}

	@Test
	public void newerClustersAreInstalledAndTheProgramShutsDown() throws Exception {
		System.setProperty("tc.clustersPrimaryUpdate", "true");
		System.setProperty("tc.clustersProfileUpdate", "true");
		Site.prepare(fTemp.newFolder("site"));
		clusters();
		Site.start();
		try {
			Program.start();
			// The update unpacks into the installation (user.dir): a copy, so the shipped tcf stays as it is
			File tcf = installation();
			System.setProperty("user.dir", tcf.getPath());

			SMenuInstallationTest.mainMenuItem("Check for update");
			Program.say('^', "Version 1 point 1 point 0 of Speak On Calc Pad is available, you have version 1 point 0 point 0");
			Spoken.waitFor("This update is handled by Speak On Calc Pad without the need for a Windows installer\\..*");
			Spoken.waitFor("No Button");
			Program.say('*', "Yes Button");
			Program.say('^', "Update completed successfully \\. Speak On Calc Pad will shutdown, Start it again to complete the installation");
			Program.fFramework.waitForStop(10000);
			assertEquals(Bundle.RESOLVED, Program.fFramework.getState());
			Program.fLauncher.stop();

			// Only the changed cluster came from the site (the image archive is not there), and the update is recorded
			assertEquals("jar 2", new String(Files.readAllBytes(new File(tcf, BUNDLE + "/tc-bpt-au-garbeRio.jar").toPath()), StandardCharsets.UTF_8));
			assertEquals("2", load(new File(tcf, "cluster/GarbeRio-version.properties")).getProperty(BUNDLE));
			assertEquals("1.1.0", load(new File(tcf, "cluster/GarbeRio.properties")).getProperty("product"));
		} finally {
			Site.stop();
		}
	}
}
