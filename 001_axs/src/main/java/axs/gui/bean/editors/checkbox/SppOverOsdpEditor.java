/*
 * Keeps the sibling "password" editor visible only while this checkbox is selected, and checks
 * again both when a value is loaded and when the property changes.
 */
package axs.gui.bean.editors.checkbox;

import axs.gui.bean.editors.button.CheckBoxEditor;

public class SppOverOsdpEditor extends CheckBoxEditor {

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		setVisible("password", isSelected());
	}

	@Override
	public void setPropertyChanged(boolean changed) {
		super.setPropertyChanged(changed);
		setVisible("password", isSelected());
	}

}
