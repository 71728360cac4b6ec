/*
 * JTable with a destroy method that drops any edit, the selection and the data.
 */
package axs.gui.swing;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class AxsTable extends JTable {

	private static final long serialVersionUID = 1L;

	public AxsTable() {
		super();
	}

	public AxsTable(TableModel model) {
		super(model);
	}

	/**
	 * A pending edit is discarded, not saved, and an empty DefaultTableModel then replaces the
	 * data.
	 */
	public void destroy() {
		if (isEditing()) {
			removeEditor();
		}
		clearSelection();
		setModel(new DefaultTableModel());
	}
}
