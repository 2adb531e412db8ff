package main.installation.cluster;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Properties;

import log.common.CascadingLoggerInterface;

/**
 * Writes cluster/<profile>-version.properties: <cluster>=<version> and <cluster>.checksum=<SHA-256
 * of the cluster's files>. A cluster gets version 1 when first seen, and its version is raised by
 * one when its checksum changed since the last run, or always when forced.
 */
public class TCClusterGenerateVersionProperties {

	private final String fTcfDir;
	private final boolean fForceVersionUpdate;
	private final boolean fDebugMode;
	private final CascadingLoggerInterface log;

	public TCClusterGenerateVersionProperties(String tcfDir, boolean forceVersionUpdate, boolean debugMode, CascadingLoggerInterface log) {
		fTcfDir = tcfDir;
		fForceVersionUpdate = forceVersionUpdate;
		fDebugMode = debugMode;
		this.log = log.clone(TCClusterGenerateVersionProperties.class);
	}

	/** Returns false, with an error logged, if the profile's definition or a cluster folder is missing. */
	public boolean generateClusterVersionProperties(String profile) {
		try {
			File tcf = new File(fTcfDir);
			File clusterDir = new File(tcf, "cluster");
			Properties definition = TCClusterProperties.load(new File(clusterDir, TCClusterProperties.definitionName(profile)));
			File versionFile = new File(clusterDir, TCClusterProperties.versionName(profile));
			Properties versions = versionFile.exists() ? TCClusterProperties.load(versionFile) : new Properties();

			for (String cluster : TCClusterProperties.clusters(definition, null)) {
				String checksum = checksum(tcf, cluster);
				String version = versions.getProperty(cluster);
				if (fForceVersionUpdate || version == null || !checksum.equals(versions.getProperty(cluster + ".checksum"))) {
					version = String.valueOf(version == null ? 1 : Integer.parseInt(version) + 1);
					versions.setProperty(cluster, version);
					versions.setProperty(cluster + ".checksum", checksum);
				}
				if (fDebugMode) {
					log.notify(cluster + "=" + version);
				}
			}
			TCClusterProperties.store(versions, versionFile);
			return true;
		} catch (Exception ex) {
			log.error("Error in generateClusterVersionProperties method: profile: " + profile + "\n" + ex);
			return false;
		}
	}

	/** Checksum over the cluster's file paths and contents. */
	private String checksum(File tcf, String cluster) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		for (String file : TCClusterCopy.listFiles(tcf, new File(tcf, cluster))) {
			digest.update(file.getBytes(StandardCharsets.UTF_8));
			digest.update(Files.readAllBytes(new File(tcf, file).toPath()));
		}
		return String.format("%064x", new BigInteger(1, digest.digest()));
	}
}
