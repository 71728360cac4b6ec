package axs.gui.components.panels;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Table used as a list: one item per row, in the first column.
 */
public class JListTable extends JTable {

	private static final long serialVersionUID = 1L;

	public JListTable(DefaultTableModel model) {
		super(model);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void setRenderer(TableCellRenderer renderer) {
		setDefaultRenderer(Object.class, renderer);
		getColumnModel().getColumn(0).setCellRenderer(renderer);
	}

	/**
	 * @return the item of the given row
	 */
	public Object getValueAt(int row) {
		return getModel().getValueAt(row, 0);
	}

	public void addRow(Object value) {
		((DefaultTableModel) getModel()).addRow(new Object[]{ value });
	}

	public void removeRow(int row) {
		((DefaultTableModel) getModel()).removeRow(row);
	}

	public void clear() {
		((DefaultTableModel) getModel()).setRowCount(0);
	}
}
