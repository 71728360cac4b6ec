/*
 * Formats Date values with a short date and medium time in the default locale. Other values go to
 * the base renderer unchanged, and null is shown as an empty string.
 */
package axs.gui.bean.editors.varied;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the date and time of an event, with the seconds.
 */
class LastEventsDateTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Only Date instances are formatted, so a timestamp of any other type shows as its
		// toString text.
		Object text = value instanceof Date ? format.format((Date) value) : value;
		return super.getTableCellRendererComponent(table, text == null ? "" : text, isSelected, hasFocus, row, column);
	}
}
