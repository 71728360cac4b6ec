/*
 * Table cell renderer that shows a NameItem by its label and any other value by toString, with
 * null shown as an empty cell text.
 */
package axs.gui.util.renderer;

import axs.gui.util.NameItem;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class NameItemTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setText(value instanceof NameItem ? ((NameItem) value).getLabel() : (value != null ? value.toString() : ""));
		return this;
	}
}
