/*
 * Small helpers that read station and plant settings through ServiceManager.
 */
package axs.gui.util;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.StationBean;

public class XamUtilities {

	private XamUtilities() {
	}

	public static int getDefaultSiteId() {
		StationBean station = ServiceManager.instance().getStation();
		// Returns site 0 when no station is set.
		return station != null ? station.getSite() : 0;
	}

	public static boolean isAuthorizationVisible() {
		// Builds and loads new PlantSettings on every call rather than caching them; the flag
		// defaults to false.
		PlantSettings settings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
		return settings.getBoolean("xamAuthorizationVisible", false);
	}
}
