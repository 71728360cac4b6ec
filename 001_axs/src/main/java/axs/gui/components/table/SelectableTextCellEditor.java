/*
 * Text cell editor that starts on one click and selects the whole text, so typing replaces the old
 * value.
 */
package axs.gui.components.table;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Text cell editor that selects all its text when editing starts.
 */
public class SelectableTextCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public SelectableTextCellEditor() {
		super(new JTextField());
		setClickCountToStart(1);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		final JTextField field = (JTextField) super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// Selecting is deferred until after the current event, once the table has put the field in
		// place.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				field.selectAll();
			}
		});
		return field;
	}
}
