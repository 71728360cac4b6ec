/*
 * Cell editor that shows one shared AxsSpinner for UnsignedByte and UnsignedShort values. It loads
 * the spinner from the cell's value, disables it when the editor is read-only, and returns the
 * spinner's value on commit. Bounds come from setRange, which must be called before editing.
 */
package axs.gui.bean.editors.varied;

import axs.gui.swing.AxsSpinner;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import axs.util.UnsignedByte;
import axs.util.UnsignedShort;

/**
 * Edits a numeric Trax property with a spinner bounded by the range of the property.
 */
class TraxSpinnerTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	private final TraxPropertiesEditor editor;
	private final AxsSpinner spinner = new AxsSpinner(0, 0);

	TraxSpinnerTableCellEditor(TraxPropertiesEditor editor) {
		this.editor = editor;
	}

	public void setRange(int min, int max) {
		spinner.setRange(min, max);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Any other value type leaves the spinner showing whatever it held from the previous edit.
		if (value instanceof UnsignedByte) {
			spinner.setValue(Integer.valueOf(((UnsignedByte) value).getVal()));
		} else if (value instanceof UnsignedShort) {
			spinner.setValue(Integer.valueOf(((UnsignedShort) value).getVal()));
		}
		spinner.setEnabled(!editor.isReadOnly());
		return spinner;
	}

	public Object getCellEditorValue() {
		return spinner.getValue();
	}
}
