/*
 * Generates inventory properties for one fixed profile by constructing
 * TCClusterGenerateInventoryProperties with the tool directory and debug flag, then calling
 * generateClusterInventoryProperties.
 */
package product.preparation;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

import main.installation.cluster.TCClusterGenerateInventoryProperties;

/**
 * interface to TCClusterGenerateInventoryProperties, the class to generate the TC cluster inventory properties
 * 
 *
 */
public class TCProductGenerateInventoryProperties {


	public static void main(String[] args) {
		/** logger */
		CascadingLoggerInterface log = new SimpleLogger(TCProductGenerateInventoryProperties.class, 2);

		/* constants */
		final String profile = "GarbeRio";
		final String tcfDir = "C:/TC/tcf";
		final boolean debugMode = false;
		
		TCClusterGenerateInventoryProperties clusterInventory = new TCClusterGenerateInventoryProperties (tcfDir, debugMode, log);

		log.notify("Starting...\n");
		// No result is checked here, unlike the archive and release tools, so the last message
		// reports completion only, not success.
		clusterInventory.generateClusterInventoryProperties(profile);
		log.notify("\nComplete");

	}

}
