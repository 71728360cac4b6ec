/*
 * hasResults fetches from the source and resets the cache. getRowDescriptor builds rows lazily
 * through the descriptor and keeps them in an array as long as the result list. The results and
 * the rows are read and replaced while holding the model's lock. setDetailPanel also links the
 * panel back to this model.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.util.GuiLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of analyser results: retrieves the results from its data source
 * and keeps the rows built from them by its table descriptor
 */
public class CachedTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final TableDataSource source;
	private final TableDescriptor descriptor;
	private List results = Collections.EMPTY_LIST;
	/**
	 * One slot per result, null until that row is first requested; the array's length is the row
	 * count.
	 */
	private RowDescriptor[] rows = new RowDescriptor[0];
	private AnalyserDetailPanel detailPanel;

	public CachedTableModel(TableDataSource source, TableDescriptor descriptor) {
		this.source = source;
		this.descriptor = descriptor;
	}

	public void setDetailPanel(AnalyserDetailPanel detailPanel) {
		this.detailPanel = detailPanel;
		detailPanel.setTableModel(this);
	}

	public AnalyserDetailPanel getDetailPanel() {
		return detailPanel;
	}

	/**
	 * Retrieves the results from the data source
	 *
	 * @return true if there is at least one result
	 */
	public boolean hasResults() {
		// A failing source is logged and treated as returning nothing, which clears the previous
		// results.
		List retrieved = null;
		try {
			retrieved = source.getResults();
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
		synchronized (this) {
			// The results are copied, so the rows follow this snapshot rather than the source's
			// list.
			results = retrieved == null ? Collections.EMPTY_LIST : new ArrayList(retrieved);
			rows = new RowDescriptor[results.size()];
		}
		return !results.isEmpty();
	}

	public synchronized RowDescriptor getRowDescriptor(int row) {
		// An out-of-range row gives null, which getValueAt turns into a null cell.
		if (row < 0 || row >= rows.length)
			return null;
		// Built on first request and then cached, so with 10,000 results only the rows actually
		// asked for are built.
		if (rows[row] == null)
			rows[row] = descriptor.getRowDescriptor(results.get(row));
		return rows[row];
	}

	public synchronized void clear() {
		int size = rows.length;
		results = Collections.EMPTY_LIST;
		rows = new RowDescriptor[0];
		// Deletion is reported only for a non-empty model; with 3 rows it reports rows 0 to 2.
		if (size > 0)
			fireTableRowsDeleted(0, size - 1);
	}

	public TableDescriptor getTableDescriptor() {
		return descriptor;
	}

	public synchronized int getRowCount() {
		return rows.length;
	}

	public int getColumnCount() {
		return descriptor.getColumnCount();
	}

	public String getColumnName(int column) {
		return descriptor.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		Class c = descriptor.getColumnClass(column);
		// A descriptor that gives no class for the column falls back to Object.
		return c == null ? Object.class : c;
	}

	public Object getValueAt(int row, int column) {
		RowDescriptor rd = getRowDescriptor(row);
		return rd == null ? null : rd.getValueAt(column);
	}
}
