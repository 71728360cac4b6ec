package axs.gui.components.table;

import axs.gui.managers.ResourceManager;

import javax.swing.table.DefaultTableModel;

/**
 * Read only model of a {@link LocationTerminalTable}: name and description of a location per row.
 */
public class LocationTerminalModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public LocationTerminalModel(LocationTerminalTable table) {
		super(new Object[]{
			ResourceManager.getString("Location.tableColumn.name"),
			ResourceManager.getString("Location.tableColumn.description")
		}, 0);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
