/*
 * Sets up a single-selection table whose columns cannot be reordered and are not auto-resized, so
 * preferred column widths are used as set. A single renderer class serves both Date and Object
 * columns.
 */
package axs.gui.apps.analyser.results;

import axs.gui.util.LocaleUtils;

import java.util.Date;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table showing analyser results
 */
public class AnalyserTable extends JTable {

	private static final long serialVersionUID = 1L;

	public AnalyserTable() {
		super();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		getTableHeader().setReorderingAllowed(false);
		setDefaultRenderer(Date.class, new DateRenderer());
		setDefaultRenderer(Object.class, new DateRenderer());
	}

	private static class DateRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;

		protected void setValue(Object value) {
			// Dates are formatted with LocaleUtils.getInstance(5); null shows as empty text, and
			// any other value shows its toString.
			setText(value instanceof Date ? LocaleUtils.getInstance(5).format((Date) value) : (value == null ? "" : value.toString()));
		}
	}
}
