/*
 * Lays out the caller's table model on the left and a read-only one-column list of available items
 * on the right, with an optional forward button under the list. The north and south buttons of
 * SwapPanel sit between the two sides. The panel attaches no listeners; it exposes both tables,
 * their models and their selections so that button actions can move items. It can also show the
 * table's row count in a titled border.
 */
package axs.gui.components.panels;

import axs.gui.util.image.ImageLoader;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A table of the chosen items on the left and a list of the available
 * ones on the right: the north button takes the selected item of the list
 * into the table, the south button gives back the selected row of the table.
 * An optional forward button sits under them.
 */
public class TableListPanel extends SwapPanel {

	private static final long serialVersionUID = 1L;

	private final JTable table;

	private final JListTableModel listTableModel;

	private final JListTable listTable;

	private final JScrollPane listScroll;

	private final JButton forwardButton;

	public TableListPanel(TableModel tableModel) {
		this(tableModel, false);
	}

	/**
	 * The forward button is always created, so getForwardButton never returns null; withForward
	 * only decides whether the button is visible.
	 */
	public TableListPanel(TableModel tableModel, boolean withForward) {
		table = new JTable(tableModel);
		table.setPreferredScrollableViewportSize(new Dimension(400, 150));
		listTableModel = new JListTableModel(new String[]{ ResourceManager.getString("availables") });
		listTable = new JListTable(listTableModel);
		listTable.setPreferredScrollableViewportSize(new Dimension(200, 150));
		listScroll = new JScrollPane(listTable);
		forwardButton = new JButton(ImageLoader.getMenuIcon("forward.svg"));
		forwardButton.setMargin(new Insets(2, 2, 2, 2));
		forwardButton.setVisible(withForward);
		JPanel right = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		// The list takes all spare space in the first row. The button row gets weighty 0, so it
		// stays at its preferred height, aligned to the right.
		right.add(listScroll, gbc);
		gbc.gridy = 1;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		right.add(forwardButton, gbc);
		construct(new JScrollPane(table), right);
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * The table model given to the constructor must be a DefaultTableModel, or this cast throws
	 * ClassCastException.
	 */
	public DefaultTableModel getTableModel() {
		return (DefaultTableModel) table.getModel();
	}

	public JListTable getListTable() {
		return listTable;
	}

	public DefaultTableModel getListTableModel() {
		return listTableModel;
	}

	public JButton getForwardButton() {
		return forwardButton;
	}

	public int getRightSelectedRow() {
		return listTable.getSelectedRow();
	}

	/**
	 * List items must be BaseDescriptor objects for this cast to work; the result is null when no
	 * row is selected.
	 */
	public BaseDescriptor getRightSelectedValue() {
		int row = listTable.getSelectedRow();
		return row < 0 ? null : (BaseDescriptor) listTable.getValueAt(row);
	}

	/**
	 * While the list keeps the single selection set by JListTable, the array holds zero or one
	 * item.
	 */
	public Object[] getRightSelectedValues() {
		int[] rows = listTable.getSelectedRows();
		Object[] values = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			values[i] = listTable.getValueAt(rows[i]);
		}
		return values;
	}

	/**
	 * Shows the number of rows of the table in its border.
	 */
	public void showUpdatedCount() {
		// The table sits in a viewport inside the scroll pane made in the constructor, hence the
		// two getParent calls. For example, a table with 12 rows passes 12 as the only argument of
		// the Search.found text.
		Object[] args = { new Integer(table.getRowCount()) };
		((JScrollPane) table.getParent().getParent()).setBorder(
			BorderFactory.createTitledBorder(ResourceManager.getString("Search.found", args)));
	}

	public void hideCount() {
		((JScrollPane) table.getParent().getParent()).setBorder(BorderFactory.createEmptyBorder());
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		table.setEnabled(enabled);
		listTable.setEnabled(enabled);
		forwardButton.setEnabled(enabled);
	}
}
