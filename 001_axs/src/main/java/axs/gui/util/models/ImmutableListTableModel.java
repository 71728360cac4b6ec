/*
 * Single-column table model over an ImmutableList, with the header and column class fixed at
 * construction.
 */
package axs.gui.util.models;

import javax.swing.table.AbstractTableModel;

import com.google.common.collect.ImmutableList;

public class ImmutableListTableModel<T> extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final Class<T> itemClass;
	private final String columnName;
	private ImmutableList<T> list = ImmutableList.of();

	public ImmutableListTableModel(Class<T> itemClass, String columnName) {
		this.itemClass = itemClass;
		this.columnName = columnName;
	}

	public void setList(ImmutableList<T> list) {
		// Null becomes an empty list so that row counting never fails, and every replacement fires
		// a full data-changed event.
		this.list = list != null ? list : ImmutableList.<T>of();
		fireTableDataChanged();
	}

	public int getRowCount() {
		return list.size();
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int column) {
		return columnName;
	}

	public Class<?> getColumnClass(int column) {
		return itemClass;
	}

	public Object getValueAt(int row, int column) {
		// The column index is ignored because the model has one column.
		return list.get(row);
	}
}
