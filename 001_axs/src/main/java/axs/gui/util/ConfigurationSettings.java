/*
 * Holds one named group of configuration as Java properties and converts it to and from the text
 * stored in a ConfigurationBean. Subclasses fix the name and read typed values through the
 * protected getters. load replaces the whole property set, and store writes it back with the
 * bean's tag set to this name. Static helpers expose per-tag sets of property keys and a fixed
 * list of tags.
 */
package axs.gui.util;

import axs.wsm.beans.ConfigurationBean;
import axs.wsm.data.ConfigurationCache;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public class ConfigurationSettings implements ConfigurationCache.Configurable, Serializable {

	private static final long serialVersionUID = 1L;

	private static final ImmutableMap<String, ImmutableSet<String>> OBFUSCATED = ImmutableMap.<String, ImmutableSet<String>>of(
			MailServerSettings.EMAIL_SERVER_SETTINGS_NAME, ImmutableSet.of("password"),
			MeetingSettings.CFG_SETTINGS_NAME, ImmutableSet.of("toipWsPassword"));

	/**
	 * This is the same map object, so both per-tag lookup methods return identical sets for every
	 * tag.
	 */
	private static final ImmutableMap<String, ImmutableSet<String>> MASKED = OBFUSCATED;

	private static final String[] XAM_TAGS = {
		PlantSettings.CFG_SETTINGS_NAME,
		MailServerSettings.EMAIL_SERVER_SETTINGS_NAME,
		ImagesExportSettings.CFG_SETTINGS_NAME
	};

	private final String name;
	private Properties contents = new Properties();

	public ConfigurationSettings(String name) {
		this.name = name;
	}

	/**
	 * A null or unknown tag gives an empty set, never null.
	 */
	public static ImmutableSet<String> obfuscatedFor(String tag) {
		ImmutableSet<String> result = tag != null ? OBFUSCATED.get(tag) : null;
		return result != null ? result : ImmutableSet.<String>of();
	}

	public static ImmutableSet<String> maskedFor(String tag) {
		ImmutableSet<String> result = tag != null ? MASKED.get(tag) : null;
		return result != null ? result : ImmutableSet.<String>of();
	}

	public static String[] getXamTags() {
		// Returns a copy, so callers cannot change the shared array.
		return XAM_TAGS.clone();
	}

	public Properties getContents() {
		return contents;
	}

	public void load(ConfigurationBean bean) {
		Properties properties = new Properties();
		if (bean != null && bean.getContents() != null) {
			try {
				// A read failure is logged, and any entries read before the failure are kept.
				properties.load(new StringReader(bean.getContents()));
			} catch (IOException e) {
				GuiLogger.printEx(e);
			}
		}
		// A null bean or null contents resets to an empty set rather than keeping the old values.
		contents = properties;
	}

	public void store(ConfigurationBean bean) {
		StringWriter writer = new StringWriter();
		try {
			contents.store(writer, null);
		} catch (IOException e) {
			GuiLogger.printEx(e);
		}
		// The bean is tagged even if writing failed and then gets whatever text was produced; the
		// bean must not be null.
		bean.setTag(name);
		bean.setContents(writer.toString());
	}

	protected String getString(String key, String defaultValue) {
		String value = contents.getProperty(key);
		// Values are trimmed, so a present but empty value returns "" rather than the default.
		return value != null ? value.trim() : defaultValue;
	}

	protected int getInt(String key, int defaultValue) {
		String value = contents.getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		String value = contents.getProperty(key);
		if (value == null) {
			return defaultValue;
		}
		value = value.trim();
		// Only true or yes in any case, or exactly 1, count as true; any other present value, such
		// as "on", gives false, not the default.
		return "true".equalsIgnoreCase(value) || "1".equals(value) || "yes".equalsIgnoreCase(value);
	}
}
