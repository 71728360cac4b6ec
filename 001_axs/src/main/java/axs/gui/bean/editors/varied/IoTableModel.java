package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

import javax.swing.table.DefaultTableModel;

/**
 * The links of a gate: for each row the direction (IN or OUT), the function and the input or output linked.
 * Only the link can be edited.
 */
class IoTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	static final int COL_IN_OUT = 0;
	static final int COL_TYPE = 1;
	static final int COL_IO = 2;
	static final String IN = "IN";
	static final String OUT = "OUT";

	private final PropertyEditor owner;

	IoTableModel() {
		this(null);
	}

	IoTableModel(PropertyEditor owner) {
		super(new Object[] {
			ResourceManager.getString("GateLinks.inOut"),
			ResourceManager.getString("GateLinks.type"),
			ResourceManager.getString("GateLinks.io") }, 0);
		this.owner = owner;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == COL_IO && (owner == null || !owner.isReadOnly());
	}

	@Override
	public Class<?> getColumnClass(int column) {
		if (getRowCount() > 0) {
			Object value = getValueAt(0, column);
			if (value != null) {
				return value.getClass();
			}
		}
		return Object.class;
	}

	public boolean isInputRow(int row) {
		return IN.equals(getValueAt(row, COL_IN_OUT));
	}

	public boolean isOutputRow(int row) {
		return OUT.equals(getValueAt(row, COL_IN_OUT));
	}
}
