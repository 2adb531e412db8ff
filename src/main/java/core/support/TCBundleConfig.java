package core.support;

import core.common.TCConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.osgi.framework.BundleContext;

/**
 * A bundle's settings, kept in the "sh" folder of the user's profile data under
 * the bundle's symbolic name and loaded again on the next start.
 */
public class TCBundleConfig {

	private final File fFile;
	private final Properties fProperties = new Properties();

	public TCBundleConfig(BundleContext context) throws TCBundleConfigException {
		fFile = new File(TCConfig.getSystemProfileDataDirectory() + "/sh/"
				+ context.getBundle().getSymbolicName() + ".properties");
		if (fFile.exists()) {
			try (InputStream in = new FileInputStream(fFile)) {
				fProperties.load(in);
			} catch (IOException ex) {
				throw new TCBundleConfigException("Can't read " + fFile + ": " + ex);
			}
		}
	}

	/** @return the value, or null for a missing key */
	public String getProperty(String key) {
		return fProperties.getProperty(key);
	}

	public void setProperty(String key, String value) {
		fProperties.setProperty(key, value);
	}

	public void save() throws TCBundleConfigException {
		fFile.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(fFile)) {
			fProperties.store(out, null);
		} catch (IOException ex) {
			throw new TCBundleConfigException("Can't write " + fFile + ": " + ex);
		}
	}
}
