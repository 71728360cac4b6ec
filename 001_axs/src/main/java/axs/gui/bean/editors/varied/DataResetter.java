package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A double click on the header of a column sets the whole column: a column of check boxes is
 * all selected (or all cleared when it already is), any other column takes the value of the
 * selected row (the first row when none is selected).
 */
class DataResetter extends MouseAdapter {
	private PropertyEditor editor;
	private TableModel model;

	DataResetter(PropertyEditor editor) {
		this(editor, null);
	}

	DataResetter(PropertyEditor editor, TableModel model) {
		this.editor = editor;
		this.model = model;
	}

	protected boolean isResetEnabled() {
		return editor != null && !editor.isReadOnly();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() < 2 || !isResetEnabled() || !(e.getSource() instanceof JTableHeader)) {
			return;
		}
		JTableHeader header = (JTableHeader) e.getSource();
		JTable table = header.getTable();
		int viewColumn = header.columnAtPoint(e.getPoint());
		if (table == null || viewColumn < 0) {
			return;
		}
		reset(table, model != null ? model : table.getModel(), table.convertColumnIndexToModel(viewColumn));
	}

	private void reset(JTable table, TableModel tableModel, int column) {
		int rows = tableModel.getRowCount();
		if (rows == 0) {
			return;
		}
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		Object value;
		if (tableModel.getValueAt(0, column) instanceof Boolean) {
			boolean all = true;
			for (int row = 0; row < rows; row++) {
				all &= Boolean.TRUE.equals(tableModel.getValueAt(row, column));
			}
			value = Boolean.valueOf(!all);
		} else {
			int selected = table.getSelectedRow();
			value = tableModel.getValueAt(selected < 0 ? 0 : table.convertRowIndexToModel(selected), column);
		}
		for (int row = 0; row < rows; row++) {
			if (tableModel.isCellEditable(row, column)) {
				tableModel.setValueAt(value, row, column);
			}
		}
	}

	public void destroy() {
		editor = null;
		model = null;
	}
}
