/*
 * Renders a centered row number counted from 1 instead of the cell value, greyed out while the
 * owning editor is read only.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the number of the row (from 1).
 */
class TableRowNumberRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private final PropertyEditor editor;

	TableRowNumberRenderer(PropertyEditor editor) {
		this.editor = editor;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The cell value is ignored: row 0 shows "1", so the numbers run from the top of the table
		// down whatever the model holds.
		super.getTableCellRendererComponent(table, String.valueOf(row + 1), isSelected, hasFocus, row, column);
		setEnabled(!editor.isReadOnly());
		return this;
	}
}
