/*
 * Builds each column header from the resource key PresentsZone.tableColumn plus the property name,
 * so zoneName reads PresentsZone.tableColumn.zoneName. Column classes are taken from CLASSES at
 * the same index, and both arrays hold nine entries. The model starts with no rows and no cell can
 * be edited.
 */
package axs.gui.presents;

import axs.gui.components.table.SortableTableModel;
import axs.gui.managers.ResourceManager;

/**
 * Read only table model of the presences in zone, with the columns of {@link PresentsZoneTableDescriptor}.
 */
public class PresencesZoneTableModel extends SortableTableModel {

	private static final long serialVersionUID = 1L;

	public PresencesZoneTableModel() {
		super(columnNames(), 0);
	}

	private static Object[] columnNames() {
		Object[] names = new Object[PresentsZoneTableDescriptor.PROPERTIES.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = ResourceManager.getString("PresentsZone.tableColumn." + PresentsZoneTableDescriptor.PROPERTIES[i]);
		}
		return names;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return PresentsZoneTableDescriptor.CLASSES[column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
