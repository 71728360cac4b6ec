/*
 * Draws a cell of a transactions table in bold, and in dark blue when unselected, if the row's
 * third column equals the given zone as text. Other cells are drawn plain in the table's own
 * color.
 */
package axs.gui.workedHour;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the transactions of a user, showing in bold the ones whose arrival zone is the zone of the worked hours.
 */
public class TransactionCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private static final int ZONE_COLUMN = 2;

	private final String zone;

	public TransactionCellRenderer(String zone) {
		this.zone = zone;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		boolean inZone = false;
		// With no zone, or a table of three columns or fewer, no row counts as in the zone.
		if (zone != null && table.getColumnCount() > ZONE_COLUMN) {
			Object rowZone = table.getValueAt(row, ZONE_COLUMN);
			inZone = rowZone != null && zone.equals(String.valueOf(rowZone));
		}
		c.setFont(inZone ? c.getFont().deriveFont(java.awt.Font.BOLD) : c.getFont().deriveFont(java.awt.Font.PLAIN));
		if (!isSelected) {
			c.setForeground(inZone ? Color.BLUE.darker() : table.getForeground());
		}
		return c;
	}
}
