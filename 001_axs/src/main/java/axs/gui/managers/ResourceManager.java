/*
 * Looks up GUI strings: a key is checked first against replaceable override properties, then
 * against the Strings bundle for the current GUI locale. Missing keys are logged, remembered in a
 * synchronized set and answered with the key itself. The bundle loads lazily on first use and
 * keeps its locale until reload runs again.
 */
package axs.gui.managers;

import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public class ResourceManager {

	public static final String BUNDLE_NAME = "axs.gui.resources.Strings";

	private static ResourceBundle bundle;
	private static Properties overrides = new Properties();
	private static final Set<String> missing = Collections.synchronizedSet(new HashSet<String>());

	public static synchronized void reload() {
		Locale locale = GuiProperties.getCurrentLocale();
		try {
			// The no-fallback control never tries the JVM default locale, though the parent
			// candidates of the requested locale still apply. If even that fails, the root bundle
			// is loaded.
			bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale, ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
		} catch (MissingResourceException ex) {
			bundle = ResourceBundle.getBundle(BUNDLE_NAME, Locale.ROOT);
		}
		GuiLogger.info(ResourceManager.class, "strings loaded for " + locale + ": " + bundle.getLocale());
	}

	static synchronized ResourceBundle getBundle() {
		if (bundle == null) {
			reload();
		}
		return bundle;
	}

	/**
	 * null resets to an empty Properties, so lookup needn't check overrides for null.
	 */
	public static synchronized void setOverrides(Properties properties) {
		overrides = properties != null ? properties : new Properties();
	}

	/**
	 * Overrides win over the bundle. Returns null for a null key and for a key found in neither.
	 */
	static String lookup(String key) {
		if (key == null) {
			return null;
		}
		String value = overrides.getProperty(key);
		if (value != null) {
			return value;
		}
		ResourceBundle strings = getBundle();
		return strings.containsKey(key) ? strings.getString(key) : null;
	}

	public static String getString(String key) {
		String value = lookup(key);
		if (value == null) {
			GuiLogger.debug(ResourceManager.class, "missing string " + key);
			// For example, getString("A.b") with no entry returns "A.b", and isMissing("A.b") is
			// then true.
			missing.add(key);
			return key;
		}
		return value;
	}

	public static String getString(String key, Object... args) {
		String value = lookup(key);
		if (value == null) {
			GuiLogger.debug(ResourceManager.class, "missing string " + key);
			missing.add(key);
			// A single String argument acts as a default text: getString("X", "Fallback") returns
			// "Fallback" when X is missing.
			if (args != null && args.length == 1 && args[0] instanceof String) {
				return (String) args[0];
			}
			return key;
		}
		// Without arguments the text is returned as written, so its quotes and braces aren't
		// processed by MessageFormat.
		if (args == null || args.length == 0) {
			return value;
		}
		// For example, "{0} added to {1}" with (7, "Board") gives "7 added to Board", with numbers
		// formatted for the current locale.
		return new MessageFormat(value, GuiProperties.getCurrentLocale()).format(args);
	}

	/**
	 * Lets callers tell a key echoed back by getString from a real translation.
	 */
	public static boolean isMissing(String text) {
		return missing.contains(text);
	}

	public static String getParamString(String key, Object... args) {
		return getString(key, args);
	}

	public static ILocalizedResourceManager asLocalized() {
		return ResourceAdapter.instance();
	}
}
