package axs.gui.components.table;

import javax.swing.table.DefaultTableModel;

/**
 * Model of a {@link CheckSitesTable}: a site and its check box per row.
 * Only the check box can be changed, while the table is checkable and enabled.
 */
public class SitesTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	private final CheckSitesTable table;

	public SitesTableModel(CheckSitesTable table) {
		super(table.getColumnNames().toArray(), 0);
		this.table = table;
	}

	public Class<?> getColumnClass(int column) {
		return column == CheckSitesTable.COLUMN_CHECK ? Boolean.class : Object.class;
	}

	public boolean isCellEditable(int row, int column) {
		return column == CheckSitesTable.COLUMN_CHECK && table.isCheckable() && CheckSitesTable.access$100(table);
	}
}
