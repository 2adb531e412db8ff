/*
 * Holds the product's identity in static fields that the product service fills in through the
 * setters, and each getter returns null until its setter has run. TCConfig reads the profile here
 * to build its folder paths. TCVersion reads the captions, the product version and the manual
 * version, compares them with the web site's descriptor and uses them to word its messages.
 * Nothing is checked on the way in, so readers see whatever was set last.
 */
package core.common;

/** The product's identity, set by the product service when it starts. */
public class TCConfigProduct {

	public enum Release {ALPHA, BETA, PUBLIC}

	private static String fTCBrand;
	private static String fTCBrandCaption;
	private static String fTCProfile;
	private static String fTCProfileCaption;
	private static String fTCMilestoneVersion;
	private static Release fProductReleaseMode;
	private static String fProductVersion;
	private static String fProductVersionDate;
	private static String fProductCopyright;
	private static String fProductManualVersion;

	public static String getTCBrand() { return fTCBrand; }
	public static void setTCBrand(String brand) { fTCBrand = brand; }

	public static String getTCBrandCaption() { return fTCBrandCaption; }
	public static void setTCBrandCaption(String caption) { fTCBrandCaption = caption; }

	/**
	 * TCConfig builds the folder user.dir/profile/<profile>/main from this; while it is unset, the
	 * string concatenation writes the word null into that path.
	 */
	public static String getTCProfile() { return fTCProfile; }
	public static void setTCProfile(String profile) { fTCProfile = profile; }

	public static String getTCProfileCaption() { return fTCProfileCaption; }
	public static void setTCProfileCaption(String caption) { fTCProfileCaption = caption; }

	public static void setTCMilestoneVersion(String version) { fTCMilestoneVersion = version; }

	public static Release getProductReleaseMode() { return fProductReleaseMode; }
	public static void setProductReleaseMode(Release mode) { fProductReleaseMode = mode; }

	/**
	 * Must be a dotted number such as 1.0.2, since TCVersion.compare parses each part as an int
	 * and throws TCVersionException for anything else.
	 */
	public static String getProductVersion() { return fProductVersion; }
	public static void setProductVersion(String version) { fProductVersion = version; }

	public static String getProductVersionDate() { return fProductVersionDate; }
	public static void setProductVersionDate(String date) { fProductVersionDate = date; }

	public static String getProductCopyright() { return fProductCopyright; }
	public static void setProductCopyright(String copyright) { fProductCopyright = copyright; }

	/**
	 * Compared part by part with the descriptor's manual entry in TCVersion.isManualUpToDate, so
	 * it takes the same dotted form.
	 */
	public static String getProductManualVersion() { return fProductManualVersion; }
	public static void setProductManualVersion(String version) { fProductManualVersion = version; }
}
