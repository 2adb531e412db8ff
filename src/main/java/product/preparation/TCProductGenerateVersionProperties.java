/*
 * Generates version properties for one fixed profile by constructing
 * TCClusterGenerateVersionProperties with the tool directory, a force-update flag and a debug
 * flag, then calling generateClusterVersionProperties.
 */
package product.preparation;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

import main.installation.cluster.TCClusterGenerateVersionProperties;

/**
 * interface to TCClusterGenerateVersionProperties, the class to generate the TC cluster version properties
 * 
 *
 */
public class TCProductGenerateVersionProperties {


	public static void main(String[] args) {
		/** logger */
		CascadingLoggerInterface log = new SimpleLogger(TCProductGenerateVersionProperties.class, 2);

		/* constants */
		final String profile = "GarbeRio";
		final String tcfDir = "C:/TC/tcf";
		final boolean forceVersionUpdate = false;
		final boolean debugMode = false;

		// Both flags are passed as false, so the generator runs without a forced version update
		// and without debug mode.
		TCClusterGenerateVersionProperties clusterVersion = new TCClusterGenerateVersionProperties (tcfDir, forceVersionUpdate, debugMode, log);

		log.notify("Starting...\n");
		// No result is checked, so the closing message reports completion only.
		clusterVersion.generateClusterVersionProperties(profile);
		log.notify("\nComplete");

	}

}
