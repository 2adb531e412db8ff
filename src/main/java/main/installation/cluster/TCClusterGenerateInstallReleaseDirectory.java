package main.installation.cluster;

import core.utilities.DirFileUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * Copies the installation a profile needs, its cluster files and its clusters, to
 * <installDir>/<profile>/tcf_cluster_release. The profile's main data (profile/<profile>/main/data)
 * and app lib data (profile/<profile>/app/lib) are left out unless asked for.
 */
public class TCClusterGenerateInstallReleaseDirectory {

	private final CascadingLoggerInterface log;

	/** The tcf folder is the one generateInstallReleaseDirectory is given. */
	public TCClusterGenerateInstallReleaseDirectory(String tcfDir, CascadingLoggerInterface log) {
		this.log = log.clone(TCClusterGenerateInstallReleaseDirectory.class);
	}

	/** Replaces the release folder; returns false, with an error logged, on any failure. */
	public boolean generateInstallReleaseDirectory(String tcfDir, String installDir, String profile,
			boolean copyProfileMainData, boolean copyProfileAppLibData) {
		try {
			File tcf = new File(tcfDir);
			File release = new File(installDir, profile + "/tcf_cluster_release");
			TCClusterCopy.deleteTree(release);

			// Cluster files of the profile
			File clusterDir = new File(tcf, "cluster");
			for (String name : new String[] { TCClusterProperties.definitionName(profile),
					TCClusterProperties.versionName(profile), TCClusterProperties.inventoryName(profile) }) {
				DirFileUtilities.copyFile(new File(clusterDir, name), new File(release, "cluster/" + name));
			}

			// Clusters without the data folders left out, then the data folders asked for
			String mainData = "profile/" + profile + "/main/data";
			String appLibData = "profile/" + profile + "/app/lib";
			List<File> excluded = new ArrayList<File>();
			if (!copyProfileMainData) {
				excluded.add(new File(tcf, mainData));
			}
			if (!copyProfileAppLibData) {
				excluded.add(new File(tcf, appLibData));
			}
			Properties definition = TCClusterProperties.load(new File(clusterDir, TCClusterProperties.definitionName(profile)));
			for (String cluster : TCClusterProperties.clusters(definition, null)) {
				TCClusterCopy.copyTree(new File(tcf, cluster), new File(release, cluster), excluded);
			}
			for (String folder : new String[] { mainData, appLibData }) {
				File source = new File(tcf, folder);
				if (!excluded.contains(source) && source.isDirectory()) {
					TCClusterCopy.copyTree(source, new File(release, folder), excluded);
				}
			}
			return true;
		} catch (Exception ex) {
			log.error("Error in generateInstallReleaseDirectory method: profile: " + profile + "\n" + ex);
			return false;
		}
	}
}
