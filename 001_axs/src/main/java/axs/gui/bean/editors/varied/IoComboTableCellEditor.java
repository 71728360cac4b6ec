package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Edits the input or output linked to a row of a gate links table: the combo offers the inputs
 * of the gate links editor for an IN row, its outputs for an OUT row.
 */
class IoComboTableCellEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;

	private final PropertyEditor owner;

	IoComboTableCellEditor(PropertyEditor owner) {
		super(new JComboBox());
		this.owner = owner;
		setClickCountToStart(1);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		JComboBox combo = (JComboBox) getComponent();
		IoTableModel model = (IoTableModel) table.getModel();
		List<?> items = getItems(model.isInputRow(row) ? "inItems" : "outItems");
		DefaultComboBoxModel comboModel = new DefaultComboBoxModel(items == null ? new Object[] { value } : items.toArray());
		comboModel.setSelectedItem(value);
		combo.setModel(comboModel);
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	/**
	 * Returns the current list of inputs or outputs of the gate links editor.
	 */
	private List<?> getItems(String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (List<?>) field.get(owner);
		} catch (Exception e) {
			GuiLogger.error(IoComboTableCellEditor.class, "no " + name + " in " + owner.getClass().getName());
			return null;
		}
	}
}
