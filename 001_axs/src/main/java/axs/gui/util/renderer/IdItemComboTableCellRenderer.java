/*
 * Table cell renderer drawn as a combo box of IdItem entries labelled by IdItemComboRenderer. The
 * cell value is selected in the combo, and a numeric value is first resolved to the IdItem
 * carrying that id.
 */
package axs.gui.util.renderer;

import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class IdItemComboTableCellRenderer extends JComboBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public IdItemComboTableCellRenderer() {
		this(new IdItem[0]);
	}

	public IdItemComboTableCellRenderer(IdItem[] items) {
		super(new DefaultComboBoxModel(items));
		setRenderer(new IdItemComboRenderer());
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The one combo paints every cell, so colours are set for both selection states on each
		// call.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		if (value instanceof Number) {
			value = findItem(((Number) value).intValue());
		}
		setSelectedItem(value);
		return this;
	}

	/**
	 * Returns the first IdItem in model order whose id equals the argument, or null if none does.
	 * For example, 4 matches an item whose getId() is 4.
	 */
	private Object findItem(int id) {
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			if (item instanceof IdItem && ((IdItem) item).getId() == id) {
				return item;
			}
		}
		return null;
	}
}
