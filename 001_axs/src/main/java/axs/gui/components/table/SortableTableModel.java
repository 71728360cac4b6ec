package axs.gui.components.table;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose rows can be sorted by a column.
 */
public class SortableTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public SortableTableModel() {
		super();
	}

	public SortableTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	/**
	 * Sorts the rows by the values of the given column; values that are
	 * not {@link Comparable} are compared by their text.
	 */
	@SuppressWarnings("unchecked")
	public void sort(final int column, final boolean ascending) {
		List<Vector> rows = (List<Vector>) (List<?>) getDataVector();
		Collections.sort(rows, new Comparator<Vector>() {
			public int compare(Vector r1, Vector r2) {
				int result = compareValues(r1.get(column), r2.get(column));
				return ascending ? result : -result;
			}
		});
		fireTableDataChanged();
	}

	@SuppressWarnings("unchecked")
	private static int compareValues(Object o1, Object o2) {
		if (o1 == o2) {
			return 0;
		}
		if (o1 == null) {
			return -1;
		}
		if (o2 == null) {
			return 1;
		}
		if (o1 instanceof Comparable && o1.getClass().isInstance(o2)) {
			return ((Comparable) o1).compareTo(o2);
		}
		return String.valueOf(o1).compareToIgnoreCase(String.valueOf(o2));
	}
}
