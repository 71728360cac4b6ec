package axs.gui.components.panels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Read only table model of a list: one item per row, in the first column.
 */
public class JListTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	private final Comparator comparator;

	public JListTableModel(String[] columns) {
		super(columns, 0);
		this.comparator = null;
	}

	/**
	 * @param column title of the column
	 * @param comparator order of the items given by {@link #sort()}
	 */
	public JListTableModel(String column, Comparator comparator) {
		super(new Object[]{ column }, 0);
		this.comparator = comparator;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/**
	 * Sorts the rows by the items of the first column.
	 */
	public void sort() {
		if (comparator == null || getRowCount() < 2) {
			return;
		}
		List items = new ArrayList();
		for (int i = 0; i < getRowCount(); i++) {
			items.add(getValueAt(i, 0));
		}
		Collections.sort(items, comparator);
		setRowCount(0);
		for (int i = 0; i < items.size(); i++) {
			addRow(new Object[]{ items.get(i) });
		}
	}
}
