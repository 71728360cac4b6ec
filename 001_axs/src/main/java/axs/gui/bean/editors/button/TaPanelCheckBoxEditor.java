/*
 * Makes this checkbox's visibility follow the Boolean value of the sibling "ta" editor, when that
 * editor exists.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

public class TaPanelCheckBoxEditor extends CheckBoxEditor {

	public void build() {
		super.build();

		PropertyEditor te = getEditor("ta");
		if (te != null) {
			boolean value = ((Boolean)(te.getValue())).booleanValue();
			setVisible(value);
		}
	}
}
