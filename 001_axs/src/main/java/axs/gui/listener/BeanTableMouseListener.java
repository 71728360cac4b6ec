/*
 * Opens the object in a table cell on a double left-click. This works only when the cell holds a
 * BaseDescriptor and the selected application can open viewers in a window. Hovering over such a
 * cell shows a hand cursor. `columns` limits which model columns count, and null means all of
 * them.
 */
package axs.gui.listener;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.ApplicationManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class BeanTableMouseListener extends MouseAdapter {

	private final JTable table;
	private final int[] columns;

	public BeanTableMouseListener(JTable table) {
		this(table, null);
	}

	public BeanTableMouseListener(JTable table, int[] columns) {
		this.table = table;
		this.columns = columns;
	}

	public void mouseClicked(MouseEvent e) {
		// Single clicks and clicks with other buttons are ignored.
		if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() < 2) {
			return;
		}
		Object value = getBeanAt(e);
		if (value == null) {
			return;
		}
		IAxsApplication application = ApplicationManager.getSelected();
		// An application without window viewers leaves the double-click with no effect.
		if (application instanceof ViewerInWindowApplication) {
			((ViewerInWindowApplication) application).openViewerInWindow(value);
		}
	}

	public void mouseMoved(MouseEvent e) {
		// This runs only if the listener is also added as a mouse-motion listener.
		table.setCursor(getBeanAt(e) != null ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
	}

	public void mouseExited(MouseEvent e) {
		table.setCursor(Cursor.getDefaultCursor());
	}

	protected Object getBeanAt(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		int column = table.columnAtPoint(e.getPoint());
		// The view column is converted to its model index, so the restriction still holds after
		// columns are reordered. `getValueAt` below still takes view indices.
		if (row < 0 || column < 0 || !isBeanColumn(table.convertColumnIndexToModel(column))) {
			return null;
		}
		Object value = table.getValueAt(row, column);
		// Any other value in an allowed column counts as no bean.
		return value instanceof BaseDescriptor ? value : null;
	}

	private boolean isBeanColumn(int modelColumn) {
		if (columns == null) {
			return true;
		}
		for (int c : columns) {
			if (c == modelColumn) {
				return true;
			}
		}
		return false;
	}
}
