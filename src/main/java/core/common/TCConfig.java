package core.common;

/**
 * Static settings of the installation. The program runs in its framework home
 * folder (user.dir), which holds the shipped data; user data goes under the
 * folder that the system property tc.user.dir names. Modes default to the
 * standalone product and are set by system properties.
 */
public class TCConfig {

	private static boolean fStartedWithResource = false;

	public static String getSystemProperty(String key) {
		return System.getProperty(key);
	}

	public static String getOSName() {
		return System.getProperty("os.name");
	}

	public static String getTCProfile() {
		return TCConfigProduct.getTCProfile();
	}

	/** Cluster definitions of the installation. */
	public static String getClusterDirectory() {
		return getSystemProperty("user.dir") + "/cluster";
	}

	/** The profile's main folder in the installation. */
	private static String getProfileMainDirectory() {
		return getSystemProperty("user.dir") + "/profile/" + getTCProfile() + "/main";
	}

	/** Data shipped with the installed application (provided sets, help). */
	public static String getApplicationDataDirectory() {
		return getProfileMainDirectory() + "/data";
	}

	/** The user's data of this profile; bundle settings are kept in its "sh" folder. */
	public static String getSystemProfileDataDirectory() {
		return System.getProperty("tc.user.dir", System.getProperty("user.home") + "/.speakOn");
	}

	/** The user's application data (saved calculations and sets). */
	public static String getSystemApplicationDataDirectory() {
		return getSystemProfileDataDirectory() + "/data";
	}

	public static String getFrameImage() {
		return getProfileMainDirectory() + "/image/frame.png";
	}

	public static boolean isMultiApplicationsMode() {
		return Boolean.getBoolean("tc.multiApplications");
	}

	public static boolean isStandardInstallation() {
		return !Boolean.getBoolean("tc.portable");
	}

	public static boolean isClustersPrimaryUpdateSupported() {
		return Boolean.getBoolean("tc.clustersPrimaryUpdate");
	}

	public static boolean isClustersProfileUpdateSupported() {
		return Boolean.getBoolean("tc.clustersProfileUpdate");
	}

	/** No application of this product plays audio. */
	public static boolean isAudioSupportedByAnyApplication() {
		return false;
	}

	public static boolean isStartedWithResource() {
		return fStartedWithResource;
	}

	public static void setStartedWithResource(boolean startedWithResource) {
		fStartedWithResource = startedWithResource;
	}
}
