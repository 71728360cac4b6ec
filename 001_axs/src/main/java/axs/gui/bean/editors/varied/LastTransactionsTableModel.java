package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The last transactions of a user, as read by the transaction query: the outcome flags,
 * the time, the gate, the zone reached and the direction.
 * <p>
 * A row read holds, in order: event timestamp, gate name, arrival zone name, entry, arrival zone external,
 * anomaly, transaction performed, apb control requested, apb control performed, result, under duress.
 */
public class LastTransactionsTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	public static final int DATA_TIMESTAMP = 0;
	public static final int DATA_GATE = 1;
	public static final int DATA_ZONE = 2;
	public static final int DATA_ENTRY = 3;
	public static final int DATA_ZONE_EXTERNAL = 4;
	public static final int DATA_ANOMALY = 5;
	public static final int DATA_PERFORMED = 6;
	public static final int DATA_APB_REQUESTED = 7;
	public static final int DATA_APB_PERFORMED = 8;
	public static final int DATA_RESULT = 9;
	public static final int DATA_DURESS = 10;

	/** bits of the outcome shown in the first column */
	public static final int BIT_PERFORMED = 1;
	public static final int BIT_ANOMALY = 2;
	public static final int BIT_APB_REQUESTED = 4;
	public static final int BIT_APB_PERFORMED = 8;
	public static final int BIT_DURESS = 16;
	public static final int BIT_EXTERNAL_ZONE = 32;

	private static final String[] COLUMNS = new String[] {
		"lastTransactions.outcome", "lastTransactions.timestamp", "lastTransactions.gate",
		"lastTransactions.zone", "lastTransactions.entry" };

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

	/**
	 * Shows the rows read by a refresh job.
	 */
	public void setRows(List<?> rows) {
		setData(rows);
	}

	/**
	 * Returns the values read for a row.
	 */
	public Object[] getRowData(int row) {
		return rows.get(row);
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

	@Override
	public Class<?> getColumnClass(int column) {
		switch (column) {
			case 0:
				return Integer.class;
			case 1:
				return Date.class;
			case 4:
				return Boolean.class;
		}
		return String.class;
	}

	public Object getValueAt(int row, int column) {
		Object[] data = rows.get(row);
		switch (column) {
			case 0:
				return Integer.valueOf(getOutcome(data));
			case 1:
				return value(data, DATA_TIMESTAMP);
			case 2:
				return value(data, DATA_GATE);
			case 3:
				return value(data, DATA_ZONE);
			case 4:
				return value(data, DATA_ENTRY);
		}
		return null;
	}

	protected static Object value(Object[] data, int index) {
		return data != null && index < data.length ? data[index] : null;
	}

	private static boolean flag(Object[] data, int index) {
		return Boolean.TRUE.equals(value(data, index));
	}

	/**
	 * Returns the outcome bits of a transaction read.
	 */
	protected static int getOutcome(Object[] data) {
		int outcome = 0;
		if (flag(data, DATA_PERFORMED)) outcome |= BIT_PERFORMED;
		if (flag(data, DATA_ANOMALY)) outcome |= BIT_ANOMALY;
		if (flag(data, DATA_APB_REQUESTED)) outcome |= BIT_APB_REQUESTED;
		if (flag(data, DATA_APB_PERFORMED)) outcome |= BIT_APB_PERFORMED;
		if (flag(data, DATA_DURESS)) outcome |= BIT_DURESS;
		if (flag(data, DATA_ZONE_EXTERNAL)) outcome |= BIT_EXTERNAL_ZONE;
		return outcome;
	}
}
