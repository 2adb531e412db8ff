package garbeRio.bundle;

import garbeRio.SAGarbeRio;

import core.TCOperationInterface;
import core.common.TCConfig;
import core.support.TCBundleConfig;

import global.bundle.service.SGlobalServiceInterface;

import java.util.Dictionary;
import java.util.Set;

import log.common.CascadingLoggerInterface;
import log.common.LinkLogger;
import log.tc.TCBundleLogger;

import main.bundle.service.SMainLibraryServiceInterface;
import main.common.SGlobalInfo;
import main.hub.SCommandFilterHub;
import main.kernal.SDelayedOperationInterface;
import main.services.SFrameworkServiceInterface;
import main.sit.tasks.app.SApplication;
import main.sit.tasks.app.SApplicationControlInterface;
import main.sit.tasks.app.SApplicationParametersTransfer;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Invalidate;
import org.apache.felix.ipojo.annotations.Requires;
import org.apache.felix.ipojo.annotations.Validate;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.service.log.LogService;

import speakOnController.bundle.service.SpeakOnControllerServiceInterface;

import speechController.bundle.service.TCTTSServiceInterface;
import speechController.hub.TCTTSHub;

@Component
@Instantiate
public class SGarbeRioController implements Pojo {

    private InstanceManager instanceManager;

    private CascadingLoggerInterface log;

    CascadingLoggerInterface getLogField() {
        if (!logInjected) {
            return log;
        } else {
            return (CascadingLoggerInterface) instanceManager.onGet(this, "log");
        }
    }

    void setLogField(CascadingLoggerInterface log) {
        if (!logInjected) {
            this.log = log;
        } else {
            instanceManager.onSet(this, "log", log);
        }
    }

    private static SGarbeRioController fGarbeRioController; //interface to itself

    private BundleContext fBundleContext;

    BundleContext getBundleContextField() {
        if (!bundleContextInjected) {
            return fBundleContext;
        } else {
            return (BundleContext) instanceManager.onGet(this, "fBundleContext");
        }
    }

    void setBundleContextField(BundleContext bundleContext) {
        if (!bundleContextInjected) {
            this.fBundleContext = bundleContext;
        } else {
            instanceManager.onSet(this, "fBundleContext", bundleContext);
        }
    }

    private String fBundleSymbolicName;

    String getBundleSymbolicNameField() {
        if (!bundleSymbolicNameInjected) {
            return fBundleSymbolicName;
        } else {
            return (String) instanceManager.onGet(this, "fBundleSymbolicName");
        }
    }

    void setBundleSymbolicNameField(String bundleSymbolicName) {
        if (!bundleSymbolicNameInjected) {
            this.fBundleSymbolicName = bundleSymbolicName;
        } else {
            instanceManager.onSet(this, "fBundleSymbolicName", bundleSymbolicName);
        }
    }

    private TCBundleConfig fBundleConfig;

    TCBundleConfig getBundleConfigField() {
        if (!bundleConfigInjected) {
            return fBundleConfig;
        } else {
            return (TCBundleConfig) instanceManager.onGet(this, "fBundleConfig");
        }
    }

    void setBundleConfigField(TCBundleConfig bundleConfig) {
        if (!bundleConfigInjected) {
            this.fBundleConfig = bundleConfig;
        } else {
            instanceManager.onSet(this, "fBundleConfig", bundleConfig);
        }
    }

    private SApplication fApplication; //garbeRio application

    SApplication getApplicationField() {
        if (!applicationInjected) {
            return fApplication;
        } else {
            return (SApplication) instanceManager.onGet(this, "fApplication");
        }
    }

    void setApplicationField(SApplication application) {
        if (!applicationInjected) {
            this.fApplication = application;
        } else {
            instanceManager.onSet(this, "fApplication", application);
        }
    }

    private SDelayedOperationInterface fdotApplicationTimer; //starts application

    SDelayedOperationInterface getFdotApplicationTimerField() {
        if (!dotApplicationTimerInjected) {
            return fdotApplicationTimer;
        } else {
            return (SDelayedOperationInterface) instanceManager.onGet(this, "fdotApplicationTimer");
        }
    }

    void setFdotApplicationTimerField(SDelayedOperationInterface dotApplicationTimer) {
        if (!dotApplicationTimerInjected) {
            this.fdotApplicationTimer = dotApplicationTimer;
        } else {
            instanceManager.onSet(this, "fdotApplicationTimer", dotApplicationTimer);
        }
    }

    private ApplicationOperation fApplicationOperation;

    ApplicationOperation getApplicationOperationField() {
        if (!applicationOperationInjected) {
            return fApplicationOperation;
        } else {
            return (ApplicationOperation) instanceManager.onGet(this, "fApplicationOperation");
        }
    }

    void setApplicationOperationField(ApplicationOperation applicationOperation) {
        if (!applicationOperationInjected) {
            this.fApplicationOperation = applicationOperation;
        } else {
            instanceManager.onSet(this, "fApplicationOperation", applicationOperation);
        }
    }

    @Requires
    private LogService fLogService;

    LogService getLogServiceField() {
        if (!logServiceInjected) {
            return fLogService;
        } else {
            return (LogService) instanceManager.onGet(this, "fLogService");
        }
    }

    void setLogServiceField(LogService logService) {
        if (!logServiceInjected) {
            this.fLogService = logService;
        } else {
            instanceManager.onSet(this, "fLogService", logService);
        }
    }

    @Requires
    private SMainLibraryServiceInterface fMainLibraryService;

    SMainLibraryServiceInterface getMainLibraryServiceField() {
        if (!mainLibraryServiceInjected) {
            return fMainLibraryService;
        } else {
            return (SMainLibraryServiceInterface) instanceManager.onGet(this, "fMainLibraryService");
        }
    }

    void setMainLibraryServiceField(SMainLibraryServiceInterface mainLibraryService) {
        if (!mainLibraryServiceInjected) {
            this.fMainLibraryService = mainLibraryService;
        } else {
            instanceManager.onSet(this, "fMainLibraryService", mainLibraryService);
        }
    }

    @Requires
    private SFrameworkServiceInterface fFrameworkService;

    SFrameworkServiceInterface getFrameworkServiceField() {
        if (!frameworkServiceInjected) {
            return fFrameworkService;
        } else {
            return (SFrameworkServiceInterface) instanceManager.onGet(this, "fFrameworkService");
        }
    }

    void setFrameworkServiceField(SFrameworkServiceInterface frameworkService) {
        if (!frameworkServiceInjected) {
            this.fFrameworkService = frameworkService;
        } else {
            instanceManager.onSet(this, "fFrameworkService", frameworkService);
        }
    }

    @Requires
    private TCTTSServiceInterface fTTSService;

    TCTTSServiceInterface getTTSServiceField() {
        if (!ttsServiceInjected) {
            return fTTSService;
        } else {
            return (TCTTSServiceInterface) instanceManager.onGet(this, "fTTSService");
        }
    }

    void setTTSServiceField(TCTTSServiceInterface ttsService) {
        if (!ttsServiceInjected) {
            this.fTTSService = ttsService;
        } else {
            instanceManager.onSet(this, "fTTSService", ttsService);
        }
    }

    @Requires
    SGlobalServiceInterface fGlobalService;

    SGlobalServiceInterface getGlobalServiceField() {
        if (!globalServiceInjected) {
            return fGlobalService;
        } else {
            return (SGlobalServiceInterface) instanceManager.onGet(this, "fGlobalService");
        }
    }

    void setGlobalServiceField(SGlobalServiceInterface globalService) {
        if (!globalServiceInjected) {
            this.fGlobalService = globalService;
        } else {
            instanceManager.onSet(this, "fGlobalService", globalService);
        }
    }

    @Requires
    private SpeakOnControllerServiceInterface fSpeakOnControllerService;

    SpeakOnControllerServiceInterface getSpeakOnControllerServiceField() {
        if (!speakOnControllerServiceInjected) {
            return fSpeakOnControllerService;
        } else {
            return (SpeakOnControllerServiceInterface) instanceManager.onGet(this, "fSpeakOnControllerService");
        }
    }

    void setSpeakOnControllerServiceField(SpeakOnControllerServiceInterface speakOnControllerService) {
        if (!speakOnControllerServiceInjected) {
            this.fSpeakOnControllerService = speakOnControllerService;
        } else {
            instanceManager.onSet(this, "fSpeakOnControllerService", speakOnControllerService);
        }
    }

    public SGarbeRioController(BundleContext bundleContext) {
        this(null, bundleContext);
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD", justification = "Required for iPojo component access")
    private SGarbeRioController(InstanceManager instanceManager, BundleContext bundleContext) {
        _setInstanceManager(instanceManager);
        setBundleContextField(bundleContext);
        fGarbeRioController = this;
    }

    public static synchronized SGarbeRioController getInstance() {
        return fGarbeRioController;
    }

    public SGlobalServiceInterface getGlobalService() {
        if (!getGlobalServiceManaged) {
            return getGlobalServiceImpl();
        } else {
            try {
                instanceManager.onEntry(this, "getGlobalService", new Object[]{});
                SGlobalServiceInterface sgsi = getGlobalServiceImpl();
                instanceManager.onExit(this, "getGlobalService", sgsi);
                return sgsi;
            } catch (Throwable throwable) {
                instanceManager.onError(this, "getGlobalService", throwable);
                throw throwable;
            }
        }
    }

    private SGlobalServiceInterface getGlobalServiceImpl() {
        return getGlobalServiceField();
    }

    public void start() throws BundleException {
        if (!startManaged) {
            startImpl();
        } else {
            try {
                instanceManager.onEntry(this, "start", new Object[]{});
                startImpl();
                instanceManager.onExit(this, "start", null);
            } catch (Throwable throwable) {
                instanceManager.onError(this, "start", throwable);
                throw throwable;
            }
        }
    }

    @Validate
    private void startImpl() throws BundleException {

        // Plug in our own logger
        setLogField(new LinkLogger(
            new TCBundleLogger(getBundleContextField(), getLogServiceField()),
                SGarbeRioController.class));

        try {

            // Load bundle configuration
            setBundleConfigField(new TCBundleConfig(getBundleContextField()));

            // Load Application Parameters

            Bundle bundle = getBundleContextField().getBundle();
            setBundleSymbolicNameField(bundle.getSymbolicName());

            // Store bundle symbolic name
            SApplicationParametersTransfer.setBundleSymbolicName(getBundleSymbolicNameField());

            Dictionary<String, String> manifestEntries = bundle.getHeaders();
            String bundleName = manifestEntries.get("Bundle-Name").trim();

            SApplicationParametersTransfer.setApplicationName(bundleName);
            SApplicationParametersTransfer.setApplicationTaskName(bundleName);

            SApplicationParametersTransfer.setDefaultResetParameters();

            // Not allow to start the main application while starting any others.
            SCommandFilterHub.setIgnoreStartApplicationCommand(true);

            if (TCConfig.isMultiApplicationsMode()) {// Multi Application Mode
                // Start the application through a delayed operation
                setApplicationOperationField(new ApplicationOperation());
                setFdotApplicationTimerField(getFrameworkServiceField().getNewDelayedOperation());
                getFdotApplicationTimerField().action(50, getApplicationOperationField(),
                    '\u0001', '\u0001',
                    null, false);
            } else {// Single Application Mode
                startApplicationSingleMode();
                getMainLibraryServiceField().getWatchdog().record(getBundleContextField(), "Controller started");
                getMainLibraryServiceField().getWatchdog().cancel();
            }
            // Done
            getLogField().info("Controller started");
        } catch (Exception ex) {
            TCTTSHub.disableSetSpeakAndCancel(false);

            SCommandFilterHub.setIgnoreStartApplicationCommand(false);

            SGlobalInfo.setSilentTaskSpeechMode(false);

            getLogField().error("Can't start Calc Pad\n" + ex);
        }
    }

    public void startApplicationSingleMode() {
        if (!startApplicationSingleModeManaged) {
            startApplicationSingleModeImpl();
        } else {
            try {
                instanceManager.onEntry(this, "startApplicationSingleMode", new Object[]{});
                startApplicationSingleModeImpl();
                instanceManager.onExit(this, "startApplicationSingleMode", null);
            } catch (Throwable throwable) {
                instanceManager.onError(this, "startApplicationSingleMode", throwable);
                throw throwable;
            }
        }
    }

    private void startApplicationSingleModeImpl() {
        try {
            SApplicationControlInterface applicationControl = getSpeakOnControllerServiceField()
                    .getApplicationControl();

            setApplicationField(new SAGarbeRio(applicationControl, getBundleContextField(), getBundleConfigField(),
                getLogField()));

            // Register the application
            applicationControl.addApplication(getBundleSymbolicNameField(), getApplicationField());

            TCTTSHub.disableSetSpeakAndCancel(true);

            TCTTSHub.speakAlways("Ready");

        } finally {

            TCTTSHub.disableSetSpeakAndCancel(false);

            SCommandFilterHub.setIgnoreStartApplicationCommand(false);

            SGlobalInfo.setSilentTaskSpeechMode(false);
        }
    }

    private void startApplicationMultiMode() {
        if (!startApplicationMultiModeManaged) {
            startApplicationMultiModeImpl();
        } else {
            try {
                instanceManager.onEntry(this, "startApplicationMultiMode", new Object[]{});
                startApplicationMultiModeImpl();
                instanceManager.onExit(this, "startApplicationMultiMode", null);
            } catch (Throwable throwable) {
                instanceManager.onError(this, "startApplicationMultiMode", throwable);
                throw throwable;
            }
        }
    }

    private void startApplicationMultiModeImpl() {
        try {

            Bundle bundle = getBundleContextField().getBundle();
            setBundleSymbolicNameField(bundle.getSymbolicName());

            SApplicationControlInterface applicationControl = getSpeakOnControllerServiceField()
                    .getApplicationControl();

            setApplicationField(new SAGarbeRio(applicationControl, getBundleContextField(), getBundleConfigField(),
                getLogField()));

            // Register the application
            applicationControl.addApplication(getBundleSymbolicNameField(), getApplicationField());
            // Play sound signal
            TCTTSHub.disableSetSpeakAndCancel(true, true);
            if (!TCConfig.isStartedWithResource()) {
                TCTTSHub.speakAlways("Ready");
            }

        } finally {

            TCTTSHub.disableSetSpeakAndCancel(false);

            SCommandFilterHub.setIgnoreStartApplicationCommand(false);

            SGlobalInfo.setSilentTaskSpeechMode(false);

            TCConfig.setStartedWithResource(false);
        }
    }

    public void stop() {
        if (!stopManaged) {
            stopImpl();
        } else {
            try {
                instanceManager.onEntry(this, "stop", new Object[]{});
                stopImpl();
                instanceManager.onExit(this, "stop", null);
            } catch (Throwable throwable) {
                instanceManager.onError(this, "stop", throwable);
                throw throwable;
            }
        }
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD", justification = "Required for iPojo component access")
    @Invalidate
    private void stopImpl() {
        if (getApplicationField() != null) {
            getApplicationField().onStop();
        }

        // Unregister application
        SApplicationControlInterface applicationControl = getSpeakOnControllerServiceField()
                .getApplicationControl();
        if (applicationControl != null) {
            applicationControl.removeApplication(getBundleSymbolicNameField());

            applicationControl.infoCurrentApplication();
        }
        setApplicationField(null);

        fGarbeRioController = null;
        getLogField().info("Controller stopped");
    }

    private class ApplicationOperation implements TCOperationInterface {
        @Override
        public boolean action() {
            startApplicationMultiMode();
            return true;
        }

    }

    private boolean logInjected = false;

    private boolean bundleContextInjected = false;

    private boolean bundleSymbolicNameInjected = false;

    private boolean bundleConfigInjected = false;

    private boolean applicationInjected = false;

    private boolean dotApplicationTimerInjected = false;

    private boolean applicationOperationInjected = false;

    private boolean logServiceInjected = false;

    private boolean mainLibraryServiceInjected = false;

    private boolean frameworkServiceInjected = false;

    private boolean ttsServiceInjected = false;

    private boolean globalServiceInjected = false;

    private boolean speakOnControllerServiceInjected = false;

    private boolean getGlobalServiceManaged = false;

    private boolean startManaged = false;

    private boolean startApplicationSingleModeManaged = false;

    private boolean startApplicationMultiModeManaged = false;

    private boolean stopManaged = false;

    private void _setInstanceManager(InstanceManager manager) {
        if (manager == null) {
            return;
        }
        instanceManager = manager;
        Set registredFields = instanceManager.getRegistredFields();
        if (registredFields != null) {
            if (registredFields.contains(new String("fApplication"))) {
                applicationInjected = true;
            }
            if (registredFields.contains(new String("fApplicationOperation"))) {
                applicationOperationInjected = true;
            }
            if (registredFields.contains(new String("fBundleConfig"))) {
                bundleConfigInjected = true;
            }
            if (registredFields.contains(new String("fBundleContext"))) {
                bundleContextInjected = true;
            }
            if (registredFields.contains(new String("fBundleSymbolicName"))) {
                bundleSymbolicNameInjected = true;
            }
            if (registredFields.contains(new String("fFrameworkService"))) {
                frameworkServiceInjected = true;
            }
            if (registredFields.contains(new String("fGlobalService"))) {
                globalServiceInjected = true;
            }
            if (registredFields.contains(new String("fLogService"))) {
                logServiceInjected = true;
            }
            if (registredFields.contains(new String("fMainLibraryService"))) {
                mainLibraryServiceInjected = true;
            }
            if (registredFields.contains(new String("fSpeakOnControllerService"))) {
                speakOnControllerServiceInjected = true;
            }
            if (registredFields.contains(new String("fTTSService"))) {
                ttsServiceInjected = true;
            }
            if (registredFields.contains(new String("fdotApplicationTimer"))) {
                dotApplicationTimerInjected = true;
            }
            if (registredFields.contains(new String("log"))) {
                logInjected = true;
            }
        }
        Set registredMethods = instanceManager.getRegistredMethods();
        if (registredMethods != null) {
            if (registredMethods.contains(new String("getGlobalService"))) {
                getGlobalServiceManaged = true;
            }
            if (registredMethods.contains(new String("start"))) {
                startManaged = true;
            }
            if (registredMethods.contains(new String("startApplicationSingleMode"))) {
                startApplicationSingleModeManaged = true;
            }
            if (registredMethods.contains(new String("startApplicationMultiMode"))) {
                startApplicationMultiModeManaged = true;
            }
            if (registredMethods.contains(new String("stop"))) {
                stopManaged = true;
            }
        }
    }

    public ComponentInstance getComponentInstance() {
        return instanceManager;
    }

}
