/*
 * Looks up a typology label by resource key, so typology 3 reads FD.typology.3.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;

public class FdTypologyUtils {

	private FdTypologyUtils() {
	}

	public static String typologyToString(byte typology) {
		return ResourceManager.getString("FD.typology." + typology);
	}
}
