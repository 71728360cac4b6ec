/*
 * Configures log4j once, when the class is first used, and offers static logging helpers keyed by
 * class plus a dedicated logger for exceptions. Configuration comes from the first available of a
 * log4j.properties file in the data directory, one on the classpath, or a built-in console and
 * rolling-file setup. propertiesSource records which was used.
 */
package axs.gui.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.RollingFileAppender;

public class GuiLogger {

	private static final String CONFIG_FILE = "log4j.properties";
	private static final String LOG_FILE = "axs-gui.log";
	private static final String PATTERN = "%d{ISO8601} %-5p [%t] %c{1} - %m%n";

	private static final Logger EX_LOGGER;
	private static String propertiesSource;

	static {
		// StartupUtils.getDataDir is called during class initialization, so it must work before
		// any logging happens.
		File local = new File(StartupUtils.getDataDir(), CONFIG_FILE);
		URL shipped = GuiLogger.class.getResource("/" + CONFIG_FILE);
		// A local file takes precedence over the classpath copy, so the data directory can
		// override the packaged settings.
		if (local.isFile()) {
			PropertyConfigurator.configure(local.getAbsolutePath());
			propertiesSource = local.getAbsolutePath();
		} else if (shipped != null) {
			PropertyConfigurator.configure(shipped);
			propertiesSource = shipped.toString();
		} else {
			Logger root = Logger.getRootLogger();
			PatternLayout layout = new PatternLayout(PATTERN);
			root.addAppender(new ConsoleAppender(layout));
			String logFile = new File(StartupUtils.getDataDir(), LOG_FILE).getAbsolutePath();
			try {
				// If the log file cannot be opened, logging stays console-only and the source is
				// recorded as "console".
				root.addAppender(new RollingFileAppender(layout, logFile));
				propertiesSource = logFile;
			} catch (IOException e) {
				propertiesSource = "console";
			}
			// The level is set only in this fallback; otherwise the properties file decides it.
			root.setLevel(Level.INFO);
		}
		EX_LOGGER = Logger.getLogger("axs.gui.exceptions");
	}

	public static Logger getLogger(Class<?> clazz) {
		return Logger.getLogger(clazz);
	}

	public static String getPropertiesSource() {
		return propertiesSource;
	}

	public static boolean isDebugEnabled(Class<?> clazz) {
		return getLogger(clazz).isDebugEnabled();
	}

	public static void debug(Class<?> clazz, String msg) {
		getLogger(clazz).debug(msg);
	}

	public static void info(Class<?> clazz, String msg) {
		getLogger(clazz).info(msg);
	}

	public static void warn(Class<?> clazz, String msg) {
		getLogger(clazz).warn(msg);
	}

	public static void error(Class<?> clazz, String msg) {
		getLogger(clazz).error(msg);
	}

	public static void error(Class<?> clazz, String msg, Throwable t) {
		getLogger(clazz).error(msg, t);
	}

	public static void fatal(Class<?> clazz, String msg) {
		getLogger(clazz).fatal(msg);
	}

	public static void printEx(Throwable t) {
		// The message is the throwable's toString, with the stack trace attached.
		EX_LOGGER.error(t.toString(), t);
	}

	public static void printDebugEx(Throwable t) {
		EX_LOGGER.debug(t.toString(), t);
	}
}
