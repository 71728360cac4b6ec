/*
 * Resolves the local data directory from the axs.gui.dataDir system property, or from .axs under
 * the user home when that property is null or empty. It creates the directory when it is missing
 * and returns its absolute path.
 */
package axs.gui.util;

import java.io.File;

public class StartupUtils {

	private static final String DATA_DIR_PROPERTY = "axs.gui.dataDir";

	public static String getDataDir() {
		String dir = System.getProperty(DATA_DIR_PROPERTY);
		if (dir == null || dir.length() == 0) {
			dir = System.getProperty("user.home") + File.separator + ".axs";
		}
		File file = new File(dir);
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}
}
