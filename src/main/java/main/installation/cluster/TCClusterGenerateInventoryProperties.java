package main.installation.cluster;

import java.io.File;
import java.util.List;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * Writes cluster/<profile>-inventory.properties: clusters=<the profile's clusters> and, for each
 * cluster, <cluster>=<its files, as paths relative to tcf>, all comma separated.
 */
public class TCClusterGenerateInventoryProperties {

	private final String fTcfDir;
	private final boolean fDebugMode;
	private final CascadingLoggerInterface log;

	public TCClusterGenerateInventoryProperties(String tcfDir, boolean debugMode, CascadingLoggerInterface log) {
		fTcfDir = tcfDir;
		fDebugMode = debugMode;
		this.log = log.clone(TCClusterGenerateInventoryProperties.class);
	}

	/** Returns false, with an error logged, if the profile's definition or a cluster folder is missing. */
	public boolean generateClusterInventoryProperties(String profile) {
		try {
			File tcf = new File(fTcfDir);
			File clusterDir = new File(tcf, "cluster");
			Properties definition = TCClusterProperties.load(new File(clusterDir, TCClusterProperties.definitionName(profile)));
			List<String> clusters = TCClusterProperties.clusters(definition, null);

			Properties inventory = new Properties();
			inventory.setProperty("clusters", String.join(",", clusters));
			for (String cluster : clusters) {
				List<String> files = TCClusterCopy.listFiles(tcf, new File(tcf, cluster));
				inventory.setProperty(cluster, String.join(",", files));
				if (fDebugMode) {
					log.notify(cluster + ": " + files.size() + " files");
				}
			}
			TCClusterProperties.store(inventory, new File(clusterDir, TCClusterProperties.inventoryName(profile)));
			return true;
		} catch (Exception ex) {
			log.error("Error in generateClusterInventoryProperties method: profile: " + profile + "\n" + ex);
			return false;
		}
	}
}
