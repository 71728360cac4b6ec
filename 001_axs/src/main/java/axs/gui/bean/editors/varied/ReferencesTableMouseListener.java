/*
 * Mouse listener of a references table. It finds the model row under the pointer and that row's
 * descriptor. A left double click opens the object in a window, and the cursor becomes a hand
 * while the pointer is over a row that has an object. Clicks and moves both go through
 * getObjectAt, so the hand shows exactly where a double click would find something.
 */
package axs.gui.bean.editors.varied;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.ApplicationManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * A double click on a row of a references table opens the object of the row.
 */
class ReferencesTableMouseListener extends MouseAdapter {
	private final JTable table;

	ReferencesTableMouseListener(JTable table) {
		this.table = table;
	}

	private BaseDescriptor getObjectAt(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		// Returns null when the pointer is below the last row or when the table uses another
		// model.
		if (row < 0 || !(table.getModel() instanceof ReferencesTableModel)) {
			return null;
		}
		// The view row is converted to the model row so that sorting does not pick another object.
		// getDescriptor gives null when the type or id of the row is not a number.
		return ((ReferencesTableModel) table.getModel()).getDescriptor(table.convertRowIndexToModel(row));
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() < 2) {
			return;
		}
		BaseDescriptor object = getObjectAt(e);
		IAxsApplication application = ApplicationManager.getSelected();
		if (object != null && application instanceof ViewerInWindowApplication) {
			((ViewerInWindowApplication) application).openViewerInWindow(object);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		table.setCursor(getObjectAt(e) != null ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Resets the cursor on leaving, since mouseMoved no longer fires once the pointer is
		// outside the table.
		table.setCursor(Cursor.getDefaultCursor());
	}
}
