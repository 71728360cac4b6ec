/*
 * Table cell renderer that draws a centred, borderless check box, ticked only when the cell value
 * is a Boolean that is true; null and non-Boolean values show unticked.
 */
package axs.gui.util.renderer;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class BooleanTableRenderer extends JCheckBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public BooleanTableRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
		setBorderPainted(false);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The single check box paints every cell, so colours are reset on every call for selected
		// and unselected rows alike.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		setSelected(value instanceof Boolean && ((Boolean) value).booleanValue());
		return this;
	}
}
