/*
 * Reads the version descriptor from a URL and compares its dotted version numbers with the ones
 * TCConfigProduct holds. One shared instance keeps the descriptor from the last isUpdateAvailable
 * call, and the news and flag getters read that copy. Call isUpdateAvailable first: until then
 * remoteFlag throws and isRemoteAPIChangesVersion answers false. The two checks write the message
 * the user is shown into fUpdateMessage, and the static compare is also used by
 * TCDeleteFromVersion.
 */
package core.support;

import core.common.TCConfigProduct;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

/**
 * Compares the program's version with the product's version descriptor on the
 * web site: <version URL>/version.properties, holding product, date, news,
 * newInstallation, apiChanges and manual.
 */
public class TCVersion {

	/**
	 * Applies to both connecting and reading, so an unreachable site fails after about five
	 * seconds for each stage instead of blocking the caller.
	 */
	private static final int TIMEOUT_MILLISEC = 5000;

	private static final TCVersion fVersion = new TCVersion();

	/**
	 * The descriptor from the last successful isUpdateAvailable, null until one succeeds; a later
	 * failed fetch leaves the earlier one in place. isManualUpToDate fetches its own copy and does
	 * not touch this field.
	 */
	private Properties fRemote;
	/**
	 * Set back to false before each fetch, so a failed check leaves it false rather than holding
	 * an earlier result.
	 */
	private boolean fUpdateAvailable = false;
	private String fUpdateMessage = "";

	public static TCVersion getInstance() {
		return fVersion;
	}

	private String product() {
		return TCConfigProduct.getTCBrandCaption() + " " + TCConfigProduct.getTCProfileCaption();
	}

	private Properties fetch(String versionURL) throws TCVersionException {
		Properties properties = new Properties();
		try {
			// versionURL names the folder, and the file name is appended after a slash.
			URLConnection connection = new URL(versionURL + "/version.properties").openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLISEC);
			connection.setReadTimeout(TIMEOUT_MILLISEC);
			try (InputStream in = connection.getInputStream()) {
				properties.load(in);
			}
		} catch (IOException ex) {
			throw new TCVersionException("Can't read the version descriptor at " + versionURL + ": " + ex);
		}
		// A descriptor without a product entry is rejected here, so callers can rely on that key
		// being present.
		if (properties.getProperty("product") == null) {
			throw new TCVersionException("No product version in the version descriptor at " + versionURL);
		}
		return properties;
	}

	/** Compares dotted version numbers such as 1.0.2 part by part. */
	static int compare(String first, String second) throws TCVersionException {
		try {
			String[] firstParts = first.trim().split("\\.");
			String[] secondParts = second.trim().split("\\.");
			// Missing trailing parts count as zero, so 1.2 equals 1.2.0. For example, 1.10 against
			// 1.9 compares 10 with 9 and returns 1, where a text comparison would put 1.10 first.
			for (int n = 0; n < Math.max(firstParts.length, secondParts.length); n++) {
				int a = n < firstParts.length ? Integer.parseInt(firstParts[n]) : 0;
				int b = n < secondParts.length ? Integer.parseInt(secondParts[n]) : 0;
				if (a != b) {
					return a < b ? -1 : 1;
				}
			}
			return 0;
		} catch (RuntimeException ex) {
			throw new TCVersionException("Bad version number: " + first + " or " + second);
		}
	}

	public boolean isUpdateAvailable(String versionURL) throws TCVersionException {
		fUpdateAvailable = false;
		fRemote = fetch(versionURL);
		String remoteVersion = fRemote.getProperty("product");
		// Only a strictly newer remote version counts as an update; an equal or older one gives
		// the up-to-date message.
		boolean available = compare(TCConfigProduct.getProductVersion(), remoteVersion) < 0;
		if (available) {
			fUpdateMessage = "Version " + remoteVersion + " of " + product() + " is available, you have version "
					+ TCConfigProduct.getProductVersion();
		} else {
			fUpdateMessage = product() + " is up to date, version " + TCConfigProduct.getProductVersion();
		}
		fUpdateAvailable = available;
		return available;
	}

	/** Whether the last check found an update available, so that the Update task need not check again. */
	public boolean isUpdateChecked() {
		return fUpdateAvailable;
	}

	public String getUpdateMessage() {
		return fUpdateMessage;
	}

	public String getProductNews() {
		// Returns the empty string, not null, both before any check and when the descriptor has no
		// news entry.
		return fRemote == null ? "" : fRemote.getProperty("news", "");
	}

	private boolean remoteFlag(String key) throws TCVersionException {
		if (fRemote == null) {
			throw new TCVersionException("The version has not been checked");
		}
		// A missing value, or any value other than true in any case, parses as false.
		return Boolean.parseBoolean(fRemote.getProperty(key));
	}

	public boolean isNewInstallationRequired() throws TCVersionException {
		return remoteFlag("newInstallation");
	}

	public boolean isRemoteAPIChangesVersion() {
		try {
			return remoteFlag("apiChanges");
		} catch (TCVersionException ex) {
			return false;
		}
	}

	/** Whether the online manual is the one for this version of the program. */
	public boolean isManualUpToDate(String versionURL) throws TCVersionException {
		Properties remote = fetch(versionURL);
		String remoteManual = remote.getProperty("manual", "");
		// Only a newer online manual fails this check. A missing manual entry becomes the empty
		// string, which compare rejects with TCVersionException.
		if (compare(remoteManual, TCConfigProduct.getProductManualVersion()) > 0) {
			fUpdateMessage = "The online manual is for version " + remote.getProperty("product")
					+ " of " + product() + ", update the program first";
			return false;
		}
		return true;
	}
}
