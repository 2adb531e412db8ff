package main.sit.tasks;

import core.common.TCConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import main.kernal.SCommand;
import main.sit.tasks.ui.SControl;
import main.sit.tasks.ui.STask;

import org.osgi.framework.BundleContext;

/**
 * An application's help: the tips of its tasks and controls, from
 * <data dir>/help/tip.properties (keys "<task context>" and
 * "<task context>.<control context>", each optionally followed by ".<command source>"),
 * and its key help, from <data dir>/help/key/<task context>.properties.
 */
public class SHelpConfigApplication {

	private final String fHelpDirectory;
	private final SHelpConfigControlKeys fHelpConfigControlKeys;
	private final Properties fTips;

	public SHelpConfigApplication(BundleContext context) throws SHelpConfigException {
		String dataDirectory = TCConfig.getApplicationDataDirectory();
		fHelpDirectory = dataDirectory + "/help";
		fHelpConfigControlKeys = new SHelpConfigControlKeys(context, dataDirectory, dataDirectory);
		fTips = load(fHelpDirectory + "/tip.properties");
	}

	private static Properties load(String path) throws SHelpConfigException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		} catch (IOException ex) {
			throw new SHelpConfigException("Can't read help " + path + ": " + ex);
		}
		return properties;
	}

	/** @return the tip of the task, or of its control when one is given; null if there is none */
	public String getHelpTip(STask task, SControl control, String commandSource) {
		String key = control == null ? task.getContext() : task.getContext() + "." + control.getContext();
		return fTips.getProperty(key + "." + commandSource, fTips.getProperty(key));
	}

	/** @return the key help of a control for a key function, or null */
	public String getControlKeyMessage(STask task, SControl control, String keyFunction) {
		String path = fHelpDirectory + "/key/" + task.getContext() + ".properties";
		if (!new File(path).exists()) {
			return null;
		}
		try {
			return load(path).getProperty(control.getContext() + "." + keyFunction);
		} catch (SHelpConfigException ex) {
			return null;
		}
	}

	public void handleApplicationControlHelpKey(SCommand command, STask task, SControl control) {
		fHelpConfigControlKeys.handleApplicationControlHelpKey(command, task, control);
	}

	public boolean isKeyUnused(SCommand command, STask task, SControl control) throws SHelpConfigException {
		return fHelpConfigControlKeys.isKeyUnused(command, task, control);
	}
}
