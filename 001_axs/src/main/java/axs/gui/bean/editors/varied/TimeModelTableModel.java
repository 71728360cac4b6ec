package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.Descriptor;

import javax.swing.table.DefaultTableModel;

/**
 * The definitions of a time model: the days (monday to sunday, holiday, special day) on which
 * a time period applies, then the time period. Only the days can be changed.
 */
class TimeModelTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	static final int COL_TIME_PERIOD = 9;

	private static final String[] COLUMNS = new String[] {
		"TimeModel.monday", "TimeModel.tuesday", "TimeModel.wednesday", "TimeModel.thursday", "TimeModel.friday",
		"TimeModel.saturday", "TimeModel.sunday", "TimeModel.festive", "TimeModel.special", "TimeModel.timePeriod" };

	private final PropertyEditor editor;

	TimeModelTableModel(PropertyEditor editor, Object[][] data) {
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
	public Class<?> getColumnClass(int column) {
		return column == COL_TIME_PERIOD ? Descriptor.class : Boolean.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column != COL_TIME_PERIOD && (editor == null || !editor.isReadOnly());
	}
}
