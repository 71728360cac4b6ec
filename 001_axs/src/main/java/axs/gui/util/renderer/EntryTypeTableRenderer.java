/*
 * Table cell renderer that shows entry or exit text from ResourceManager for EntryBeanType or
 * Boolean values, and toString text for anything else, with null shown as empty.
 */
package axs.gui.util.renderer;

import axs.gui.managers.ResourceManager;
import axs.xatlas.types.EntryBeanType;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EntryTypeTableRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// An EntryBeanType is reduced to its isEntry flag, so both value types share the Boolean
		// branch: true uses "Transaction.entryValue" and false uses "Transaction.exitValue".
		if (value instanceof EntryBeanType) {
			value = Boolean.valueOf(((EntryBeanType) value).isEntry());
		}
		if (value instanceof Boolean) {
			setText(ResourceManager.getString(((Boolean) value).booleanValue() ? "Transaction.entryValue" : "Transaction.exitValue"));
		} else {
			setText(value != null ? value.toString() : "");
		}
		return this;
	}
}
