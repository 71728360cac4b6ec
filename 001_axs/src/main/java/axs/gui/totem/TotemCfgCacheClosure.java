/*
 * Loads the workstation's station for the totem cache in the background. The station is read on a
 * worker thread, and done stores it in the cache under the write lock. A further cache method then
 * runs, and TotemManager.settingsChanged is called last.
 */
package axs.gui.totem;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.StationBean;

import com.google.common.base.Optional;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

final class TotemCfgCacheClosure extends SwingWorker<StationBean, Void> {

	final TotemCfgCache cache;

	TotemCfgCacheClosure(TotemCfgCache cache) {
		this.cache = cache;
	}

	@Override
	protected StationBean doInBackground() throws Exception {
		StationBean station = ServiceManager.instance().getStation();
		// With no current station, or a failed read, an absent value is stored in the cache.
		if (station == null) {
			return null;
		}
		// Rereads the station bean by its id with a fixed type code.
		return (StationBean) ServiceManager.instance().readBean(station.getId(), (short) 19);
	}

	@Override
	protected void done() {
		StationBean station = null;
		try {
			station = get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			GuiLogger.error(TotemCfgCache.class, "Unable to load the totem station", e.getCause());
		}
		// The store happens under the write lock and before settingsChanged, so code reacting to
		// the change sees the new station.
		TotemCfgCache.access$000(cache).writeLock().lock();
		try {
			TotemCfgCache.access$102(cache, Optional.fromNullable(station));
		} finally {
			TotemCfgCache.access$000(cache).writeLock().unlock();
		}
		TotemCfgCache.access$400(cache);
		TotemManager.settingsChanged();
	}
}
