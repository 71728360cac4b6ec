/*
 * Checkbox editor that, after the normal item handling, switches Trax property "137" in the bean's
 * properties editor between 18 and 40 to match the checkbox.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.TraxEditorUtils;

import java.awt.event.ItemEvent;

public class TraxExtendedBatteryEditor extends CheckBoxEditor {

	public void itemStateChanged(ItemEvent ie) {
		super.itemStateChanged(ie);
		Integer val = TraxEditorUtils.getTraxValueAsInteger(getEditor("properties"), getBean(), "137");
		// Only 18 and 40 are changed: 18 with the box checked becomes 40, and 40 with the box
		// unchecked becomes 18; a null read or any other value is left alone.
		if (val != null) {
			switch (val.intValue()) {
				case 18:
					if (isSelected()) TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "137", (short)40);
					break;
				case 40:
					if (!isSelected()) TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "137", (short)18);
					break;
				}
		}
	}

}
