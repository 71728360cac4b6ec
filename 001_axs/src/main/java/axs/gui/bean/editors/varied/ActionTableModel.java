package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

import javax.swing.table.DefaultTableModel;

/**
 * The steps of an action: step, delay, operator, object type, object, command, parameter and timeout.
 * Everything but the step number can be changed.
 */
class ActionTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] {
		"Action.tableColumn.step", "Action.tableColumn.delay", "Action.tableColumn.operator", "Action.tableColumn.objectType",
		"Action.tableColumn.object", "Action.tableColumn.command", "Action.tableColumn.parameter", "Action.tableColumn.timeout" };

	private final PropertyEditor editor;

	ActionTableModel(PropertyEditor editor, Object[][] data) {
		super(data, translate());
		this.editor = editor;
	}

	private static Object[] translate() {
		Object[] names = new Object[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++) {
			names[i] = ResourceManager.getString(COLUMNS[i]);
		}
		return names;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column != 0 && !editor.isReadOnly();
	}
}
