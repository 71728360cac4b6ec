/*
 * Two single-column, non-editable tables: selected items on the left and available ones on the
 * right, laid out by SwapPanel's construct. Items live as rows of the two table models. move
 * copies the selected rows of one table to the end of the other model and then deletes them from
 * the source. Callers fill the lists with addToLeft and addToRight and read the left list back
 * with getLeftValues.
 */
package axs.gui.components.panels;

import axs.gui.managers.ResourceManager;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Two one-column lists, the selected items on the left and the available
 * ones on the right, with the buttons to move items between them.
 */
public class DoubleListSwapPanel extends SwapPanel {

	private static final long serialVersionUID = 1L;

	private final DefaultTableModel leftModel;

	private final DefaultTableModel rightModel;

	/**
	 * Protected so that subclasses can install renderers.
	 */
	protected final JTable leftTable;

	protected final JTable rightTable;

	private final JScrollPane leftScroll;

	private final JScrollPane rightScroll;

	public DoubleListSwapPanel() {
		leftModel = new ReadOnlyModel(ResourceManager.getString("selected"));
		rightModel = new ReadOnlyModel(ResourceManager.getString("availables"));
		leftTable = new JTable(leftModel);
		rightTable = new JTable(rightModel);
		// Selections may span several intervals, so one move can carry rows that are not adjacent.
		leftTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		rightTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		leftScroll = new JScrollPane(leftTable);
		rightScroll = new JScrollPane(rightTable);
		leftScroll.setPreferredSize(new Dimension(200, 150));
		rightScroll.setPreferredSize(new Dimension(200, 150));
		// Passes both scroll panes to SwapPanel's construct for layout.
		construct(leftScroll, rightScroll);
	}

	public DefaultTableModel getLeftTableModel() {
		return leftModel;
	}

	public DefaultTableModel getRightTableModel() {
		return rightModel;
	}

	public Object[] getLeftSelectedValues() {
		return getSelectedValues(leftTable);
	}

	public Object[] getRightSelectedValues() {
		return getSelectedValues(rightTable);
	}

	/**
	 * @return all the items of the left list
	 */
	public Collection getLeftValues() {
		// Reads from the model, so it returns every row in model order whatever the selection.
		List values = new ArrayList();
		for (int i = 0; i < leftModel.getRowCount(); i++) {
			values.add(leftModel.getValueAt(i, 0));
		}
		return values;
	}

	public void addToLeft(Object value) {
		leftModel.addRow(new Object[]{ value });
	}

	public void addToRight(Object value) {
		rightModel.addRow(new Object[]{ value });
	}

	public void clearLeft() {
		// Setting the row count to 0 drops every row.
		leftModel.setRowCount(0);
	}

	public void clearRight() {
		rightModel.setRowCount(0);
	}

	/**
	 * Moves the selected items of the right list to the left one.
	 * 
	 * @return <tt>true</tt> if some item has been moved
	 */
	public boolean rightToLeft() {
		return move(rightTable, rightModel, leftModel);
	}

	/**
	 * Moves the selected items of the left list to the right one.
	 * 
	 * @return <tt>true</tt> if some item has been moved
	 */
	public boolean leftToRight() {
		return move(leftTable, leftModel, rightModel);
	}

	public void setLeftTablePreferredSize(Dimension size) {
		leftScroll.setPreferredSize(size);
	}

	public void setRightTablePreferredSize(Dimension size) {
		rightScroll.setPreferredSize(size);
	}

	/**
	 * Also enables or disables both tables, not just the panel.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		leftTable.setEnabled(enabled);
		rightTable.setEnabled(enabled);
	}

	private boolean move(JTable from, DefaultTableModel fromModel, DefaultTableModel toModel) {
		int[] rows = from.getSelectedRows();
		if (rows.length == 0) {
			return false;
		}
		// Copies in ascending order of the selected rows, so the moved items keep their relative
		// order at the end of the target.
		for (int i = 0; i < rows.length; i++) {
			toModel.addRow(new Object[]{ fromModel.getValueAt(rows[i], 0) });
		}
		// Removes rows from the highest index down, because removing a lower row first shifts the
		// ones after it. For a selection of {1, 3}, row 3 is removed and then row 1, and both are
		// the rows that were selected.
		for (int i = rows.length - 1; i >= 0; i--) {
			fromModel.removeRow(rows[i]);
		}
		return true;
	}

	private static Object[] getSelectedValues(JTable table) {
		int[] rows = table.getSelectedRows();
		Object[] values = new Object[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Reads column 0 through the table's own model.
			values[i] = table.getModel().getValueAt(rows[i], 0);
		}
		return values;
	}

	private static class ReadOnlyModel extends DefaultTableModel {

		private static final long serialVersionUID = 1L;

		ReadOnlyModel(String title) {
			// One column titled with the given string, and no rows.
			super(new Object[]{ title }, 0);
		}

		/**
		 * No cell is editable, so items change only through the panel's methods.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
}
