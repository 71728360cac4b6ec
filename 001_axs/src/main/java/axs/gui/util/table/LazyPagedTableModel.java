/*
 * Table model that fills its rows page by page from a FilterPageLoader. The first page loads in
 * the constructor, and reading the last loaded row schedules the next page on the Swing event
 * queue. Rows only grow, and the hasMore and loading flags stop repeated or needless requests.
 */
package axs.gui.util.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class LazyPagedTableModel<T> extends AbstractTableModel implements TypedTableModel<T> {

	private static final long serialVersionUID = 1L;

	private final FilterPageLoader<T> loader;
	private final ColumnDefinition<T> columns;
	private final List<T> rows = new ArrayList<T>();
	private boolean hasMore = true;
	private boolean loading;

	public LazyPagedTableModel(FilterPageLoader<T> loader, ColumnDefinition<T> columns) {
		this.loader = loader;
		this.columns = columns;
		loadNextPage();
	}

	public int getRowCount() {
		return rows.size();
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
		return columns.getValue(getRow(row), column);
	}

	public T getRow(int row) {
		// Reading the last loaded row triggers the load. loading stays true until loadNextPage
		// runs, so repeated reads of that row schedule only one load.
		if (row >= rows.size() - 1 && hasMore && !loading) {
			loading = true;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					loadNextPage();
				}
			});
		}
		return rows.get(row);
	}

	private void loadNextPage() {
		int start = rows.size();
		List<T> page = loader.loadPage(start);
		int pageSize = loader.getPageSize();
		// With page size 50, a 50-row page keeps hasMore true and the next load starts at offset
		// 50. A 20-row page, or a page size of 0, stops further loading.
		hasMore = pageSize > 0 && page.size() >= pageSize;
		loading = false;
		if (!page.isEmpty()) {
			rows.addAll(page);
			fireTableRowsInserted(start, rows.size() - 1);
		}
	}
}
