/*
 * Keeps product-wide settings in static fields with plain getters and setters: the numpad
 * navigation mode, the install file name, the remote install, version and cluster addresses, the
 * home and manual addresses, and the temporary directory. Nothing is checked or derived, and every
 * getter returns whatever was last set. Until its setter has run, each string getter returns null
 * and the mode getter false.
 */
package main.common;

/** The product's addresses, file names and input mode, set by the product service. */
public class TCExtendedConfigProduct {

	/**
	 * false by default, so numpad navigation is off until the product service sets it.
	 */
	private static boolean fNumpadNavigationMode;
	private static String fInstallFileName;
	private static String fRemoteInstallURL;
	private static String fRemoteVersionURL;
	private static String fRemoteClusterURL;
	private static String fProductHomeURL;
	private static String fProductManualURL;
	/**
	 * Stored as given; the folder is not checked to exist.
	 */
	private static String fTempDirectory;

	public static boolean getNumpadNavigationMode() { return fNumpadNavigationMode; }
	public static void setNumpadNavigationMode(boolean mode) { fNumpadNavigationMode = mode; }

	public static String getInstallFileName() { return fInstallFileName; }
	public static void setInstallFileName(String name) { fInstallFileName = name; }

	public static String getRemoteInstallURL() { return fRemoteInstallURL; }
	public static void setRemoteInstallURL(String url) { fRemoteInstallURL = url; }

	public static String getRemoteVersionURL() { return fRemoteVersionURL; }
	public static void setRemoteVersionURL(String url) { fRemoteVersionURL = url; }

	public static String getRemoteClusterURL() { return fRemoteClusterURL; }
	public static void setRemoteClusterURL(String url) { fRemoteClusterURL = url; }

	public static String getProductHomeURL() { return fProductHomeURL; }
	public static void setProductHomeURL(String url) { fProductHomeURL = url; }

	public static String getProductManualURL() { return fProductManualURL; }
	public static void setProductManualURL(String url) { fProductManualURL = url; }

	public static String getTempDirectory() { return fTempDirectory; }
	public static void setTempDirectory(String directory) { fTempDirectory = directory; }
}
