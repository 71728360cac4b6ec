/*
 * Combo renderer that shows a Descriptor by the name GuiUtils gives for it and passes other values
 * through unchanged. Null becomes an empty string, so the base renderer shows a blank cell.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Shows an input or output port of a gate by its name.
 */
class InOutComboBoxRenderer extends BasicComboBoxRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		Object text = value instanceof Descriptor ? GuiUtils.getName((Descriptor) value) : value;
		return super.getListCellRendererComponent(list, text == null ? "" : text, index, isSelected, cellHasFocus);
	}
}
