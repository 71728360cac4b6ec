package axs.gui.launcher;

/**
 * SysUtils.java
 * 
 * Operating system informations
 *
 */
public class SysUtils {

	/**
	 * Get the operating system description
	 * @return the OS name, version and architecture
	 */
	public static String getOS(){
		return System.getProperty("os.name") + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")";
	}
	
	public static boolean isWindows(){
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}

	public static boolean isLinux(){
		return System.getProperty("os.name", "").toLowerCase().startsWith("linux");
	}
	
	/**
	 * Get the Windows application data directory
	 * @return the application data directory, or null if not defined
	 */
	public static String getApplicationDataDirectory(){
		return System.getenv("APPDATA");
	}
}
