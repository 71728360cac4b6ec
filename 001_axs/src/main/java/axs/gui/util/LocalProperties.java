/*
 * Persists per-window position and size in local.properties under the data directory. The file is
 * read once, lazily, into one shared Properties object, and every setter updates that object and
 * then rewrites the whole file. Keys are the window name plus .x, .y, .width or .height. Getters
 * return Integer.MIN_VALUE when nothing usable is stored, so callers must test for that value
 * before applying it.
 */
package axs.gui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class LocalProperties {

	private static final String FILE_NAME = "local.properties";

	private static Properties properties;

	/**
	 * A missing file leaves the properties empty. A read error is only logged, and because the
	 * object is already assigned, the load is not tried again.
	 */
	private static synchronized Properties properties() {
		if (properties == null) {
			properties = new Properties();
			File file = getFile();
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				} catch (IOException e) {
					GuiLogger.printEx(e);
				}
			}
		}
		return properties;
	}

	private static File getFile() {
		return new File(StartupUtils.getDataDir(), FILE_NAME);
	}

	private static synchronized void store() {
		try (OutputStream out = new FileOutputStream(getFile())) {
			properties().store(out, "AXS workbench local properties");
		} catch (IOException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Missing and non-numeric values, such as "abc", both map to Integer.MIN_VALUE; spaces are
	 * trimmed first, so " 120 " reads as 120.
	 */
	private static int getInt(String key) {
		String value = properties().getProperty(key);
		if (value == null) {
			return Integer.MIN_VALUE;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return Integer.MIN_VALUE;
		}
	}

	/**
	 * Every single value change triggers a full write of the file through store.
	 */
	private static synchronized void setInt(String key, int value) {
		properties().setProperty(key, String.valueOf(value));
		store();
	}

	public static int getWindowPositionX(String window) {
		return getInt(window + ".x");
	}

	public static int getWindowPositionY(String window) {
		return getInt(window + ".y");
	}

	public static int getWindowWidth(String window) {
		return getInt(window + ".width");
	}

	public static int getWindowHeight(String window) {
		return getInt(window + ".height");
	}

	public static void setWindowPositionX(String window, int x) {
		setInt(window + ".x", x);
	}

	public static void setWindowPositionY(String window, int y) {
		setInt(window + ".y", y);
	}

	public static void setWindowWidth(String window, int width) {
		setInt(window + ".width", width);
	}

	public static void setWindowHeight(String window, int height) {
		setInt(window + ".height", height);
	}
}
