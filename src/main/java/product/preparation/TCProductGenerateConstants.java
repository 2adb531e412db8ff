/*
 * Holds the profile name and base directories for the tools, installer and cluster archive as
 * public constants.
 */
package product.preparation;

public class TCProductGenerateConstants {


	public static final String PROFILE = "GarbeRio";
	public static final String TCF_DIR = "C:/TC/tcf";
	public static final String TC_INSTALL_DIR = "C:/SpeakOn_installer_dir/Windows";
	public static final String CLUSTER_ARCHIVE_PROFILE_BASE_DIR = "C:/SpeakOn_website/SpeakOn";

	
}
