/*
 * Loads the card format of the cached station in the background. The worker thread reads it by the
 * station's card format id, and done stores the result, or null, in the cache under the write
 * lock.
 */
package axs.gui.totem;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.StationBean;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

final class TotemCfgCacheClosure2 extends SwingWorker<CardFormatBean, Void> {

	final TotemCfgCache cache;

	TotemCfgCacheClosure2(TotemCfgCache cache) {
		this.cache = cache;
	}

	@Override
	protected CardFormatBean doInBackground() throws Exception {
		StationBean station = cache.getStation();
		// Relies on the station already being in the cache; with no station, or a card format id
		// of 0 or less, null is stored.
		if (station == null || station.getCardFormat() <= 0) {
			return null;
		}
		return (CardFormatBean) ServiceManager.instance().readBean(station.getCardFormat(), (short) 14);
	}

	@Override
	protected void done() {
		CardFormatBean format = null;
		try {
			format = get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			// A failed read is logged and null is stored, replacing any earlier format.
			GuiLogger.error(TotemCfgCache.class, "Unable to load the totem card format", e.getCause());
		}
		TotemCfgCache.access$000(cache).writeLock().lock();
		try {
			TotemCfgCache.access$302(cache, format);
		} finally {
			TotemCfgCache.access$000(cache).writeLock().unlock();
		}
	}
}
