/*
 * Builds the GUI interaction service once for all tests and, on demand, starts it with a kernel
 * thread and waits until its window takes the keyboard focus. open calls service first, and both
 * cache their results in static fields, so later calls return the same objects without starting
 * anything again. The bundle and context are dynamic proxies that answer only getSymbolicName and
 * getBundle and return null for every other method, so the service sees the application bundle's
 * symbolic name.
 */
package dalneNix;

import core.common.TCConfigProduct;
import core.support.TCBundleConfig;

import dalneNix.bundle.SGUIInteractionService;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import log.common.SimpleLogger;

import main.bundle.SMainLibraryService;
import main.kernal.internal.SApplicationList;
import main.kernal.internal.SKernelThread;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The GUI interaction service of the tests, made once: over a stand-in bundle context of the
 * application bundle, with its settings in a temporary folder and touchEnabled=true.
 */
public class TestWindow {

	private static SGUIInteractionService	fService;
	private static Window					fWindow;

	public static synchronized SGUIInteractionService service() throws Exception {
		if (fService == null) {
			File home = Files.createTempDirectory("dalneNix").toFile();
			home.deleteOnExit();
			// Points tc.user.dir at the new temporary folder before the library service and the
			// bundle settings below are created.
			System.setProperty("tc.user.dir", home.getPath());
			TCConfigProduct.setTCBrand("SpeakOn");
			TCConfigProduct.setTCProfile("GarbeRio");

			Bundle bundle = (Bundle) Proxy.newProxyInstance(TestWindow.class.getClassLoader(), new Class<?>[] {Bundle.class},
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "tc-bpt-au-garbeRio" : null);
			BundleContext context = (BundleContext) Proxy.newProxyInstance(TestWindow.class.getClassLoader(), new Class<?>[] {BundleContext.class},
					(proxy, method, args) -> method.getName().equals("getBundle") ? bundle : null);

			// The library service is built only for what its constructor does; the reference is
			// not kept.
			new SMainLibraryService(context);
			TCBundleConfig bundleConfig = new TCBundleConfig(context);
			bundleConfig.setProperty("touchEnabled", "true");
			fService = new SGUIInteractionService(bundleConfig, new SimpleLogger(TestWindow.class, 1));
		}
		return fService;
	}

	/** Starts the service and a kernel thread, and waits until the input window has the keyboard focus. */
	public static synchronized Window open() throws Exception {
		if (fWindow == null) {
			service().start();
			new SKernelThread(new SApplicationList()).start();

			// Polls every 50 ms for up to 10 seconds for a showing Frame with the focus, and fails
			// with an AssertionError if none appears.
			long end = System.currentTimeMillis() + 10000;
			while (fWindow == null && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				Window focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
				if (focused instanceof Frame && focused.isShowing()) {
					fWindow = focused;
				}
			}
			if (fWindow == null) {
				throw new AssertionError("The input window did not get the focus");
			}
		}
		return fWindow;
	}
}
