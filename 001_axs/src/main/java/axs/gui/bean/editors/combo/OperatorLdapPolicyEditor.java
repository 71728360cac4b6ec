/*
 * Maps a check box to a Byte: checked gives 1 and unchecked gives 0. setValue treats any nonzero
 * byte as checked and needs a non-null Byte.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;

public class OperatorLdapPolicyEditor extends CheckBoxEditor {

	public Object getValue() {
		int value = 0;
		if (check.isSelected()) {
			value = 1;
		}
		return Byte.valueOf((byte) value);
	}

	/**
	 * @see axs.gui.bean.editors.button.CheckBoxEditor#setValue(java.lang.Object)
	 */
	public void setValue(Object value) {
		if (((Byte) value).byteValue() == 0) {
			check.setSelected(false);
		} else {
			check.setSelected(true);
		}
	}

}
