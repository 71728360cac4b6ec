/*
 * Maps a look-and-feel label or enum constant name to its class name, matching case-insensitively
 * after trimming; input that matches nothing comes back unchanged.
 */
package axs.gui.util;

public class LAFLabelMap {

	private LAFLabelMap() {
	}

	public static String getAlwaysLAFClassName(String laf) {
		if (laf == null) {
			return null;
		}
		for (AxsLAF axsLaf : AxsLAF.values()) {
			if (axsLaf.getLabel().equalsIgnoreCase(laf.trim()) || axsLaf.name().equalsIgnoreCase(laf.trim())) {
				return axsLaf.getClassName();
			}
		}
		return laf;
	}
}
