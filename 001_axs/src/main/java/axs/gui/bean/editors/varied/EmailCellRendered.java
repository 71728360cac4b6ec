package axs.gui.bean.editors.varied;

import java.awt.Color;
import java.awt.Component;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows an e-mail address, in red when it is not a valid address.
 */
class EmailCellRendered extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private static final Pattern EMAIL = Pattern.compile("^[\\w\\.\\-\\_]+@([\\w\\-\\_]+\\.)+[A-Za-z]{2,4}$");

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			setForeground(value != null && !EMAIL.matcher(value.toString().trim()).matches() ? Color.RED : table.getForeground());
		}
		return this;
	}
}
