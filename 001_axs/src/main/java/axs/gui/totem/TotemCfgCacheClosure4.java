/*
 * Loads the xPass settings in the background. On the event thread it parses them and stores both
 * the raw bean and the parsed XPassSettings in the cache under one write lock, so readers never
 * see one without the other.
 */
package axs.gui.totem;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.data.XPassSettings;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

final class TotemCfgCacheClosure4 extends SwingWorker<ConfigurationBean, Void> {

	final TotemCfgCache cache;

	TotemCfgCacheClosure4(TotemCfgCache cache) {
		this.cache = cache;
	}

	@Override
	protected ConfigurationBean doInBackground() throws Exception {
		return ServiceManager.configurationSource().read(XPassSettings.XPASS_SETTINGS_NAME);
	}

	@Override
	protected void done() {
		ConfigurationBean bean = null;
		try {
			bean = get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			// On failure the error is logged, and settings parsed from a null bean are stored.
			GuiLogger.error(TotemCfgCache.class, "Unable to load the xPass settings", e.getCause());
		}
		XPassSettings settings = new XPassSettings();
		settings.load(bean);
		TotemCfgCache.access$000(cache).writeLock().lock();
		try {
			TotemCfgCache.access$902(cache, bean);
			TotemCfgCache.access$1002(cache, settings);
		} finally {
			TotemCfgCache.access$000(cache).writeLock().unlock();
		}
	}
}
