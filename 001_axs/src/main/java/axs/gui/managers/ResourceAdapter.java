/*
 * Exposes ResourceManager's strings as one shared ResourceBundle, so code that expects a bundle
 * sees the overrides and the loaded locale strings together.
 */
package axs.gui.managers;

import axs.gui.util.GuiProperties;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceAdapter extends ResourceBundle implements ILocalizedResourceManager {

	private static final ResourceAdapter INSTANCE = new ResourceAdapter();

	public static ResourceAdapter instance() {
		return INSTANCE;
	}

	private ResourceAdapter() {
	}

	@Override
	protected Object handleGetObject(String key) {
		String value = ResourceManager.lookup(key);
		// An unknown key yields the key itself instead of null, so getObject answers instead of
		// throwing MissingResourceException.
		return value != null ? value : key;
	}

	@Override
	public Enumeration<String> getKeys() {
		// Only keys of the loaded bundle are listed; keys that exist only as overrides aren't.
		return Collections.enumeration(ResourceManager.getBundle().keySet());
	}

	@Override
	public Locale getLocale() {
		return GuiProperties.getCurrentLocale();
	}
}
