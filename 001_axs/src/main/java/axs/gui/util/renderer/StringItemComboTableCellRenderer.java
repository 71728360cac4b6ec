/*
 * Table cell renderer drawn as a combo box whose entries are drawn by StringItemComboRenderer. A
 * String cell value is wrapped in a new StringItem before it is passed to setSelectedItem.
 */
package axs.gui.util.renderer;

import axs.gui.util.StringItem;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class StringItemComboTableCellRenderer extends JComboBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public StringItemComboTableCellRenderer() {
		super(new DefaultComboBoxModel());
		setRenderer(new StringItemComboRenderer());
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Colours are set for both states on each call, since the single combo instance paints
		// every cell.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		if (value instanceof String) {
			value = new StringItem((String) value);
		}
		setSelectedItem(value);
		return this;
	}
}
