package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;

public class ItemTypologyCheckBoxEditor extends CheckBoxEditor {

	/**
	 * Forces the value to false when typology is N/A.
	 */
	@Override
	public void setValue(Object value) {
		if(checkTypologyNA()) {
			value = false;
		}
		super.setValue(value);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		if(checkTypologyNA()) {
			enabled = false;
		}
		super.setEnabled(enabled);
	}
	
	/**
	 * @return whether the typology value is NA (0)
	 */
	private boolean checkTypologyNA() {
		PropertyEditor editor = getEditor("typology");
		if(editor != null) {
			return ((ItemTypologyComboEditor)editor).getSelectedId() == 0;
		} else {
			return false;
		}
	}
	
}
