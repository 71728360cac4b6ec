/*
 * Check box menu item that stores its checked state in user preferences under a key and can read
 * that state back.
 */
package axs.gui.swing;

import java.util.prefs.Preferences;

import javax.swing.JCheckBoxMenuItem;

public class AxsCheckBoxMenuItem extends JCheckBoxMenuItem {

	private static final long serialVersionUID = 1L;

	/**
	 * All items share one node, so two items built with the same key read and write the same
	 * value.
	 */
	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(AxsCheckBoxMenuItem.class).node("checkBoxMenuItems");

	private final String statusKey;

	public AxsCheckBoxMenuItem(String text, String statusKey) {
		super(text);
		// A key longer than Preferences.MAX_KEY_LENGTH (80) keeps only its last 80 characters,
		// because longer keys are rejected.
		this.statusKey = statusKey.length() > Preferences.MAX_KEY_LENGTH ? statusKey.substring(statusKey.length() - Preferences.MAX_KEY_LENGTH) : statusKey;
	}

	public boolean hasPreviousSavedStatus() {
		return PREFERENCES.get(statusKey, null) != null;
	}

	public boolean getPreviousSelectedStatus() {
		// When nothing is stored, the current selection is returned.
		return PREFERENCES.getBoolean(statusKey, isSelected());
	}

	public void saveSelectedStatus() {
		PREFERENCES.putBoolean(statusKey, isSelected());
	}
}
