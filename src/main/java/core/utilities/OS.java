/*
 * Answers questions about the operating system by matching os.name, and for some Windows releases
 * os.version as well. Missing properties read as empty, and then every test is false.
 */
package core.utilities;

/** Which operating system runs the program, from os.name and os.version. */
public class OS {

	private static String name() {
		return System.getProperty("os.name", "");
	}

	/**
	 * Recognises a Windows release by its version number when os.name does not spell the release
	 * out. For example, a Windows name with os.version 6.1 counts as Windows 7.
	 */
	private static boolean isWindowsVersion(String version) {
		return isWindows() && System.getProperty("os.version", "").equals(version);
	}

	public static boolean isWindows() { return name().startsWith("Windows"); }
	public static boolean isWindows95() { return name().equals("Windows 95"); }
	public static boolean isWindows98() { return name().equals("Windows 98"); }
	public static boolean isWindowsME() { return name().equals("Windows Me"); }
	public static boolean isWindowsXP() { return name().equals("Windows XP") || isWindowsVersion("5.1"); }
	public static boolean isWindowsVista() { return name().equals("Windows Vista") || isWindowsVersion("6.0"); }
	public static boolean isWindows7() { return name().equals("Windows 7") || isWindowsVersion("6.1"); }
	/**
	 * A prefix test, so it also matches any name that begins with Windows 8.
	 */
	public static boolean isWindows8() { return name().startsWith("Windows 8") || isWindowsVersion("6.2"); }
	public static boolean isLinux() { return name().startsWith("Linux"); }
	public static boolean isMac() { return name().startsWith("Mac"); }

	/** Where SPlatform.shutdown has a command for the system. */
	public static boolean isShutdownSupported() {
		return isWindows() || isLinux();
	}
}
