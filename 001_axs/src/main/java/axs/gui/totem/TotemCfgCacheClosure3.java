/*
 * Loads the totem settings from the configuration source in the background. On the event thread it
 * parses them into TotemSettings, works out the font scale and the logo name, and stores them in
 * the cache under one write lock. A changed logo name triggers a further cache step after the lock
 * is released, and TotemManager.settingsChanged is called last.
 */
package axs.gui.totem;

import axs.gui.managers.ServiceManager;
import axs.gui.totem.misc.FontProvider;
import axs.gui.util.GuiLogger;
import axs.gui.util.TotemSettings;
import axs.wsm.beans.ConfigurationBean;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

final class TotemCfgCacheClosure3 extends SwingWorker<ConfigurationBean, Void> {

	final TotemCfgCache cache;

	TotemCfgCacheClosure3(TotemCfgCache cache) {
		this.cache = cache;
	}

	@Override
	protected ConfigurationBean doInBackground() throws Exception {
		return ServiceManager.configurationSource().read(TotemSettings.CFG_SETTINGS_NAME);
	}

	@Override
	protected void done() {
		ConfigurationBean bean = null;
		try {
			bean = get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			GuiLogger.error(TotemCfgCache.class, "Unable to load the totem settings", e.getCause());
		}
		TotemSettings settings = new TotemSettings();
		// Runs even when the read failed, so bean may be null here.
		settings.load(bean);
		float scale = 1.0F;
		String fontScale = settings.getContents().getProperty("fontScale");
		if (!Strings.isNullOrEmpty(fontScale)) {
			try {
				// The property holds the int bits of a float, as Float.floatToIntBits gives them.
				// A result that is zero, negative or NaN keeps the scale at 1.0.
				float value = Float.intBitsToFloat(Integer.parseInt(fontScale.trim()));
				if (value > 0.0F) {
					scale = value;
				}
			} catch (NumberFormatException e) {
				GuiLogger.warn(TotemCfgCache.class, "Illegal totem font scale: " + fontScale);
			}
		}
		String logo = Strings.emptyToNull(settings.getContents().getProperty("logo"));
		boolean logoChanged;
		TotemCfgCache.access$000(cache).writeLock().lock();
		try {
			TotemCfgCache.access$502(cache, bean);
			TotemCfgCache.access$602(cache, settings);
			// A new FontProvider is made only when the scale differs, so an unchanged scale keeps
			// the existing provider.
			if (TotemCfgCache.access$200(cache).getScale() != scale) {
				TotemCfgCache.access$202(cache, new FontProvider(scale));
			}
			// Compared before the overwrite. An empty property counts as no logo, so a change from
			// empty to missing is not a change.
			logoChanged = !TotemCfgCache.access$700(cache).equals(Optional.fromNullable(logo));
			TotemCfgCache.access$702(cache, Optional.fromNullable(logo));
		} finally {
			TotemCfgCache.access$000(cache).writeLock().unlock();
		}
		// Runs only when the name changed, so reapplying the same settings does no extra logo
		// work.
		if (logoChanged) {
			TotemCfgCache.access$800(cache);
		}
		TotemManager.settingsChanged();
	}
}
