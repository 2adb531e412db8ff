package main.installation.cluster;

import core.utilities.DirFileUtilities;

import java.io.File;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * Writes the folder the product web site serves as .../cluster: <cluster>.zip for each of the
 * profile's clusters, packed from the release folder with entries relative to tcf, and the
 * profile's cluster files (definition, version and inventory properties) from tcf/cluster.
 */
public class TCClusterGenerateArchiveStructure {

	private final String fTcfDir;
	private final String fInstallReleaseDir;
	private final String fClusterArchiveDir;
	private final boolean fDebugMode;
	private final CascadingLoggerInterface log;

	public TCClusterGenerateArchiveStructure(String tcfDir, String installReleaseDir, String clusterArchiveDir,
			boolean debugMode, CascadingLoggerInterface log) {
		fTcfDir = tcfDir;
		fInstallReleaseDir = installReleaseDir;
		fClusterArchiveDir = clusterArchiveDir;
		fDebugMode = debugMode;
		this.log = log.clone(TCClusterGenerateArchiveStructure.class);
	}

	/** Returns false, with an error logged, on any failure. */
	public boolean generateClusterArchiveStructure(String profile) {
		try {
			File clusterDir = new File(fTcfDir, "cluster");
			File release = new File(fInstallReleaseDir);
			Properties definition = TCClusterProperties.load(new File(clusterDir, TCClusterProperties.definitionName(profile)));
			for (String cluster : TCClusterProperties.clusters(definition, null)) {
				File archive = new File(fClusterArchiveDir, cluster + ".zip");
				TCClusterCopy.zip(release, cluster, archive);
				if (fDebugMode) {
					log.notify("Archive " + archive);
				}
			}
			for (String name : new String[] { TCClusterProperties.definitionName(profile),
					TCClusterProperties.versionName(profile), TCClusterProperties.inventoryName(profile) }) {
				DirFileUtilities.copyFile(new File(clusterDir, name), new File(fClusterArchiveDir, name));
			}
			return true;
		} catch (Exception ex) {
			log.error("Error in generateClusterArchiveStructure method: profile: " + profile + "\n" + ex);
			return false;
		}
	}
}
