package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

/**
 * The transactions of a user in a period: the columns of the last transactions and the five custom fields
 * of the transaction (read after the under duress flag, followed by the transaction id).
 */
public class TransactionsTableModel extends LastTransactionsTableModel {
	private static final long serialVersionUID = 1L;

	public static final int DATA_CUSTOM1 = 11;
	public static final int CUSTOM_FIELDS = 5;
	public static final int DATA_ID = DATA_CUSTOM1 + CUSTOM_FIELDS;

	@Override
	public int getColumnCount() {
		return super.getColumnCount() + CUSTOM_FIELDS;
	}

	@Override
	public String getColumnName(int column) {
		if (column < super.getColumnCount()) {
			return super.getColumnName(column);
		}
		return ResourceManager.getString("Transaction.transactionCustom" + (column - super.getColumnCount() + 1));
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return column < super.getColumnCount() ? super.getColumnClass(column) : Object.class;
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (column < super.getColumnCount()) {
			return super.getValueAt(row, column);
		}
		return value(getRowData(row), DATA_CUSTOM1 + column - super.getColumnCount());
	}

	/**
	 * Returns the id of the transaction of a row, 0 when unknown.
	 */
	public int getTransactionId(int row) {
		Object id = value(getRowData(row), DATA_ID);
		return id instanceof Number ? ((Number) id).intValue() : 0;
	}
}
