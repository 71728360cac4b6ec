/*
 * Process-wide client settings held in static fields. refresh loads the properties, caches flags,
 * locale and time zone from them, and logs where they came from. Server connection values are read
 * from the live properties on each call, while cached flags change only through refresh or the
 * setters. setLocale and setTimeZone notify the resource, bundle and time zone managers of a
 * change.
 */
package axs.gui.util;

import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.TimeZoneManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class GuiProperties {

	public static final String FILE_NAME = "axs-gui.properties";
	private static final String FILE_PROPERTY = "axs.gui.properties";

	private static Properties properties = new Properties();
	private static String propertiesSource = "";

	private static Locale currentLocale = Locale.ENGLISH;
	private static TimeZone currentTimeZone = TimeZone.getDefault();

	private static boolean debug;
	private static boolean debugBorders;
	private static boolean alphaVersion;
	private static boolean pingEnabled = true;
	private static boolean forcePingDisabled;
	private static boolean notifyTransactions;
	private static boolean notifyCameraEvents;
	private static boolean preloadDescriptors;
	private static boolean showCommandOkResult;
	/**
	 * refresh does not reset this, so a value set here decides whether the next refresh reads the
	 * data-directory file.
	 */
	private static boolean useLocalProperties = true;
	private static boolean useMultipleMonitor;
	private static boolean httpsSelfSigned;
	/**
	 * Cached from gui.traceRefreshTime, and 1000 when that key is unset or not an integer.
	 */
	private static int traceRefreshTime = 1000;

	public static synchronized void refresh() {
		Properties loaded = new Properties();
		StringBuilder source = new StringBuilder();
		// Classpath defaults load first; the file below loads into the same set, so its keys
		// override same-named defaults.
		try (InputStream in = GuiProperties.class.getResourceAsStream("/" + FILE_NAME)) {
			if (in != null) {
				loaded.load(in);
				source.append(GuiProperties.class.getResource("/" + FILE_NAME));
			}
		} catch (IOException e) {
			GuiLogger.printEx(e);
		}
		String fileName = System.getProperty(FILE_PROPERTY);
		File file = fileName != null ? new File(fileName) : new File(StartupUtils.getDataDir(), FILE_NAME);
		// A path given by the system property is read whenever it exists; the data-directory file
		// is read only while useLocalProperties is true.
		if (file.isFile() && (fileName != null || useLocalProperties)) {
			try (InputStream in = new FileInputStream(file)) {
				loaded.load(in);
				// Sources are joined with a comma, giving the classpath URL followed by the file
				// path.
				source.append(source.length() > 0 ? ", " : "").append(file.getAbsolutePath());
			} catch (IOException e) {
				GuiLogger.printEx(e);
			}
		}
		// Replaced in one assignment after both loads, so a failed load still publishes whatever
		// was read.
		properties = loaded;
		propertiesSource = source.toString();

		debug = getBoolean("gui.debug", false);
		debugBorders = getBoolean("gui.debugBorders", false);
		alphaVersion = getBoolean("gui.alphaVersion", false);
		forcePingDisabled = getBoolean("server.ping.forceDisabled", false);
		// The forced switch wins: forceDisabled=true gives false even when enabled=true.
		pingEnabled = !forcePingDisabled && getBoolean("server.ping.enabled", true);
		notifyTransactions = getBoolean("gui.notifyTransactions", false);
		notifyCameraEvents = getBoolean("gui.notifyCameraEvents", false);
		preloadDescriptors = getBoolean("gui.preloadDescriptors", false);
		showCommandOkResult = getBoolean("gui.showCommandOkResult", false);
		useMultipleMonitor = getBoolean("gui.useMultipleMonitor", false);
		httpsSelfSigned = getBoolean("server.httpsSelfSigned", false);
		traceRefreshTime = getInt("gui.traceRefreshTime", 1000);

		String language = properties.getProperty("gui.language");
		// A blank or missing language keeps the current locale; unlike setLocale, this does not
		// notify BundleManager.
		if (language != null && language.trim().length() > 0) {
			currentLocale = new Locale(language.trim());
			ResourceManager.reload();
		}
		String timeZone = properties.getProperty("gui.timeZone");
		if (timeZone != null && timeZone.trim().length() > 0) {
			// An unknown ID resolves to GMT, as TimeZone.getTimeZone does; TimeZoneManager is not
			// notified here.
			currentTimeZone = TimeZone.getTimeZone(timeZone.trim());
		}
		GuiLogger.info(GuiProperties.class, "local settings loaded from " + propertiesSource + ", server " + getHostUri());
	}

	private static boolean getBoolean(String key, boolean defaultValue) {
		String value = properties.getProperty(key);
		// Only "true" in any case is true, so "1" or "yes" read as false here, unlike
		// ConfigurationSettings.getBoolean.
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	private static int getInt(String key, int defaultValue) {
		String value = properties.getProperty(key);
		try {
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			// A non-numeric value falls back to the default instead of failing.
			return defaultValue;
		}
	}

	public static String getServerHost() {
		return properties.getProperty("server.host", "localhost").trim();
	}

	public static int getServerPort() {
		return getInt("server.rmi.port", 1099);
	}

	public static String getServerName() {
		return properties.getProperty("server.rmi.name", "axs.client.ClientManager").trim();
	}

	public static int getConnectTimeout() {
		return getInt("server.connectTimeout", 10000);
	}

	public static int getReadTimeout() {
		return getInt("server.readTimeout", 60000);
	}

	public static URI getHostUri() {
		try {
			return new URI("rmi", null, getServerHost(), getServerPort(), "/" + getServerName(), null, null);
		} catch (URISyntaxException e) {
			// Fallback used when the parts cannot form a valid URI.
			return URI.create("rmi://localhost:1099");
		}
	}

	public static String getSocketType() {
		return properties.getProperty("server.socketType", "plain").trim();
	}

	public static String getPropertiesSource() {
		return propertiesSource;
	}

	public static String getMacAddress() {
		// Has no default and returns null when the key is absent.
		return properties.getProperty("gui.macAddress");
	}

	public static String getNetDisplayNameNotValid() {
		return properties.getProperty("gui.netDisplayNameNotValid");
	}

	public static Locale getCurrentLocale() {
		return currentLocale;
	}

	public static void setLocale(Locale locale) {
		// A null locale, or the current one, is ignored; otherwise resources reload before
		// BundleManager receives the previous locale.
		if (locale == null || locale.equals(currentLocale)) {
			return;
		}
		Locale oldLocale = currentLocale;
		currentLocale = locale;
		ResourceManager.reload();
		BundleManager.getInstance().languageChanged(oldLocale);
	}

	public static TimeZone getCurrentTimeZone() {
		return currentTimeZone;
	}

	public static void setTimeZone(String timeZoneID) {
		// An unknown ID yields GMT, which is then compared and applied like any other zone.
		TimeZone zone = TimeZone.getTimeZone(timeZoneID);
		if (zone.equals(currentTimeZone)) {
			return;
		}
		currentTimeZone = zone;
		TimeZoneManager.timeZoneChanged(zone);
	}

	public static boolean isDebug() {
		return debug;
	}

	public static boolean isDebugBorders() {
		return debugBorders;
	}

	public static boolean isAlphaVersion() {
		return alphaVersion;
	}

	public static boolean isHttpsSelfSigned() {
		return httpsSelfSigned;
	}

	public static int getTraceRefreshTime() {
		return traceRefreshTime;
	}

	public static boolean isPreloadDescriptors() {
		return preloadDescriptors;
	}

	public static boolean isForcePingDisabled() {
		return forcePingDisabled;
	}

	public static boolean isPingEnabled() {
		return pingEnabled;
	}

	public static void setPingEnabled(boolean enabled) {
		// Pinging cannot be turned on while server.ping.forceDisabled was true at the last
		// refresh.
		pingEnabled = enabled && !forcePingDisabled;
	}

	public static boolean isNotifyTransactions() {
		return notifyTransactions;
	}

	public static void setNotifyTransactions(boolean notify) {
		// The next refresh overwrites this from gui.notifyTransactions, as it does the other
		// cached flags.
		notifyTransactions = notify;
	}

	public static boolean isNotifyCameraEvents() {
		return notifyCameraEvents;
	}

	public static void setNotifyCameraEvents(boolean notify) {
		notifyCameraEvents = notify;
	}

	public static boolean isShowCommandOkResult() {
		return showCommandOkResult;
	}

	public static void setShowCommandOkResult(boolean show) {
		showCommandOkResult = show;
	}

	public static boolean isUseLocalProperties() {
		return useLocalProperties;
	}

	public static void setUseLocalProperties(boolean use) {
		useLocalProperties = use;
	}

	public static boolean isUseMultipleMonitor() {
		return useMultipleMonitor;
	}

	public static void setUseMultipleMonitor(boolean use) {
		useMultipleMonitor = use;
	}
}
