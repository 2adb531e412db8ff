/*
 * Checks that a cluster update through TCClusterUpdateHandler leaves the installation alone when
 * the only raised cluster is left out. The installation is built with TCClusterToolsTest's helpers
 * at product 1.0.0 with both clusters at version 1; the site is a plain folder reached by a file:
 * URL. user.dir, the profile and the remote cluster URL point the handler at both folders.
 */
package main.installation.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import core.common.TCConfigProduct;

import java.io.File;

import main.common.TCExtendedConfigProduct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The cluster update of an installation (newer clusters installed through the program's menu: SMenuInstallationClusterUpdateTest). */
public class TCClusterUpdateHandlerTest {

	@Rule
	public TemporaryFolder fTemp = new TemporaryFolder();

	@Test
	public void leftOutNewerClusterKeepsTheProductVersion() throws Exception {
		// Installation at 1.0.0; the site's 1.1.0 raised the bundle, a primary cluster, and only profile clusters are updated
		File install = fTemp.newFolder("install");
		File site = fTemp.newFolder("site");
		TCClusterToolsTest.makeTcf(install, "1.0.0");
		TCClusterToolsTest.write(install, "cluster/GarbeRio-version.properties", TCClusterToolsTest.BUNDLE + "=1\nprofile/GarbeRio/main/image=1\n");
		TCClusterToolsTest.write(site, "GarbeRio.properties", "product=1.1.0\nprimaryClusters=" + TCClusterToolsTest.BUNDLE + "\nprofileClusters=profile/GarbeRio/main/image\n");
		// On the site only the bundle moves, from 1 to 2; the image stays at 1.
		TCClusterToolsTest.write(site, "GarbeRio-version.properties", TCClusterToolsTest.BUNDLE + "=2\nprofile/GarbeRio/main/image=1\n");
		TCClusterToolsTest.write(site, "GarbeRio-inventory.properties", "clusters=" + TCClusterToolsTest.BUNDLE + ",profile/GarbeRio/main/image\n");
		String userDir = System.getProperty("user.dir");
		try {
			// user.dir is put back in the finally block so later tests in the same JVM see the
			// original working folder.
			System.setProperty("user.dir", install.getPath());
			TCConfigProduct.setTCProfile("GarbeRio");
			TCExtendedConfigProduct.setRemoteClusterURL("file:" + site.getPath());
			TCClusterUpdateHandler handler = new TCClusterUpdateHandler(TCClusterToolsTest.LOG);
			assertTrue(handler.updateProfileUsedClusters(false));
			assertTrue(handler.markUpdateRequired());
		} finally {
			System.setProperty("user.dir", userDir);
		}
		// The bundle stays at version 1, and with the newer cluster left out the recorded product
		// is not raised to 1.1.0.
		assertEquals("1", TCClusterToolsTest.versions(install.getPath()).getProperty(TCClusterToolsTest.BUNDLE));
		assertEquals("1.0.0", TCClusterProperties.load(new File(install, "cluster/GarbeRio.properties")).getProperty("product"));
	}
}
