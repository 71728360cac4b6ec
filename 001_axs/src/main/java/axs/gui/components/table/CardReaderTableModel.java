package axs.gui.components.table;

import axs.gui.managers.ResourceManager;

import javax.swing.table.DefaultTableModel;

/**
 * Model of an {@link AxsCardReaderTable}: a card reader and its check box per row.
 * Only the check box can be changed, while the table is checkable and enabled.
 */
public class CardReaderTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	private final AxsCardReaderTable table;

	public CardReaderTableModel(AxsCardReaderTable table) {
		super(new Object[]{
			ResourceManager.getString("CardReader.tableColumn.cardReader"),
			ResourceManager.getString("CardReader.tableColumn.enable")
		}, 0);
		this.table = table;
	}

	public Class<?> getColumnClass(int column) {
		return column == AxsCardReaderTable.COLUMN_CHECK ? Boolean.class : Object.class;
	}

	public boolean isCellEditable(int row, int column) {
		return column == AxsCardReaderTable.COLUMN_CHECK && table.isCheckable() && AxsCardReaderTable.access$100(table);
	}
}
