package main.installation.cluster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import core.common.TCConfigProduct;
import core.utilities.DirFileUtilities;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import main.common.TCExtendedConfigProduct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An installation brought up to date from an archive folder served on loopback. */
public class TCClusterUpdateHandlerTest {

	@Rule
	public TemporaryFolder fTemp = new TemporaryFolder();

	@Test
	public void changedClusterComesFromServedArchive() throws Exception {
		// Installation at release 1.0.0, site at 1.1.0 where only the bundle changed
		File tcf = fTemp.newFolder("tcf");
		File site = fTemp.newFolder("site");
		File install = fTemp.newFolder("install");
		TCClusterToolsTest.makeTcf(tcf, "1.0.0");
		TCClusterToolsTest.prepare(tcf.getPath(), fTemp.newFolder("release1"), fTemp.newFolder("site1"));
		TCClusterCopy.copyTree(tcf, install, Collections.<File>emptyList());
		TCClusterToolsTest.makeTcf(tcf, "1.1.0");
		TCClusterToolsTest.write(tcf, TCClusterToolsTest.JAR, "jar 2");
		TCClusterToolsTest.prepare(tcf.getPath(), fTemp.newFolder("release2"), new File(site, "cluster"));

		List<String> requested = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requested.add(exchange.getRequestURI().getPath());
			File file = new File(site, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String userDir = System.getProperty("user.dir");
		try {
			System.setProperty("user.dir", install.getPath());
			TCConfigProduct.setTCProfile("GarbeRio");
			TCExtendedConfigProduct.setRemoteClusterURL("http://127.0.0.1:" + server.getAddress().getPort() + "/cluster");
			TCClusterUpdateHandler handler = new TCClusterUpdateHandler(TCClusterToolsTest.LOG);
			assertTrue(handler.updatePrimaryClusters(false));
			assertTrue(handler.updateProfileUsedClusters(false));
			assertTrue(handler.markUpdateRequired());
		} finally {
			System.setProperty("user.dir", userDir);
			server.stop(0);
		}
		assertEquals("jar 2", DirFileUtilities.fileToString(new File(install, TCClusterToolsTest.JAR).getPath()));
		assertFalse(requested.contains("/cluster/profile/GarbeRio/main/image.zip"));
		assertEquals("2", TCClusterToolsTest.versions(install.getPath()).getProperty(TCClusterToolsTest.BUNDLE));
		assertEquals("1.1.0", TCClusterProperties.getInstance(install.getPath(), install.getPath() + "/cluster", TCClusterToolsTest.LOG)
				.getProductProperties("GarbeRio", true).getProperty("product"));
	}

	@Test
	public void leftOutNewerClusterKeepsTheProductVersion() throws Exception {
		// Installation at 1.0.0; the site's 1.1.0 raised the bundle, a primary cluster, and only profile clusters are updated
		File install = fTemp.newFolder("install");
		File site = fTemp.newFolder("site");
		TCClusterToolsTest.makeTcf(install, "1.0.0");
		TCClusterToolsTest.write(install, "cluster/GarbeRio-version.properties", TCClusterToolsTest.BUNDLE + "=1\nprofile/GarbeRio/main/image=1\n");
		TCClusterToolsTest.write(site, "GarbeRio.properties", "product=1.1.0\nprimaryClusters=" + TCClusterToolsTest.BUNDLE + "\nprofileClusters=profile/GarbeRio/main/image\n");
		TCClusterToolsTest.write(site, "GarbeRio-version.properties", TCClusterToolsTest.BUNDLE + "=2\nprofile/GarbeRio/main/image=1\n");
		TCClusterToolsTest.write(site, "GarbeRio-inventory.properties", "clusters=" + TCClusterToolsTest.BUNDLE + ",profile/GarbeRio/main/image\n");
		String userDir = System.getProperty("user.dir");
		try {
			System.setProperty("user.dir", install.getPath());
			TCConfigProduct.setTCProfile("GarbeRio");
			TCExtendedConfigProduct.setRemoteClusterURL("file:" + site.getPath());
			TCClusterUpdateHandler handler = new TCClusterUpdateHandler(TCClusterToolsTest.LOG);
			assertTrue(handler.updateProfileUsedClusters(false));
			assertTrue(handler.markUpdateRequired());
		} finally {
			System.setProperty("user.dir", userDir);
		}
		assertEquals("1", TCClusterToolsTest.versions(install.getPath()).getProperty(TCClusterToolsTest.BUNDLE));
		assertEquals("1.0.0", TCClusterProperties.load(new File(install, "cluster/GarbeRio.properties")).getProperty("product"));
	}
}
