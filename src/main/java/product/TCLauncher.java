package product;

import core.bundle.service.TCCoreLibraryServiceInterface;
import core.support.TCBundleConfig;

import dalneNix.bundle.SGUIInteractionService;

import garbeRio.bundle.SGarbeRioController;

import global.bundle.SGlobalService;
import global.bundle.service.SGlobalServiceInterface;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import log.common.LinkLogger;
import log.tc.TCBundleLogger;

import main.bundle.SMainLibraryService;
import main.bundle.service.SMainLibraryServiceInterface;
import main.kernal.device.SMasterAudioControl;
import main.kernal.internal.SAudioControl;
import main.kernal.internal.SKernelThread;
import main.services.SFrameworkServiceInterface;

import org.apache.felix.framework.Felix;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.osgi.service.log.LogService;

import product.bundle.TCProductService;

import speakOnController.bundle.SpeakOnControllerService;
import speakOnController.bundle.service.SpeakOnControllerServiceInterface;

import speechController.bundle.service.TCTTSServiceInterface;

/**
 * Starts the product as the OSGi framework and iPOJO would: an embedded Felix
 * framework, the application bundle (the jar named by the first argument), the
 * product's services, and the two components with their required services, in
 * iPOJO's order. When the framework stops, the components stop and the
 * process ends.
 */
public class TCLauncher {

	private TCProductService fProductService;
	private SGarbeRioController fController;

	/** The host's log service: each entry as a line on standard error. */
	private static class HostLogService implements LogService {
		@Override
		public void log(int level, String message) {
			log(null, level, message, null);
		}

		@Override
		public void log(int level, String message, Throwable exception) {
			log(null, level, message, exception);
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void log(ServiceReference reference, int level, String message) {
			log(reference, level, message, null);
		}

		@SuppressWarnings("rawtypes")
		@Override
		public void log(ServiceReference reference, int level, String message, Throwable exception) {
			System.err.println("[log " + level + "] " + message + (exception == null ? "" : " " + exception));
		}
	}

	/** Hands a component a required service through its setter, as iPOJO injects it. */
	private static void inject(Object component, String setter, Class<?> type, Object service) throws Exception {
		Method method = component.getClass().getDeclaredMethod(setter, type);
		method.setAccessible(true);
		method.invoke(component, service);
	}

	/** Starts the framework, the application bundle and the product; returns the running framework. */
	public Framework start(File bundleJar) throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix-cache").toString());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		Framework framework = new Felix(config);
		framework.start();
		Bundle bundle = framework.getBundleContext().installBundle(bundleJar.toURI().toString());
		bundle.start();
		BundleContext context = bundle.getBundleContext();

		LogService logService = new HostLogService();
		SMainLibraryService mainLibraryService = new SMainLibraryService(context);
		SpeakOnControllerService speakOnControllerService = new SpeakOnControllerService();
		LinkLogger log = new LinkLogger(new TCBundleLogger(context, logService), TCLauncher.class);
		SGlobalService globalService = new SGlobalService(log);
		SAudioControl.getInstance().setMasterAudioControl(new SMasterAudioControl());
		new SKernelThread(speakOnControllerService.getApplicationControl().getApplicationList()).start();

		fProductService = new TCProductService(context);
		inject(fProductService, "setLogService", LogService.class, logService);
		inject(fProductService, "setCoreLibraryService", TCCoreLibraryServiceInterface.class, mainLibraryService);
		inject(fProductService, "setMainLibraryService", SMainLibraryServiceInterface.class, mainLibraryService);
		fProductService.start();

		new SGUIInteractionService(new TCBundleConfig(context), log).start();

		fController = new SGarbeRioController(context);
		inject(fController, "setLogServiceField", LogService.class, logService);
		inject(fController, "setMainLibraryServiceField", SMainLibraryServiceInterface.class, mainLibraryService);
		inject(fController, "setFrameworkServiceField", SFrameworkServiceInterface.class, mainLibraryService);
		inject(fController, "setTTSServiceField", TCTTSServiceInterface.class, new TCTTSServiceInterface() { });
		inject(fController, "setGlobalServiceField", SGlobalServiceInterface.class, globalService);
		inject(fController, "setSpeakOnControllerServiceField", SpeakOnControllerServiceInterface.class, speakOnControllerService);
		fController.start();
		return framework;
	}

	/** Stops the components in the reverse order, as iPOJO does when the framework stops. */
	public void stop() {
		fController.stop();
		fProductService.stop();
	}

	public static void main(String[] args) throws Exception {
		TCLauncher launcher = new TCLauncher();
		Framework framework = launcher.start(new File(args[0]));
		framework.waitForStop(0);
		launcher.stop();
		System.exit(0);
	}
}
