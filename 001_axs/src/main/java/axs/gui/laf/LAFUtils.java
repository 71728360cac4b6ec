/*
 * Parses look-and-feel keys and reports whether the current look-and-feel is the skin one.
 */
package axs.gui.laf;

import axs.gui.util.AxsLAF;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class LAFUtils {

	private LAFUtils() {
	}

	public static LAFKey getLAFKey(String value) {
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		// For example, "a.B, 2" gives class "a.B" with theme 2. "a.B,x" gives theme -1. Any parts
		// after the second are ignored.
		String[] parts = value.split(",");
		String className = parts[0].trim();
		if (parts.length > 1) {
			try {
				return new LAFKey(className, Integer.parseInt(parts[1].trim()));
			} catch (NumberFormatException e) {
				return new LAFKey(className);
			}
		}
		return new LAFKey(className);
	}

	public static boolean isMultiThread() {
		LookAndFeel laf = UIManager.getLookAndFeel();
		// Returns false only when the installed look-and-feel is the skin class. When none is
		// installed, it returns true.
		return laf == null || !AxsLAF.SKIN_LAF.getClassName().equals(laf.getClass().getName());
	}
}
