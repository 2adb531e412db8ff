/*
 * Builds a cluster archive structure for one fixed profile. It hands fixed tool, release and
 * archive directories to TCClusterGenerateArchiveStructure, calls generateClusterArchiveStructure,
 * and logs whether that call reported success. No command-line arguments are read.
 */
package product.preparation;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

import main.installation.cluster.TCClusterGenerateArchiveStructure;

/**
 * create cluster archive structure from already present TC cluster release
 * 
 *
 */
public class TCProductGenerateArchiveStructure {


	public static void main(String[] args) {
		/** logger */
		CascadingLoggerInterface log = new SimpleLogger(TCProductGenerateArchiveStructure.class, 2);

		/* constants */
		final String profile = "GarbeRio";
		final String tcfDir = "C:/TC/tcf";
		// The release and archive directories both include the profile name, so changing the
		// profile constant moves both the input and the output location.
		final String installReleaseDir = "C:/SpeakOn_installer_dir/Windows/" + profile + "/tcf_cluster_release";
		final String clusterArchiveDir = "C:/SpeakOn_website/SpeakOn/" + profile + "/cluster";
		final boolean debugMode = false;

		TCClusterGenerateArchiveStructure clusterArchive = new TCClusterGenerateArchiveStructure (tcfDir, installReleaseDir, clusterArchiveDir, debugMode, log);

		log.notify("Starting...\n");
		
		// Only this boolean result decides the final message; exceptions are not caught here.
		boolean status = clusterArchive.generateClusterArchiveStructure(profile);
		if(status)
			log.notify("Complete success");
		else
			log.notify("Failed");
	
	}

}
