/*
 * Table cell editor backed by an integer AxsSpinner bounded by min and max. Change listeners are
 * registered on the spinner itself rather than in the AbstractCellEditor listener list.
 */
package axs.gui.util.editor;

import axs.gui.swing.AxsSpinner;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

public class SpinnerTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	private final AxsSpinner spinner;

	public SpinnerTableCellEditor(int min, int max) {
		super();
		spinner = new AxsSpinner(min, max);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Values that are not numbers, including null, leave the spinner showing its last value.
		if (value instanceof Number) {
			spinner.setValue(Integer.valueOf(((Number) value).intValue()));
		}
		return spinner;
	}

	public Object getCellEditorValue() {
		try {
			// Commits the typed text first so that the returned value reflects it; on a parse
			// error the text field is reset to the last valid value, and that value is returned.
			spinner.commitEdit();
		} catch (ParseException e) {
			((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setValue(spinner.getValue());
		}
		return spinner.getValue();
	}

	public void addChangeListener(ChangeListener listener) {
		spinner.addChangeListener(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		spinner.removeChangeListener(listener);
	}
}
