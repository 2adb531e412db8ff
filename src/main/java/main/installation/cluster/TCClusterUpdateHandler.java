package main.installation.cluster;

import core.common.TCConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import log.common.CascadingLoggerInterface;
import main.common.TCExtendedConfigProduct;
import main.support.SRemoteCopy;

/**
 * Updates the installation (user.dir) from the cluster folder of the product web site
 * (TCExtendedConfigProduct.getRemoteClusterURL()), which holds what TCClusterGenerateArchiveStructure
 * writes. Newer clusters are unpacked straight into the installation; markUpdateRequired then
 * records their versions and the new definition, which the program reads at its next start.
 */
public class TCClusterUpdateHandler {

	private final CascadingLoggerInterface log;
	private final String fTcfDir;
	private final String fClusterDir;
	private final String fProfile;
	private final Properties fInstalledVersions = new Properties();		// versions unpacked so far
	private Properties fRemoteDefinition = null;
	private Properties fRemoteVersions = null;

	public TCClusterUpdateHandler(CascadingLoggerInterface log) {
		this.log = log.clone(TCClusterUpdateHandler.class);
		fTcfDir = TCConfig.getSystemProperty("user.dir");
		fClusterDir = TCConfig.getClusterDirectory();
		fProfile = TCConfig.getTCProfile();
	}

	/** Deletes the folders of all the profile's clusters. */
	public boolean deleteAllClusters() {
		try {
			Properties definition = TCClusterProperties.load(new File(fClusterDir, TCClusterProperties.definitionName(fProfile)));
			for (String cluster : TCClusterProperties.clusters(definition, null)) {
				TCClusterCopy.deleteTree(new File(fTcfDir, cluster));
			}
			return true;
		} catch (Exception ex) {
			log.error("Error in deleteAllClusters method\n" + ex);
			return false;
		}
	}

	public boolean updatePrimaryClusters(boolean always) {
		return updateClusters(TCClusterProperties.PRIMARY_CLUSTERS, always);
	}

	public boolean updateProfileUsedClusters(boolean always) {
		return updateClusters(TCClusterProperties.PROFILE_CLUSTERS, always);
	}

	/**
	 * Records the unpacked cluster versions in the installation, and the site's definition and
	 * inventory (its product version) only when no newer cluster of the site was left out.
	 */
	public boolean markUpdateRequired() {
		try {
			File versionFile = new File(fClusterDir, TCClusterProperties.versionName(fProfile));
			Properties versions = versionFile.exists() ? TCClusterProperties.load(versionFile) : new Properties();
			versions.putAll(fInstalledVersions);
			TCClusterProperties.store(versions, versionFile);
			for (String cluster : TCClusterProperties.clusters(fRemoteDefinition, null)) {
				if (Integer.parseInt(fRemoteVersions.getProperty(cluster)) > Integer.parseInt(versions.getProperty(cluster, "0"))) {
					log.info("Cluster " + cluster + " not updated: the product version is not recorded");
					return true;
				}
			}
			for (String name : new String[] { TCClusterProperties.definitionName(fProfile), TCClusterProperties.inventoryName(fProfile) }) {
				try (InputStream in = openRemote(name)) {
					Files.copy(in, new File(fClusterDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return true;
		} catch (Exception ex) {
			log.error("Error in markUpdateRequired method\n" + ex);
			return false;
		}
	}

	/** Unpacks each cluster listed under key on the site whose version there is newer, or all when always. */
	private boolean updateClusters(String key, boolean always) {
		try {
			if (fRemoteVersions == null) {
				fRemoteDefinition = loadRemote(TCClusterProperties.definitionName(fProfile));
				fRemoteVersions = loadRemote(TCClusterProperties.versionName(fProfile));
			}
			File versionFile = new File(fClusterDir, TCClusterProperties.versionName(fProfile));
			Properties versions = versionFile.exists() ? TCClusterProperties.load(versionFile) : new Properties();
			for (String cluster : TCClusterProperties.clusters(fRemoteDefinition, key)) {
				String version = fRemoteVersions.getProperty(cluster);
				if (always || Integer.parseInt(version) > Integer.parseInt(versions.getProperty(cluster, "0"))) {
					File archive = File.createTempFile("cluster", ".zip");
					try {
						new SRemoteCopy(null, null, 0).copy(TCExtendedConfigProduct.getRemoteClusterURL() + "/" + cluster + ".zip", archive.getPath());
						try (InputStream in = new FileInputStream(archive)) {
							TCClusterCopy.unzip(in, new File(fTcfDir));
						}
					} finally {
						archive.delete();
					}
					fInstalledVersions.setProperty(cluster, version);
					fInstalledVersions.setProperty(cluster + ".checksum", fRemoteVersions.getProperty(cluster + ".checksum", ""));
					log.info("Cluster " + cluster + " updated to version " + version);
				}
			}
			return true;
		} catch (Exception ex) {
			log.error("Error in updateClusters method: " + key + "\n" + ex);
			return false;
		}
	}

	private Properties loadRemote(String name) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = openRemote(name)) {
			properties.load(in);
		}
		return properties;
	}

	private InputStream openRemote(String name) throws IOException {
		return new URL(TCExtendedConfigProduct.getRemoteClusterURL() + "/" + name).openStream();
	}
}
