/*
 * List renderer that shows an IdItem by its name and any other value by toString, with null shown
 * as an empty string.
 */
package axs.gui.util.renderer;

import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class IdItemComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(value instanceof IdItem ? ((IdItem) value).getName() : (value != null ? value.toString() : ""));
		return this;
	}
}
