package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;

/**
 * The setValue and setEnabled override checkboxes based on the selection of
 * a combo editor.
 */
public class XlinkConfirmEditor extends CheckBoxEditor {

	// checked if typology == 0
    public void setValue(Object value) {
		if (checkTypologyNA()) {
			value = true;
		}
		super.setValue(value);
    }

	// not clickable if typology == 0
    public void setEnabled(boolean enabled) {
		if (checkTypologyNA()) {
			enabled = false;
		}
		super.setEnabled(enabled);
    }
	
	private boolean checkTypologyNA() {
		final PropertyEditor ep = getEditor("typology");
		if (ep != null) {
			return ((ItemTypologyComboEditor)ep).getSelectedId() == 0;
		}
		return false;
	}
}
