/*
 * Spinner for values 0 to 999 that shows only while the sibling "typology" editor holds the Byte
 * value 2.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;

public class MaxDisableSensorSpinnerEditor extends SpinnerEditor {

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 999;
	}

	public void build(){
		super.build();
		// Reapplies the current visibility right after building, so the typology check also runs
		// at startup.
		setVisible(isVisible());
	}

	public void setVisible(boolean vis){
		// Viene mostrato solo se è un rel Disable
		if (vis) {
			PropertyEditor typologyEditor = getEditor("typology");
			// The typology check applies only when showing; a request to hide always succeeds.
			vis = ((Byte) typologyEditor.getValue()).byteValue() == 2;
		}
		super.setVisible(vis);
	}
}
