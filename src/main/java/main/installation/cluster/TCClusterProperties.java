package main.installation.cluster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * The cluster files of a profile in the cluster folder of the installation (tcf/cluster):
 * <profile>.properties (product values and the cluster lists, written by hand),
 * <profile>-version.properties (<cluster>=<version>, <cluster>.checksum=<content checksum>) and
 * <profile>-inventory.properties (clusters=<list>, <cluster>=<files>). A cluster is a folder of
 * the tcf tree named by its path relative to tcf, e.g. profile/GarbeRio/main/bundle.
 */
public class TCClusterProperties {

	static final String PRIMARY_CLUSTERS = "primaryClusters";		// the profile's main clusters (libraries)
	static final String PROFILE_CLUSTERS = "profileClusters";		// clusters of the profile's applications (plug-ins)

	private final String fClusterDir;
	private final CascadingLoggerInterface log;

	private TCClusterProperties(String clusterDir, CascadingLoggerInterface log) {
		fClusterDir = clusterDir;
		this.log = log.clone(TCClusterProperties.class);
	}

	/** The tcf folder is not read here: the cluster folder holds all the profile's cluster files. */
	public static TCClusterProperties getInstance(String tcfDir, String clusterDir, CascadingLoggerInterface log) {
		return new TCClusterProperties(clusterDir, log);
	}

	/**
	 * The profile's definition (product, milestone, date, manual and the cluster lists), or null if
	 * it can't be read. The values are the same whether or not the profile's clusters are updated:
	 * an update writes the new definition in place (TCClusterUpdateHandler.markUpdateRequired).
	 */
	public Properties getProductProperties(String profile, boolean profileUpdateSupported) {
		try {
			return load(new File(fClusterDir, definitionName(profile)));
		} catch (IOException ex) {
			log.error("Error in getProductProperties method: profile: " + profile + "\n" + ex);
			return null;
		}
	}

	// Shared by the cluster tools
	//----------------------------
	static String definitionName(String profile) {
		return profile + ".properties";
	}

	static String versionName(String profile) {
		return profile + "-version.properties";
	}

	static String inventoryName(String profile) {
		return profile + "-inventory.properties";
	}

	/** The comma separated clusters under key, or all the profile's clusters when key is null. */
	static List<String> clusters(Properties definition, String key) {
		if (key == null) {
			List<String> all = clusters(definition, PRIMARY_CLUSTERS);
			all.addAll(clusters(definition, PROFILE_CLUSTERS));
			return all;
		}
		List<String> list = new ArrayList<String>();
		for (String cluster : definition.getProperty(key, "").split(",")) {
			if (!cluster.trim().isEmpty()) {
				list.add(cluster.trim());
			}
		}
		return list;
	}

	static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	static void store(Properties properties, File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
	}
}
