/*
 * Table model with the columns of a ColumnDefinition but no rows. getRowCount is always zero, and
 * any cell or row access throws IndexOutOfBoundsException naming the requested row.
 */
package axs.gui.util.table;

import javax.swing.table.AbstractTableModel;

public class EmptyTableModel<T> extends AbstractTableModel implements TypedTableModel<T> {

	private static final long serialVersionUID = 1L;

	private final ColumnDefinition<T> columns;

	public EmptyTableModel(ColumnDefinition<T> columns) {
		this.columns = columns;
	}

	public int getRowCount() {
		return 0;
	}

	public int getColumnCount() {
		return columns.getColumnCount();
	}

	public String getColumnName(int column) {
		return columns.getColumnName(column);
	}

	public Class<?> getColumnClass(int column) {
		return columns.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		throw new IndexOutOfBoundsException("row " + row);
	}

	public T getRow(int row) {
		throw new IndexOutOfBoundsException("row " + row);
	}
}
