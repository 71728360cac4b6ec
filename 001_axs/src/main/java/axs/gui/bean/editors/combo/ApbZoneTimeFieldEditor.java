/*
 * Time field that can be shown only while the sibling "typology" editor holds 0. Every request to
 * show it is checked against that value, and build applies the check again.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.text.TimeFieldEditor;

public class ApbZoneTimeFieldEditor extends TimeFieldEditor {

	public void build() {
		super.build();
		setVisible(isVisible());
	}

	public void setVisible(boolean visible) {
		if (visible)
			visible = isVisibleByTypology((Byte) getEditor("typology").getValue());
		super.setVisible(visible);
	}
	
	protected boolean isVisibleByTypology(byte typology) {
		return typology == 0;
	}
	
}
