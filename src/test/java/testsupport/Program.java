package testsupport;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import main.kernal.SKeyCommand;
import main.kernal.internal.SCommandFifoBuffer;

import org.osgi.framework.launch.Framework;

import product.TCLauncher;

/**
 * The program, started once per test class through the launcher's own code,
 * in the data folder tcf/ with the user's data in a temporary folder. Keys go
 * in on the kernel path as the input window sends them.
 */
public class Program {

	public static TCLauncher fLauncher;
	public static Framework fFramework;
	public static File fUserDirectory;
	/** Bundle settings found at the start, as a restart finds them (e.g. "calculator.mode=Scientific"); set before start(). */
	public static String fSettings;

	/** Builds the application bundle: a jar with the bundle's manifest. */
	private static File bundle() throws Exception {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue("Bundle-ManifestVersion", "2");
		attributes.putValue("Bundle-SymbolicName", "tc-bpt-au-garbeRio");
		attributes.putValue("Bundle-Name", "Calc Pad");
		File jar = new File(fUserDirectory, "tc-bpt-au-garbeRio.jar");
		new JarOutputStream(new FileOutputStream(jar), manifest).close();
		return jar;
	}

	public static synchronized void start() throws Exception {
		if (fFramework != null) {
			return;
		}
		fUserDirectory = Files.createTempDirectory("tcuser").toFile();
		System.setProperty("tc.user.dir", fUserDirectory.getPath());
		if (fSettings != null) {
			// With the version that wrote them: the start deletes settings of older versions.
			File settings = new File(fUserDirectory, "sh");
			settings.mkdirs();
			Files.write(new File(settings, "version.properties").toPath(), "GarbeRio=1.0.0\n".getBytes());
			Files.write(new File(settings, "tc-bpt-au-garbeRio.properties").toPath(), fSettings.getBytes());
		}
		System.setProperty("user.dir", new File("tcf").getAbsolutePath());
		Spoken.reset();
		fLauncher = new TCLauncher();
		fFramework = fLauncher.start(bundle());
		Spoken.waitFor("Ready");
	}

	/** A key command, as the input window sends it. */
	public static void press(char function, char character) {
		SKeyCommand command = new SKeyCommand();
		command.type = '\u0001';
		command.function = function;
		command.character = character;
		command.source = "standard";
		SCommandFifoBuffer.getInstance().put(command);
	}

	public static void press(char function) {
		press(function, '\0');
	}

	/** Types text: each character as the text key 'F'. */
	public static void type(String text) {
		for (char character : text.toCharArray()) {
			press('F', character);
		}
	}

	/** Presses a key after clearing what was spoken, then waits for a line matching the pattern. */
	public static String say(char function, String regex) {
		Spoken.reset();
		press(function);
		return Spoken.waitFor(regex);
	}
}
