/*
 * Table cell renderer that shows every value by toString and null as empty text, replacing
 * whatever text the default renderer derived.
 */
package axs.gui.util.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class StringTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setText(value != null ? value.toString() : "");
		return this;
	}
}
