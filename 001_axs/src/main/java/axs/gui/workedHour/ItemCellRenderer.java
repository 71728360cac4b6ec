package axs.gui.workedHour;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a day of the worked hours calendar: the cell color tells whether the hours of the day are regular,
 * inconsistent, forced by hand or taken from the shift workers' transactions.
 */
public class ItemCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public static final Color anomal = Color.RED;

	public static final Color forcedHours = Color.YELLOW;

	public static final Color defaultValue = Color.CYAN;

	public static final Color regular = Color.WHITE;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Object text = value;
		Color background = regular;
		if (value instanceof HoursBeanKey) {
			HoursBeanKey key = (HoursBeanKey) value;
			text = key.getTotalTime();
			if (key.getColor() != null) {
				background = key.getColor();
			}
		}
		Component c = super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		if (!isSelected) {
			c.setBackground(background);
		}
		return c;
	}
}
