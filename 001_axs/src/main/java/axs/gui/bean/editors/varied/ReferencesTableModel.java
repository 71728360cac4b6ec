package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The objects that refer to the object of an editor, as read by a references query:
 * type, name, description and id of each (the id column is hidden by the editors).
 */
abstract class ReferencesTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	static final int COL_TYPE = 0;
	static final int COL_NAME = 1;
	static final int COL_DESCRIPTION = 2;
	static final int COL_ID = 3;

	private static final String[] COLUMNS = new String[] { "type", "name", "description", "id" };

	private final List<Object[]> rows = new ArrayList<Object[]>();

	public void clear() {
		rows.clear();
		fireTableDataChanged();
	}

	/**
	 * Shows the rows read; each row is an array of values or a query result holding them.
	 */
	public void setData(Collection<?> data) {
		rows.clear();
		if (data != null) {
			for (Object row : data) {
				if (row instanceof AbstractCriteriaResultsDTO) {
					rows.add(((AbstractCriteriaResultsDTO) row).getColumns());
				} else if (row instanceof Object[]) {
					rows.add((Object[]) row);
				}
			}
		}
		fireTableDataChanged();
	}

	public void setRows(List<?> rows) {
		setData(rows);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(COLUMNS[column]);
	}

	public Object getValueAt(int row, int column) {
		Object[] data = rows.get(row);
		Object value = column < data.length ? data[column] : null;
		if (column == COL_TYPE && value instanceof Number) {
			return GuiUtils.typeToString(((Number) value).shortValue());
		}
		return value;
	}

	/**
	 * Returns the object of a row, null when its type or id is unknown.
	 */
	public BaseDescriptor getDescriptor(int row) {
		Object[] data = rows.get(row);
		Object type = data.length > COL_TYPE ? data[COL_TYPE] : null;
		Object id = data.length > COL_ID ? data[COL_ID] : null;
		if (!(type instanceof Number) || !(id instanceof Number)) {
			return null;
		}
		return new BaseDescriptor(((Number) id).intValue(), ((Number) type).shortValue());
	}
}
