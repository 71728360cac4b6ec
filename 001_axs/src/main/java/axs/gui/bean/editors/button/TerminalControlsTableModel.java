/*
 * A two-column table model that pairs each behavior of a terminal behavior editor with a mode
 * chosen for it. The behaviors are read once, at construction, from the editor's private behaviors
 * field by reflection. The modes array has the same length and starts with every slot null. Only
 * the mode column is editable, and only while the editor is not read-only.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;

import java.lang.reflect.Field;

import javax.swing.table.AbstractTableModel;

/**
 * The behaviors of a terminal (first column) and the mode chosen for each (second column, editable).
 */
class TerminalControlsTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] { "Terminal.behavior.control", "Terminal.behavior.mode" };

	private final TerminalBehaviorToggleEditor editor;
	private final IdItem[] behaviors;
	private final IdItem[] modes;

	TerminalControlsTableModel(TerminalBehaviorToggleEditor editor) {
		this.editor = editor;
		this.behaviors = readBehaviors(editor);
		// Sized to match the behaviors, so every row has one mode slot; a slot stays null until
		// setValueAt fills it.
		this.modes = new IdItem[behaviors.length];
	}

	/**
	 * Returns the behaviors the editor shows.
	 */
	private static IdItem[] readBehaviors(TerminalBehaviorToggleEditor editor) {
		try {
			Field field = TerminalBehaviorToggleEditor.class.getDeclaredField("behaviors");
			field.setAccessible(true);
			IdItem[] behaviors = (IdItem[]) field.get(editor);
			// A null field value gives an empty array, and so does any reflection failure after
			// logging. The table then has no rows instead of failing on a null.
			return behaviors == null ? new IdItem[0] : behaviors;
		} catch (Exception e) {
			GuiLogger.printEx(e);
			return new IdItem[0];
		}
	}

	public int getRowCount() {
		return behaviors.length;
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(COLUMNS[column]);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return IdItem.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// The behavior column is never editable, and the mode column is editable only while the
		// editor is not read-only.
		return column == 1 && !editor.isReadOnly();
	}

	public Object getValueAt(int row, int column) {
		return column == 0 ? behaviors[row] : modes[row];
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Writes to the behavior column are ignored, and a successful write notifies listeners of
		// that single cell.
		if (column == 1) {
			modes[row] = (IdItem) value;
			fireTableCellUpdated(row, column);
		}
	}
}
