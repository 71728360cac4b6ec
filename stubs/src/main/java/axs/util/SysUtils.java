// Stand-in for axs.util.SysUtils of the maker's library, outside this project.
package axs.util;

public class SysUtils {

	public static boolean isWindows() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}
}
