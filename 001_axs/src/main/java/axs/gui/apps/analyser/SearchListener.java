/*
 * Handles only the "result" property and puts the search results on the right side of the
 * analyser. A value that is not an AnalyserTable means there are no results: the right pane is
 * reset, and an info dialog appears unless columnWidthKeeper is true. For a table,
 * keepColumnWidths runs first. The table then goes into a scroll pane, split above its detail
 * panel when its model is a CachedTableModel that has one.
 */
package axs.gui.apps.analyser;

import axs.gui.apps.analyser.results.AnalyserDetailPanel;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.results.CachedTableModel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.table.TableColumnModel;

/**
 * Shows the results table of a search of the analyser, with the detail panel of its selected row
 */
class SearchListener implements PropertyChangeListener {

	/** the column widths of the last results of each analyser */
	private static final Map COLUMN_WIDTHS = new WeakHashMap();

	private final AnalyserApplication application;

	SearchListener(AnalyserApplication application, Object unused) {
		this.application = application;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (!"result".equals(evt.getPropertyName())) {
			return;
		}
		Object value = evt.getNewValue();
		if (!(value instanceof AnalyserTable)) {
			GuiLogger.info(AnalyserApplication.class, "no results");
			application.resetRightPane();
			if (!application.columnWidthKeeper()) {
				AxsDialogs.infoDialog(ResourceManager.getString("Search.noResults"));
			}
			return;
		}
		AnalyserTable table = (AnalyserTable) value;
		keepColumnWidths(table);

		JScrollPane tablePane = new JScrollPane(table);
		// Only a CachedTableModel can supply a detail panel; with any other model the table is
		// shown alone.
		AnalyserDetailPanel detailPanel = table.getModel() instanceof CachedTableModel ? ((CachedTableModel) table.getModel()).getDetailPanel() : null;
		if (detailPanel == null) {
			application.setRightComponent(tablePane);
			return;
		}
		JSplitPane resultPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, tablePane, detailPanel);
		// The resize weight gives the table 60% of any extra space. The proportional divider
		// location is computed from the pane's current size, which is why it is set after the pane
		// is added.
		resultPanel.setResizeWeight(0.6);
		application.setRightComponent(resultPanel);
		resultPanel.setDividerLocation(0.6);
	}

	/**
	 * Stored widths are reapplied only when columnWidthKeeper is true and the stored array has one
	 * entry per column; for example, a stored {50, 120} is ignored by a table with three columns.
	 * Columns whose max width is 0 are skipped. In every case the current preferred widths are
	 * then stored, keyed weakly by the application.
	 */
	private void keepColumnWidths(AnalyserTable table) {
		TableColumnModel model = table.getColumnModel();
		int[] previous = (int[]) COLUMN_WIDTHS.get(application);
		if (application.columnWidthKeeper() && previous != null && previous.length == model.getColumnCount()) {
			for (int i = 0; i < previous.length; i++) {
				if (model.getColumn(i).getMaxWidth() > 0) {
					model.getColumn(i).setPreferredWidth(previous[i]);
				}
			}
		}
		int[] widths = new int[model.getColumnCount()];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = model.getColumn(i).getPreferredWidth();
		}
		COLUMN_WIDTHS.put(application, widths);
	}
}
