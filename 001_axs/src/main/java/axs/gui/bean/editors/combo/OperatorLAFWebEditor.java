/*
 * Lets the operator pick a web theme. It stores the same "className" or "className,themeIndex"
 * text and uses the same lookup as the desktop look-and-feel editor, but with six fixed entries:
 * none (empty name) first, then five theme identifiers. Empty or unparsable text selects none. A
 * stored value with no matching entry is logged, clears the selection, and flags the property as
 * changed when editable.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.laf.LAFKey;
import axs.gui.laf.LAFUtils;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.util.StringUtils;

import java.util.LinkedList;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class OperatorLAFWebEditor extends ComboEditor {

	private LAFItem createItem(String label, String className) {
		return new LAFItem(this, label, new LAFKey(className));
	}

	protected Object[] getComboValues() {
		LinkedList list = new LinkedList();
		// Index 0 is the none entry. The other five store a theme identifier in the key's class
		// name and are created without a theme index.
		list.add(createItem(ResourceManager.getString("none"), ""));
		list.add(createItem("Ext All Classic", "theme-classic"));
		list.add(createItem("Ext All Access", "theme-aria"));
		list.add(createItem("Ext All Gray", "theme-gray"));
		list.add(createItem("Ext All Neptune", "theme-neptune"));
		list.add(createItem("Ext All Vendor", "theme-zucchetti"));
		return list.toArray();
	}

	protected int getPreferredWidth() {
		return 400;
	}

	protected ListCellRenderer getRenderer() {
		return new LAFWebItemRenderer();
	}

	public Object getValue() {
		LAFItem item = (LAFItem) getCombo().getSelectedItem();
		if (item != null) {
			LAFKey key = item.getKey();
			// Same text format as the desktop editor; a theme index of -1 adds no suffix, and no
			// selection yields "".
			return key.getClassName()
					+ (key.getThemeIndex() == -1 ? "" : ("," + key
							.getThemeIndex()));
		} else {
			return "";
		}
	}

	public void setValue(Object value) {
		if (StringUtils.isEmptyString((String) value)) {
			combo.setSelectedIndex(0);
		} else {
			LAFKey key = LAFUtils.getLAFKey((String) value);
			// Text that LAFUtils cannot turn into a key falls back to the none entry at index 0.
			if (key == null) {
				combo.setSelectedIndex(0);
			} else {
				// scorro tutti gli elementi combo per vedere qual'e' quello
				// selezionato
				final ComboBoxModel model = combo
						.getModel();
				boolean found = false;
				for (int i = 0; i < model.getSize(); i++) {
					LAFItem entry = (LAFItem) model.getElementAt(i);
					if (entry.getKey().equals(key)) {
						combo.setSelectedIndex(i);
						found = true;
						break;
					}
				}
				if (!found) {
					GuiLogger.warn(PropertyEditor.class, "value: " + value
							+ " not found in combo for: " + toString());
					// With six entries this always clears the selection to -1; index 0 is chosen
					// only for a one-item combo.
					combo.setSelectedIndex(combo.getItemCount() == 1 ? 0 : -1);
					if (!isReadOnly()) {
						// notifico la modifica
						setPropertyChanged(true);
					}
				}
			}
		}
	}
}
