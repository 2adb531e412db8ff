/*
 * Sets up product-wide settings when the component starts. It builds a logger and the bundle
 * configuration, reads version values from the cluster properties, and then writes the brand,
 * profile, version, remote URLs and temp directory into the static TCConfigProduct and
 * TCExtendedConfigProduct holders. Each field and helper method has an intercepted flag. When the
 * InstanceManager has registered that field or method, the accessor or wrapper goes through the
 * manager's onGet/onSet or onEntry/onExit/onError hooks; otherwise it uses the field or calls the
 * do* body directly. Only setInstanceManager sets these flags, and doStart must set the log first
 * because every later step reports through getLog().
 */
package product.bundle;

import core.bundle.service.TCCoreLibraryServiceInterface;
import core.common.TCConfig;
import core.common.TCConfigProduct;
import core.support.TCBundleConfig;
import core.support.TCBundleConfigException;
import core.support.TCDeleteFromVersion;

import java.util.Properties;
import java.util.Set;

import log.common.CascadingLoggerInterface;
import log.common.LinkLogger;
import log.tc.TCBundleLogger;

import main.bundle.service.SMainLibraryServiceInterface;
import main.common.TCExtendedConfigProduct;
import main.installation.cluster.TCClusterProperties;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Invalidate;
import org.apache.felix.ipojo.annotations.Provides;
import org.apache.felix.ipojo.annotations.Requires;
import org.apache.felix.ipojo.annotations.Validate;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.service.log.LogService;

import product.bundle.service.TCProductServiceInterface;

/**
 * iPOJO declares this class as a component, creates an instance of it and publishes it as
 * TCProductServiceInterface.
 */
@Component
@Instantiate
@Provides

public class TCProductService implements TCProductServiceInterface, Pojo { 
    
	/**
	 * Null until doStart assigns it, so any getLog() caller that runs before doStart would get
	 * null.
	 */
	private CascadingLoggerInterface log						;
	/**
	 * doStart concatenates the base and directory segments into the install, version, cluster,
	 * home and manual addresses. Each segment starts with a slash and none ends with one, so plain
	 * concatenation gives single separators.
	 */
	private static final String WEBSITE_BASE_URL				= "https://www.product-site.example"		; // Web site base
	private static final String WEBSITE_REALM				= "www.product-site.example"				; // Web site realm
	private static final String BRAND_DIRECTORY			= "/SpeakOn"							;
	private static final String PRODUCT_DIRECTORY			= "/GarbeRio"							; // Calculator product directory
	private static final String RELEASE_DIRECTORY			= "/public"							; // Product release directory
	private static final String MANUAL_DIRECTORY			= "/public"							; // Manual update directory
	
	// Bundle context
	private BundleContext fBundleContext								= null							; // Bundle context
 
  // Configuration information
  //--------------------------     
	private String fBundleSymbolicName									= null						; // Bundle symbolic name
	/**
	 * Built from the bundle context in doStart; if it cannot be built, start fails with a
	 * BundleException.
	 */
	private TCBundleConfig fBundleConfig									= null						; // Bundle configuration
	/**
	 * Filled by doObtainProductProperties and read by doGetProductProperty; it stays null if that
	 * step has not run.
	 */
	private Properties fProductProperties									= null						; // Product properties file
	
  // Factory dependencies
	@Requires
	private LogService fLogService													; 
	
	/**
	 * iPOJO injects this service; doStart uses it to record a watchdog entry once the whole
	 * configuration is done.
	 */
	@Requires
	private TCCoreLibraryServiceInterface fCoreLibraryService;
	
	/**
	 * Injected like the other required services; in this class it is reached only through its
	 * accessor pair.
	 */
	@Requires
	private SMainLibraryServiceInterface fMainLibraryService;

 // Constructors
 //-------------                       
	public TCProductService(  BundleContext  context ) {
		// With a null manager, setInstanceManager returns at once and every intercepted flag stays
		// false, so all accessors read and write the plain fields.
		this( null, context);
	}    

	/**
	 * Receives the manager that iPOJO supplies; the annotation only silences the named
	 * static-analysis rule.
	 */
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
			  justification = "Required for iPojo component access")
	private TCProductService( InstanceManager instanceManager, 
							      BundleContext context ) {		
	
		// The manager must be set first so that bundleContextIntercepted is known before the
		// context is stored. In the reverse order, the context would go into the field while later
		// getBundleContext calls would ask the manager instead.
		setInstanceManager(instanceManager); // DO NOT CHANGE THIS ORDER !		
		setBundleContext( context );	
	}
	
  // Service implementation 
	@Override
	public void start() throws BundleException {
		// When start is not registered with the manager, the body runs directly with no hooks.
		if (!startIntercepted) {
			doStart();
			return;
		}
		// The manager sees entry, a null exit result (the method is void) and any error. The error
		// is rethrown, so the caller still receives it.
		try {
			instanceManager.onEntry(this, "start", new Object[0]);
			doStart();
			instanceManager.onExit(this, "start", null);
		} catch (Throwable e) {
			instanceManager.onError(this, "start", e);
			throw e;
		}
	}

	@Validate
	private void doStart() throws BundleException {

		// Set log
		setLog( new LinkLogger( new TCBundleLogger( getBundleContext(), 
				                                    getLogService() ), 
                                TCProductService.class ) );

		// Load configuration
		try {
			// A TCBundleConfigException is logged and turned into a BundleException, so a bad
			// configuration stops activation instead of leaving half-set values.
			setBundleConfig( new TCBundleConfig( getBundleContext() ) ); // Create the bundle configuration

		} catch (TCBundleConfigException ex) {
			getLog().error( "Error in start method: Can't start SpeakOn GarbeRio  configuration\n" + ex); // serious error
			throw new BundleException( ex.toString() );
		}

		// Product information
		//--------------------			
		TCConfigProduct.setTCBrand("SpeakOn");
		// The brand and profile must be set before the install file name is built, because that
		// step reads them back through the getters.
		TCConfigProduct.setTCBrandCaption("Speak On");
		
		TCConfigProduct.setTCProfile("GarbeRio");
		TCConfigProduct.setTCProfileCaption("Calc Pad");

		// This must come before the getProductProperty calls; otherwise each lookup finds no
		// properties, logs an error and returns null.
		obtainProductProperties();
		// The milestone, product, date and manual values are passed on as is, so a missing key
		// sets the matching product value to null rather than failing start.
		TCConfigProduct.setTCMilestoneVersion(getProductProperty("milestone"));
		// The release mode is fixed here and does not come from the properties file.
		TCConfigProduct.setProductReleaseMode(TCConfigProduct.Release.PUBLIC);
		TCConfigProduct.setProductVersion(getProductProperty("product"));
		TCConfigProduct.setProductVersionDate(getProductProperty("date"));
		TCConfigProduct.setProductCopyright("Copyright (c) John Smith and Example Company 2014 - 2015 all rights reserved");
		TCConfigProduct.setProductManualVersion(getProductProperty("manual"));
	
		// TCExtended product information
		//-------------------------------
		TCExtendedConfigProduct.setNumpadNavigationMode(false);

		// Url file
		String installFileName = TCConfigProduct.getTCBrand() + "-" + TCConfigProduct.getTCProfile();
		// This relies on the brand and profile set above. There is no separator before the suffix,
		// giving "SpeakOn-GarbeRioInstall.exe".
		installFileName += "Install.exe" ;
		// Stores the name assembled above for use by other bundles that read
		// TCExtendedConfigProduct.
		TCExtendedConfigProduct.setInstallFileName(installFileName); 

		// Repository URL	
		StringBuilder installURL = new StringBuilder(WEBSITE_BASE_URL).append(BRAND_DIRECTORY).append(PRODUCT_DIRECTORY).append(RELEASE_DIRECTORY).append("/install");
		// This gives the base URL followed by "/SpeakOn/GarbeRio/public/install". The version and
		// cluster URLs differ only in the last segment.
		TCExtendedConfigProduct.setRemoteInstallURL(installURL.toString()); // set the common install url
		
		StringBuilder versionURL = new StringBuilder(WEBSITE_BASE_URL).append(BRAND_DIRECTORY).append(PRODUCT_DIRECTORY).append(RELEASE_DIRECTORY).append("/version");
		TCExtendedConfigProduct.setRemoteVersionURL(versionURL.toString()); // set the common version url

		StringBuilder clusterURL = new StringBuilder(WEBSITE_BASE_URL).append(BRAND_DIRECTORY).append(PRODUCT_DIRECTORY).append(RELEASE_DIRECTORY).append("/cluster");
		TCExtendedConfigProduct.setRemoteClusterURL(clusterURL.toString()); // set the common cluster url		
		
		// Product home page
		String productURL = WEBSITE_BASE_URL + BRAND_DIRECTORY + ".html"; 
		// Unlike the other addresses, this one skips the product directory: base plus "/SpeakOn"
		// plus ".html" gives a page for the brand, not for the profile.
		TCExtendedConfigProduct.setProductHomeURL(productURL);
		
		// Product manual page
		String manualURL = WEBSITE_BASE_URL + BRAND_DIRECTORY + PRODUCT_DIRECTORY + MANUAL_DIRECTORY + "/docs";
		// MANUAL_DIRECTORY is kept apart from RELEASE_DIRECTORY though both hold "/public". The
		// result ends in "/SpeakOn/GarbeRio/public/docs".
		TCExtendedConfigProduct.setProductManualURL(manualURL);
		
		// Set the product temp file directory
		TCExtendedConfigProduct.setTempDirectory( "C:/WINDOWS/Temp" + BRAND_DIRECTORY + PRODUCT_DIRECTORY) ;
		
		// Delete settings if needed
		conditionalDeleteSettings();       
		
		// Runs after every setting and the settings cleanup, so the watchdog entry marks a fully
		// configured product.
		getCoreLibraryService().getWatchdog().record(getBundleContext(), "Product configuration started");

		// Ready to go
		getLog().info("Product service started"); 
	}

	/**
	 * Same wrapper pattern as start, keyed by the method id "stop".
	 */
	@Override
	public void stop() {
		if (!stopIntercepted) {
			doStop();
			return;
		}
		try {
			instanceManager.onEntry(this, "stop", new Object[0]);
			doStop();
			instanceManager.onExit(this, "stop", null);
		} catch (Throwable e) {
			instanceManager.onError(this, "stop", e);
			throw e;
		}
	}

	/**
	 * iPOJO calls this when the instance becomes invalid, for example when a required service goes
	 * away. It only logs, so the static product values set in doStart remain in place.
	 */
	@Invalidate	
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
		  			  justification = "Required for iPojo component access")
	private void doStop() {
		getLog().info("Product service stopped"); 
	}
	
	// Product properties access 
	//--------------------------
	private void obtainProductProperties() {
		// Wrapper keyed by "obtainProductProperties"; the id must match the string checked in
		// setInstanceManager.
		if (!obtainProductPropertiesIntercepted) {
			doObtainProductProperties();
			return;
		}
		try {
			instanceManager.onEntry(this, "obtainProductProperties", new Object[0]);
			doObtainProductProperties();
			instanceManager.onExit(this, "obtainProductProperties", null);
		} catch (Throwable e) {
			instanceManager.onError(this, "obtainProductProperties", e);
			throw e;
		}
	}

	/**
	 * Collects the working directory, cluster directory, profile and update-support flag from
	 * TCConfig. It builds cluster properties from the first two plus the logger, then keeps the
	 * product properties chosen for that profile and flag.
	 */
	private void doObtainProductProperties() {
		
		// Get clusters home directory
		String tcfDir = TCConfig.getSystemProperty("user.dir");
		
		// Get clusters definition directory
		final String tcClusterDir = TCConfig.getClusterDirectory(); 
		
		// Obtain clusters home directory details
		final String profile = TCConfig.getTCProfile();
		final boolean clustersProfileUpdateSupported = TCConfig.isClustersProfileUpdateSupported();

		// Create clusters properties
		TCClusterProperties clusterProperties = TCClusterProperties.getInstance(tcfDir, tcClusterDir, getLog());            										
		setProductProperties(clusterProperties.getProductProperties(profile, clustersProfileUpdateSupported));
	
	}
	
	/**
	 * The method id adds the parameter type after "$", and it must match the registered name
	 * exactly, or the call skips the manager.
	 */
	private String getProductProperty(String key) {
		if (!getProductPropertyIntercepted) {
			return doGetProductProperty(key);
		}
		try {
			instanceManager.onEntry(this, "getProductProperty$java_lang_String", new Object[] { key });
			String value = doGetProductProperty(key);
			instanceManager.onExit(this, "getProductProperty$java_lang_String", value);
			return value;
		} catch (Throwable e) {
			instanceManager.onError(this, "getProductProperty$java_lang_String", e);
			throw e;
		}
	}

	/**
	 * Never throws. A missing key, or any exception such as a null properties object, is logged
	 * and returns null. For example, if "manual" is absent, it logs "key: manual value null" and
	 * returns null.
	 */
	private String doGetProductProperty(String key) {
		try {
			 String value = getProductProperties().getProperty(key);
			 if (value != null) {
				 return value;
			 } else {
				 getLog().error("Error in getProductProperty method: key: " + key + " value null" ); // track in log
				 return null;
			 }
		} catch (Exception ex) {
			getLog().error("Error in getProductProperty method: key: " + key + "\n" + ex); // track in log
			return null;
		}
	}
	
	// Delete user settings if needed
	//-------------------------------
	private void conditionalDeleteSettings() {
		if (!conditionalDeleteSettingsIntercepted) {
			doConditionalDeleteSettings();
			return;
		}
		try {
			instanceManager.onEntry(this, "conditionalDeleteSettings", new Object[0]);
			doConditionalDeleteSettings();
			instanceManager.onExit(this, "conditionalDeleteSettings", null);
		} catch (Throwable e) {
			instanceManager.onError(this, "conditionalDeleteSettings", e);
			throw e;
		}
	}

	/**
	 * Targets the "sh" folder under the profile data directory. Whether it is deleted is decided
	 * inside deleteDirFromVersion from the version "1.0.0" and the given name.
	 */
	private void doConditionalDeleteSettings() {
		String settingsBaseDir = TCConfig.getSystemProfileDataDirectory();
		TCDeleteFromVersion dfv = new TCDeleteFromVersion(getLog());
		String fromVersion = "1.0.0";
		String deleteDirPath = settingsBaseDir + "/sh";
		dfv.deleteDirFromVersion(fromVersion, deleteDirPath, "GarbeRio");
	}	
	
	// Accessors defined with JavaBean semantics
	//------------------------------------------
	CascadingLoggerInterface getLog() {
		// When the field is registered, its value comes from the manager's onGet and the field
		// itself is not read; the other getters follow the same rule.
		if (!logIntercepted) {
			return log;
		}
		return (CascadingLoggerInterface) instanceManager.onGet(this, "log");
	}

	/**
	 * When the field is registered, onSet receives the value and the field is left untouched, so a
	 * later direct read would not see it.
	 */
	void setLog(CascadingLoggerInterface log) {
		if (!logIntercepted) {
			this.log = log;
		}
		else {
			instanceManager.onSet(this, "log", log);
		}
	}
	
	/**
	 * doStart reads the context through this getter, so it follows the intercept flag set in the
	 * constructor.
	 */
	BundleContext getBundleContext() {
		if (!bundleContextIntercepted) {
			return fBundleContext;
		}
		return (BundleContext) instanceManager.onGet(this, "fBundleContext");
	}
	
	void setBundleContext(BundleContext bundleContext) {
		if (!bundleContextIntercepted) {
			this.fBundleContext = bundleContext;
		}
		else {
			instanceManager.onSet(this, "fBundleContext", bundleContext);
		}
	}
	
	/**
	 * No code shown here ever sets this value, so it stays null unless another caller sets it.
	 */
	String getBundleSymbolicName() {
		if (!bundleSymbolicNameIntercepted) {
			return fBundleSymbolicName;
		}
		return (String) instanceManager.onGet(this, "fBundleSymbolicName");
	}
	
	void setBundleSymbolicName(String bundleSymbolicName) {
		if (!bundleSymbolicNameIntercepted) {
			this.fBundleSymbolicName = bundleSymbolicName;
		}
		else {
			instanceManager.onSet(this, "fBundleSymbolicName", bundleSymbolicName);
		}
	}

	/**
	 * Holds the configuration built in doStart, or null before it.
	 */
	TCBundleConfig getBundleConfig() {
		if (!bundleConfigIntercepted) {
			return fBundleConfig;
		}
		return (TCBundleConfig) instanceManager.onGet(this, "fBundleConfig");
	}
	
	void setBundleConfig(TCBundleConfig bundleConfig) {
		if (!bundleConfigIntercepted) {
			this.fBundleConfig = bundleConfig;
		}
		else {
			instanceManager.onSet(this, "fBundleConfig", bundleConfig);
		}
	}	

	/**
	 * Null until doObtainProductProperties runs.
	 */
	Properties getProductProperties() {
		if (!productPropertiesIntercepted) {
			return fProductProperties;
		}
		return (Properties) instanceManager.onGet(this, "fProductProperties");
	}
	
	void setProductProperties(Properties properties) {
		if (!productPropertiesIntercepted) {
			this.fProductProperties = properties;
		}
		else {
			instanceManager.onSet(this, "fProductProperties", properties);
		}
	}
	
	// Required by Pojo interface implementation 
	private InstanceManager instanceManager;
	
	/**
	 * A null manager leaves every flag false and the manager field null. Flags are only ever
	 * turned on, never reset, so this should run once, before any accessor is used.
	 */
	private void setInstanceManager(InstanceManager instanceManager) {
		
		if (instanceManager == null) { return; }
		this.instanceManager = instanceManager;
		
		// Assign instance fields
		Set<String> fields = instanceManager.getRegistredFields();
		
		// The registered sets may be null, and both checks guard against that. Each string must
		// match the declared field name exactly.
		if (fields != null) {
			
			if (fields.contains("fBundleConfig")) {
				bundleConfigIntercepted = true;
	        }
			if (fields.contains("fBundleContext")) {
				bundleContextIntercepted = true;
	        }
			if (fields.contains("fBundleSymbolicName")) {
				bundleSymbolicNameIntercepted = true;
	        }
			if (fields.contains("fCoreLibraryService")) {
				coreLibraryServiceIntercepted = true;
	        }
			if (fields.contains("fLogService")) {
				logServiceIntercepted = true;
	        }
			if (fields.contains("fMainLibraryService")) {
				mainLibraryServiceIntercepted = true;
	        }
			if (fields.contains("fProductProperties")) {
				productPropertiesIntercepted = true;
	        }
			if (fields.contains("log")) {
				logIntercepted = true;
	        }
		}
		
		// Assign instance methods
		Set<String> methods = instanceManager.getRegistredMethods();
		
		// Method ids are matched the same way; getProductProperty carries its parameter type in
		// the id.
		if (methods != null) {
			if (methods.contains("start")) {
				startIntercepted = true;
	        }
			if (methods.contains("stop")) {
				stopIntercepted = true;
	        }
			if (methods.contains("obtainProductProperties")) {
				obtainProductPropertiesIntercepted = true;
	        }
			if (methods.contains("getProductProperty$java_lang_String")) {
				getProductPropertyIntercepted = true;
	        }
			if (methods.contains("conditionalDeleteSettings")) {
				conditionalDeleteSettingsIntercepted = true;
	        }
		}
	}
	
	/**
	 * Returns null for an instance built through the public constructor.
	 */
	public ComponentInstance getComponentInstance() {
		return instanceManager;
	}

	/**
	 * All flags default to false, which means direct field access.
	 */
	private boolean logIntercepted;
	
	private boolean bundleContextIntercepted;
	
	private boolean bundleSymbolicNameIntercepted;
	
	private boolean bundleConfigIntercepted;
	
	private boolean productPropertiesIntercepted;
	
	private boolean startIntercepted;
	
	private boolean stopIntercepted;
	
	private boolean obtainProductPropertiesIntercepted;
	
	private boolean getProductPropertyIntercepted;
	
	private boolean conditionalDeleteSettingsIntercepted;
	
	// Accessors
	//----------	
     LogService getLogService() {
    	// Same intercept pattern as the other getters, using the fLogService registration.
    	if (!logServiceIntercepted) {
          return fLogService;
        }
    	
		return (LogService) instanceManager.onGet(this, "fLogService");
	}

	void setLogService(LogService service) {
		if (!logServiceIntercepted) {
          fLogService = service;
        }
		else {
		  instanceManager.onSet(this, "fLogService", service);
	    }
	}
	/**
	 * Reached from doStart for the watchdog, so it must be injected before validation.
	 */
	TCCoreLibraryServiceInterface getCoreLibraryService() {
    	if (!coreLibraryServiceIntercepted) {
          return fCoreLibraryService;
        }
    	
		return (TCCoreLibraryServiceInterface) instanceManager.onGet(this, "fCoreLibraryService");
	}

	void setCoreLibraryService(TCCoreLibraryServiceInterface service) {
		if (!coreLibraryServiceIntercepted) {
          fCoreLibraryService = service;
        }
		else {
		  instanceManager.onSet(this, "fCoreLibraryService", service);
	    }
	}
	/**
	 * Follows the same routing rule through mainLibraryServiceIntercepted.
	 */
	SMainLibraryServiceInterface getMainLibraryService() {
	  	if (!mainLibraryServiceIntercepted) {
    	  return fMainLibraryService;
    	}
    	
		return (SMainLibraryServiceInterface) instanceManager.onGet(this, "fMainLibraryService");
	}

	void setMainLibraryService(SMainLibraryServiceInterface service) {
		if (!mainLibraryServiceIntercepted) {
		  fMainLibraryService = service;
		}
		else {
		  instanceManager.onSet(this, "fMainLibraryService", service);
	    }
	}
	
	/**
	 * These three flags are set in setInstanceManager like the ones above and default to false.
	 */
	private boolean logServiceIntercepted;
	private boolean coreLibraryServiceIntercepted;
	private boolean mainLibraryServiceIntercepted;
}
