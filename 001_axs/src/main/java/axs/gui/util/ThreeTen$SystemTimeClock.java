/*
 * ThreeTen Clock that reads the current time from the server through ServiceManager and falls back
 * to the local system clock when the remote call fails. The zone is only carried along and does
 * not change millis.
 */
package axs.gui.util;

import axs.gui.managers.ServiceManager;

import java.rmi.RemoteException;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

final class SystemTimeClock extends Clock {
	private final ZoneId zoneId;

	SystemTimeClock(ZoneId zoneId) {
		this.zoneId = zoneId;
	}

	public ZoneId getZone() {
		return zoneId;
	}

	public Instant instant() {
		return Instant.ofEpochMilli(millis());
	}

	public long millis() {
		try {
			return ServiceManager.instance().currentTimeMillis();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			//fall back to std system time
			return System.currentTimeMillis();
		}
	}

	public Clock withZone(ZoneId zoneId) {
		// An equal zone returns this clock instead of building a new one.
		if (zoneId.equals(this.zoneId)) {
			return this;
		}

		return new SystemTimeClock(zoneId);
	}
}
