/*
 * Table cell renderer drawn as a combo box of descriptors labelled by DescriptorComboRenderer. A
 * cell value is shown by selecting it in the combo, and a numeric cell value is first matched to a
 * descriptor by id.
 */
package axs.gui.util.renderer;

import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class BeanComboTableCellRenderer extends JComboBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public BeanComboTableCellRenderer() {
		this(new BaseDescriptor[0]);
	}

	public BeanComboTableCellRenderer(Descriptor[] values) {
		super(new DefaultComboBoxModel(values));
		setRenderer(new DescriptorComboRenderer());
	}

	public void setValues(Descriptor[] values) {
		setModel(new DefaultComboBoxModel(values));
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// One combo instance paints every cell, so both colour pairs are set on each call;
		// otherwise a previous row's selection colours would carry over.
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}
		if (value instanceof Number) {
			value = findDescriptor(((Number) value).intValue());
		}
		setSelectedItem(value);
		return this;
	}

	/**
	 * Scans the current model in order. For example, a cell value of 7 selects the first
	 * Descriptor whose getId() is 7; with no match the method returns null.
	 */
	private Object findDescriptor(int id) {
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			if (item instanceof Descriptor && ((Descriptor) item).getId() == id) {
				return item;
			}
		}
		return null;
	}
}
