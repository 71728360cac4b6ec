/*
 * Table cell renderer that shows an IdItem by its name and other values by toString, replacing the
 * text DefaultTableCellRenderer set; null gives an empty cell.
 */
package axs.gui.util.renderer;

import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class IdItemTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setText(value instanceof IdItem ? ((IdItem) value).getName() : (value != null ? value.toString() : ""));
		return this;
	}
}
