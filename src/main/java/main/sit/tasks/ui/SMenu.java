package main.sit.tasks.ui;

import core.TCFrameworkShutdownInterface;
import core.TCOperationInterface;
import core.common.TCConfigProduct;
import core.utilities.OS;
import core.utilities.StackTrace;

import java.util.ArrayList;
import java.util.List;

import log.common.BasicLogger;
import log.tc.TCBasicLogger;

import main.bundle.SMainLibraryService;
import main.common.SGlobalInfo;
import main.hub.SCommandFilterHub;
import main.sit.SComponent;
import main.sit.SEventListenerAdapter;
import main.sit.SKeyEvent;
import main.sit.tasks.SCommandKeyConverter;
import main.sit.tasks.app.SInterface;
import main.support.SPlatform;

import org.osgi.framework.BundleContext;

import speechController.hub.TCTTSHub;

public class SMenu {
    public enum ExitType {SYSTEM, APPLICATION, TASK, CUSTOM}

    // Context menu mode flag
    private static boolean fContextMenuMode = false;

    // Properties
    private SInterface fInterface;
    private STask fTask;
    private ExitType fExitType;
    private SMenuList fmnlMain;
    private SMenuList fmnlContext;
    private SMenuList fmnlApplicationSettings;
    private SMenuList fmnlGlobalSettings;
    private SMenuList fmnlGlobalTools;
    private SMenuList fmnlGlobalHelp;
    private SMenuList fmnlCustomExit;
    private boolean fOSShutdownFlag = false;
    /**
     * Added to the last item index in getInitialIndex; only used outside context mode.
     */
    private int fInitialIndexOffsetFromEnd = 0;
    private TCFrameworkShutdownInterface fFrameworkShutdown;

    /**
     * Only a SYSTEM menu registers the shutdown listener, so shutdown() is reached only through a
     * system menu.
     */
    public SMenu(SInterface sInterface, STask task, SMenu.ExitType exitType) {
        // Store object
        fInterface = sInterface;
        fTask = task;
        fExitType = exitType;

        // Get framework shutdown
        fFrameworkShutdown = SMainLibraryService.getInstance().getFrameworkShutdown();

        // If menu is for the system
        if (fExitType.equals(ExitType.SYSTEM)) {
            // Register framework shutdown
            fFrameworkShutdown.setFrameworkShutdownListener(new FrameworkShutdown());
        }
    }

    public static boolean getContextMenuMode() {
        // Return context menu mode
        return fContextMenuMode;
    }

    /**
     * Static, so the mode is shared by every menu, not just this instance.
     */
    public static void setContextMenuMode(boolean contextMenuMode) {
        // Set context menu mode
        fContextMenuMode = contextMenuMode;
    }

    public void setMenuExitType(ExitType exitType) {
        // Store exit type
        fExitType = exitType;
    }

    public void setInitialIndexOffsetFromEnd(int initialIndexOffsetFromEnd) {
        // Store menu item index offset
        fInitialIndexOffsetFromEnd = initialIndexOffsetFromEnd;
    }

    public void setContextMenuList(SMenuList mnlContext) {
        // Store menu list
        fmnlContext = mnlContext;
    }

    public void setApplicationSettingsMenuList(SMenuList mnlApplication) {
        // Store menu list
        fmnlApplicationSettings = mnlApplication;
    }

    public void setGlobalToolsMenuList(SMenuList mnlGlobalTools) {
        // Store menu list
        fmnlGlobalTools = mnlGlobalTools;
    }

    public void setGlobalSettingsMenuList(SMenuList mnlGlobalSettings) {
        // Store menu list
        fmnlGlobalSettings = mnlGlobalSettings;
    }

    public void setGlobalHelpMenuList(SMenuList mnlGlobalHelp) {
        // Store menu list
        fmnlGlobalHelp = mnlGlobalHelp;
    }

    public void setCustomExitMenuList(SMenuList mnlCustomExit) {
        // Store menu list
        fmnlCustomExit = mnlCustomExit;
    }

    /**
     * Outside context mode this points at the end of the list, shifted by the offset. For example,
     * 6 items and an offset of -2 give index 3. Returns -1 until getMainMenuList has built a list,
     * or when it built none.
     */
    public int getInitialIndex() {
        // If in menu mode
        if (!fContextMenuMode) {
            // If main menu exists
            if (fmnlMain != null) {
                // Return last item index
                return fmnlMain.getSize() - 1 + fInitialIndexOffsetFromEnd;
            } else {
                // return negative index
                return -1;
            }
        } else {
            // If main menu exists
            if (fmnlMain != null) {
                // Return first item
                return 0;
            } else {
                // Return negative number
                return -1;
            }
        }
    }

    /**
     * Rebuilds the list on every call, so changes to the context mode flag or the sub-lists take
     * effect here, and any earlier list is replaced.
     */
    public SMenuList getMainMenuList() {
        // Configure main menu list
        configureMainMenuList();

        // Return main menu list
        return fmnlMain;
    }

    private void configureMainMenuList() {
        // Initialize local
        List<SComponent> tempList = new ArrayList<SComponent>();
        // Set by any non-null sub-list, even an empty one, or by an exit item. If it stays false,
        // the main list is set to null.
        boolean menuRequiredFlag = false;

        // Create list items
        fmnlMain = new SMenuList(fTask);

        // Add items
        if (fmnlContext != null) {
            tempList.addAll(fmnlContext.getList());
            menuRequiredFlag = true;
        }
        // Context mode drops application settings, global settings, custom exit and the exit
        // items. Context, tools and help lists appear in both modes.
        if ((fmnlApplicationSettings != null) && (!fContextMenuMode)) {
            tempList.addAll(fmnlApplicationSettings.getList());
            menuRequiredFlag = true;
        }
        if ((fmnlGlobalSettings != null) && (!fContextMenuMode)) {
            tempList.addAll(fmnlGlobalSettings.getList());
            menuRequiredFlag = true;
        }
        if (fmnlGlobalTools != null) {
            tempList.addAll(fmnlGlobalTools.getList());
            menuRequiredFlag = true;
        }
        if (fmnlGlobalHelp != null) {
            tempList.addAll(fmnlGlobalHelp.getList());
            menuRequiredFlag = true;
        }
        if ((fmnlCustomExit != null) && (!fContextMenuMode)) {
            tempList.addAll(fmnlCustomExit.getList());
            menuRequiredFlag = true;
        }
        // Items are added in a fixed order, so exit items always come last; the end-relative
        // initial index relies on this.
        for (int n = 0; n < tempList.size(); n++) {
            fmnlMain.add(tempList.get(n));
        }

        // Add exit items
        if (fExitType.equals(ExitType.TASK)) {
            // If menu is registered to a task and it is not context mode
            if (!fContextMenuMode) {
                // Construct end task item
                constructEndTask();
                menuRequiredFlag = true;
            }
        } else if (fExitType.equals(ExitType.APPLICATION)) {
            // If menu is registered to an application and it is not context mode
            if (!fContextMenuMode) {
                // Construct end application item
                constructEndApplication();
                menuRequiredFlag = true;
            }
        } else if (fExitType.equals(ExitType.SYSTEM)) {
            // If menu is registered for the system and its not context mode
            if (!fContextMenuMode) {
                // Construct exit items
                constructShutdownSystem();
                menuRequiredFlag = true;
            }
        }

        // If no menu is required
        if (!menuRequiredFlag) {
            // Destroy menu
            fmnlMain = null;
        }
    }

    private void constructEndTask() {
        // Add end task
        final SMenuItem mniEndTask = new SMenuItem();
        mniEndTask.setCaption("End Task");
        mniEndTask.addEventListener(new SEventListenerAdapter(mniEndTask) {
            public void activate(SKeyEvent sKeyEvent) {
                // Close task
                fTask.close();
            }
        });
        fmnlMain.add(mniEndTask);
    }

    private void constructEndApplication() {
        // Add end application item
        final SMenuItem mniEndApplication = new SMenuItem();
        String physicalKey = SCommandKeyConverter.getInteractionKeyGesture("E_Navigation");
        mniEndApplication.setCaption("End task, return to manager.  " + physicalKey);
        mniEndApplication.addEventListener(new SEventListenerAdapter(mniEndApplication) {
            // Speech is cancelled first so pending output does not carry on while the application
            // closes.
            public void activate(SKeyEvent sKeyEvent) {
                // Cancel TTS synthesis
                TCTTSHub.cancel();

                // Close application
                fTask.closeApplication();
            }
        });
        fmnlMain.add(mniEndApplication);
    }

    private void constructShutdownSystem() {
        // If OS shutdown is supported
        if (OS.isShutdownSupported()) {
            // Add shutdown OS item
            final SMenuItem mniShutdownOS = new SMenuItem();
            // On a supported OS that is none of these three, the item is added without a caption.
            if (OS.isWindows()) {
                mniShutdownOS.setCaption("Shutdown Windows");
            } else if (OS.isMac()) {
                mniShutdownOS.setCaption("Shutdown the Mac");
            } else if (OS.isLinux()) {
                mniShutdownOS.setCaption("Shutdown Linux");
            }
            mniShutdownOS.addEventListener(new SEventListenerAdapter(mniShutdownOS) {
                // The flag must be set before the framework shutdown runs, because shutdown()
                // reads it to add the OS message and to shut down the platform.
                public void activate(SKeyEvent sKeyEvent) {
                    // Log message
                    BasicLogger.notifyPrintln("User shutdown from menu");

                    // Set OS shutdown flag
                    fOSShutdownFlag = true;

                    // Perform framework shutdown
                    fFrameworkShutdown.onFrameworkShutdown();
                }
            });
            fmnlMain.add(mniShutdownOS);
        }

        // Add shutdown TC item
        final SMenuItem mniShutdownTC = new SMenuItem();
        String physicalKey = "";
        // The Alt + F4 hint is only added when commands come from the "standard" source.
        if (SCommandFilterHub.getCommandSource().equals("standard")) {
            physicalKey = ".  Alt + F4";
        }
        mniShutdownTC.setCaption("Shutdown " + TCConfigProduct.getTCBrandCaption() + " " + TCConfigProduct.getTCProfileCaption() + physicalKey);
        mniShutdownTC.addEventListener(new SEventListenerAdapter(mniShutdownTC) {
            public void activate(SKeyEvent sKeyEvent) {
                // Log message
                BasicLogger.notifyPrintln("User shutdown from menu");

                // Perform shutdown
                fFrameworkShutdown.onFrameworkShutdown();
            }
        });
        fmnlMain.add(mniShutdownTC);
    }

    /**
     * Runs as the framework shutdown operation. It speaks first, then optionally shuts down the
     * OS, then does the emergency and standard framework shutdown, in that order.
     */
    private boolean shutdown() {
        // Initialize local
        String message = SGlobalInfo.getProductShutdownMessage();

        // If OS shutdown flag is true
        if (fOSShutdownFlag) {
            // Append OS shutdown message
            message = message + "  " + SGlobalInfo.getShutdownOSMessage();
        }

        // Speak shutdown message
        try {
            TCTTSHub.speakShutdownAndMute(message);
            // Gives the shutdown message 1.5 seconds to be spoken before anything is torn down.
            // Any failure here is ignored so shutdown still goes ahead.
            Thread.sleep(1500);
        } catch (Exception ignored) {
        }

        // If OS is to be shutdown
        if (fOSShutdownFlag) {
            // Called before the framework shutdown steps below, so those steps still run
            // afterwards.
            SPlatform.shutdown();
        }

        try {
            // Perform emergency shutdown
            fFrameworkShutdown.emergencyShutdown(true);

            // Perform framework shutdown operation
            BundleContext bundleContext = fInterface.getApplication().getBundleContext();
            return fFrameworkShutdown.standardShutdown(bundleContext);
        } catch (Exception ex) {
            // Errors are logged, and shutdown() then returns false.
            TCBasicLogger.error("From SMenu:\n", StackTrace.stackToString(ex));
        }
        return false;
    }

    private class FrameworkShutdown implements TCOperationInterface {
        public boolean action() {
            return shutdown();
        }
    }
}
