/*
 * Sets the tooltip of the whole table on each mouse move, taken from the hovered cell's renderer
 * or, failing that, from the cell value's text, and clears it outside the cells or when the mouse
 * leaves.
 */
package axs.gui.bean.editors.varied;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Shows as tooltip of the table the tooltip of the cell under the mouse, or its whole text.
 */
class TableMouseListener extends MouseAdapter {
	private final JTable table;

	TableMouseListener(JTable table) {
		this.table = table;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		Point point = e.getPoint();
		int row = table.rowAtPoint(point);
		int column = table.columnAtPoint(point);
		if (row < 0 || column < 0) {
			table.setToolTipText(null);
			return;
		}
		// Prepares the renderer for this exact cell so the tooltip it sets for this row and value
		// is the one read; a renderer that is not a JComponent gives no tooltip.
		Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
		String tip = cell instanceof JComponent ? ((JComponent) cell).getToolTipText() : null;
		if (tip == null) {
			Object value = table.getValueAt(row, column);
			tip = value == null || value.toString().length() == 0 ? null : value.toString();
		}
		table.setToolTipText(tip);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		table.setToolTipText(null);
	}
}
