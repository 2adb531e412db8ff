package global.installation;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The product web site stand-in for tests: a copy of stubs/site served over
 * HTTPS with the site's certificate (stubs/tls/site.p12, which the program
 * trusts as its trust store) on port 443 (the site's URLs name no port) of a
 * loopback address of its own, so that runs side by side do not meet; a hosts
 * file points the site's host name at that address.
 */
class Site {

	static File fRoot;
	static CountDownLatch fInstallerHeld = null; // when set, the installer is sent in part, the rest when released
	private static String fAddress;
	private static final String KEY_STORE = new File("stubs/tls/site.p12").getAbsolutePath();
	private static HttpsServer fServer;

	/** Copies the site into the folder and points the host name at loopback; before Program.start(), ahead of any name lookup. */
	static void prepare(File folder) throws IOException {
		fRoot = folder;
		reset();
		Random random = new Random();
		fAddress = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
		File hosts = new File(fRoot.getParentFile(), "hosts");
		Files.write(hosts.toPath(), (fAddress + " www.product-site.example\n").getBytes(StandardCharsets.ISO_8859_1));
		System.setProperty("jdk.net.hosts.file", hosts.getPath());
		System.setProperty("javax.net.ssl.trustStore", KEY_STORE);
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
	}

	/** Puts the shipped site's files back. */
	static void reset() throws IOException {
		Path source = new File("stubs/site").toPath();
		try (Stream<Path> paths = Files.walk(source)) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = fRoot.toPath().resolve(source.relativize(path).toString());
				if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	static void write(String path, byte[] content) throws IOException {
		File file = new File(fRoot, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
	}

	static void write(String path, String content) throws IOException {
		write(path, content.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** The version descriptor: the product version and whether it needs a new installation. */
	static void version(String product, boolean newInstallation) throws IOException {
		write("SpeakOn/GarbeRio/public/version/version.properties", "product=" + product + "\ndate=2015-09-01\nnews=New functions.\nnewInstallation="
				+ newInstallation + "\napiChanges=false\nmanual=1.0.0\n");
	}

	static void start() throws IOException, GeneralSecurityException {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(KEY_STORE)) {
			keyStore.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		fServer = HttpsServer.create(new InetSocketAddress(fAddress, 443), 0);
		fServer.setHttpsConfigurator(new HttpsConfigurator(context));
		fServer.setExecutor(Executors.newCachedThreadPool());
		fServer.createContext("/", exchange -> {
			File file = new File(fRoot, exchange.getRequestURI().getPath());
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				CountDownLatch held = file.getName().endsWith(".exe") ? fInstallerHeld : null;
				int part = held == null ? body.length : body.length / 2;
				out.write(body, 0, part);
				out.flush();
				if (held != null) {
					held.await(10, TimeUnit.SECONDS);
				}
				out.write(body, part, body.length - part);
			} catch (InterruptedException | IOException ex) {
				// the program stopped reading
			}
			exchange.close();
		});
		fServer.start();
	}

	static void stop() {
		fServer.stop(0);
	}
}
