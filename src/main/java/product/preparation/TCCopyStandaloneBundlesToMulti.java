/*
 * Copies one bundle jar from one profile's main directory into the bundle folder of another
 * profile's app tree, and logs a start message, then success or the caught exception.
 */
package product.preparation;

import core.utilities.DirFileUtilities;

import java.io.File;

import log.common.CascadingLoggerInterface;
import log.common.SimpleLogger;

public class TCCopyStandaloneBundlesToMulti {

	public static void main(String[] args) {
		/** logger */
		CascadingLoggerInterface log = new SimpleLogger(TCProductGenerateArchiveStructure.class, 2);
		
		// Any exception thrown while the paths are built or the file is copied is caught and
		// logged, so main ends without rethrowing.
		try{
			/* constants */
			final String BUNDLE_RELATIVE_PATH = "/bundle/tc-bpt-au-garbeRio.jar";
			
			/* preparation */
			String bundleSourcePath = "C:/TC/tcf/profile/GarbeRio/main" + BUNDLE_RELATIVE_PATH;
			// Both paths end in the same relative bundle path, so the jar keeps its file name and
			// bundle subfolder at the target.
			String bundleTargetPath = "C:/TC/tcf/profile/MediaSuite/app/garbeRio" + BUNDLE_RELATIVE_PATH;
			
			log.notify("Starting...\n");
			DirFileUtilities.copyFile(new File(bundleSourcePath), new File(bundleTargetPath));
			log.notify("Complete success");

		
	    } catch (Exception ex) {
	    	log.error("Error file copy failed:\n" + ex);
	    }
	}

}
