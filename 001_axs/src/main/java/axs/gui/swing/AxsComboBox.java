/*
 * Combo box that, when given a key, stores the text of its selected item in user preferences and
 * restores that selection when it is built.
 */
package axs.gui.swing;

import java.util.prefs.Preferences;

import javax.swing.JComboBox;

public class AxsComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	private static final Preferences PREFERENCES = Preferences.userNodeForPackage(AxsComboBox.class).node("comboBoxes");

	private String selectionKey;

	public AxsComboBox() {
		super();
	}

	public AxsComboBox(Object[] items) {
		super(items);
	}

	public AxsComboBox(String selectionKey, Object[] items) {
		super(items);
		// A long key keeps only its trailing MAX_KEY_LENGTH characters.
		this.selectionKey = selectionKey.length() > Preferences.MAX_KEY_LENGTH ? selectionKey.substring(selectionKey.length() - Preferences.MAX_KEY_LENGTH) : selectionKey;
		// The combo starts with no selection, so it stays empty when no saved text matches an
		// item.
		setSelectedIndex(-1);
		restoreSelectedItem();
	}

	private void restoreSelectedItem() {
		String saved = PREFERENCES.get(selectionKey, null);
		if (saved == null) {
			return;
		}
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			// Items are matched by their toString text, so when several items share a text, the
			// first one wins.
			if (item != null && saved.equals(item.toString())) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public void saveSelectedItem() {
		// A combo built without a key never saves.
		if (selectionKey == null) {
			return;
		}
		Object item = getSelectedItem();
		// Saving with nothing selected deletes the stored entry, so the next restore leaves the
		// combo empty.
		if (item == null) {
			PREFERENCES.remove(selectionKey);
		} else {
			PREFERENCES.put(selectionKey, item.toString());
		}
	}
}
