/*
 * Shuts the machine down by choosing a shell command for the detected operating system family and
 * running it. When the command cannot start, exits non-zero, has its wait interrupted, or the
 * system is not handled, the failure is spoken aloud through the speech hub rather than thrown.
 */
package main.support;

import core.common.TCConfig;
import core.utilities.OS;

import java.io.IOException;

import speechController.hub.TCTTSHub;

/**
 * 
 * OS specific features with specific OSs mainly.
 * 
 * 
 */
public class SPlatform
{
    public static void shutdown()
    {
        if(OS.isWindows())
        {
            // Windows versions other than XP, Vista, 95, 98 and ME fall through to the unsupported
            // message.
            if(OS.isWindowsXP() || OS.isWindowsVista())
            {
                if(shutdownOperation("shutdown -s -f -t 10") == false)
                {
                    TCTTSHub.speak("Can't shutdown Windows");
                }
            } else if(OS.isWindows95() || OS.isWindows98() || OS.isWindowsME()) {
                if(shutdownOperation("C:\\windows\\rundll.exe user.exe,exitwindows") == false)
                {
                    TCTTSHub.speak("Can't shutdown Windows");
                }
            } else {
                TCTTSHub.speak("Shutdown command not supported in " + TCConfig.getOSName());
            }
        } else if(OS.isLinux()) {
            if(shutdownOperation("shutdown -t 10") == false)
            {
                TCTTSHub.speak("Can't shutdown Linux");
            }
        } else
        {
            TCTTSHub.speak("Shutdown command not supported in " + TCConfig.getOSName());
        }
    }

    /**
     * Returns true only when the process starts and exits with status 0; it blocks until the
     * command finishes.
     */
    private static boolean shutdownOperation(String operation)
    {
        Process process = null;
        try
        {
            process = Runtime.getRuntime().exec(operation);
        } catch(IOException ex) {
            return false;
        }
        try
        {
            int exitVal = process.waitFor();
            if(exitVal == 0) {
                return true;
            } else {
                return false;
            }
        } catch(InterruptedException ex) {
            return false;
        }
    }
}
