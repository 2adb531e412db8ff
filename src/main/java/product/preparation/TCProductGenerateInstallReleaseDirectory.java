/*
 * Produces the install release directory for one fixed profile. It constructs
 * TCClusterGenerateInstallReleaseDirectory with the tool directory, calls
 * generateInstallReleaseDirectory, and logs the boolean outcome as success or failure.
 */
package product.preparation;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

import main.installation.cluster.TCClusterCopy;
import main.installation.cluster.TCClusterGenerateInstallReleaseDirectory;

/**
 * interface to TCClusterGenerateInstallReleaseDirectory, the class to generate TC cluster installation/archive file structure
 *
 */

public class TCProductGenerateInstallReleaseDirectory {


	public static void main(String[] args) {
		/** logger */
		CascadingLoggerInterface log = new SimpleLogger(TCClusterCopy.class, 2);

		/* constants */
		final String profile = "GarbeRio";
		final String tcfDir = "C:/TC/tcf";
		final String tcInstallDir = "C:/SpeakOn_installer_dir/Windows";
		// Both copy flags are false, so the call is told not to copy the profile's main data or
		// its app library data.
		final boolean copyProfileMainData = false;
		final boolean copyProfileAppLibData = false;

		TCClusterGenerateInstallReleaseDirectory tcClusterGenerateFileStructure = new TCClusterGenerateInstallReleaseDirectory (tcfDir, log);

		log.notify("Starting...\n");
		// tcfDir goes both to the constructor and to this call, so keep the two in step if the
		// tool directory changes.
		boolean status = tcClusterGenerateFileStructure.generateInstallReleaseDirectory(tcfDir, tcInstallDir, profile, copyProfileMainData, copyProfileAppLibData);
		if(status)
			log.notify("Complete success");
		else
			log.notify("Failed");

	}

}
