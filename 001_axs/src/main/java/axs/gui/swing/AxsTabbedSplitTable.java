/*
 * Splits a scrolled JTable into a frozen left part and tabs that each show a subset of the
 * remaining columns. The constructor moves the first fixedColumns columns into a second table that
 * shares the model and selection model and sits in the scroll pane's row header. addTab records
 * the model column indexes for a tab. stateChanged moves the single scroll pane into the selected
 * tab and calls showColumns, which rebuilds the main table's columns from the saved list.
 */
package axs.gui.swing;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class AxsTabbedSplitTable implements ChangeListener {

	private final JTable mainTable;
	private final JTable fixedTable;
	private final JScrollPane scrollPane;
	private final JTabbedPane tabbedPane;
	/**
	 * Every original TableColumn in view order. The fixed columns are later set to null, so
	 * showColumns skips them.
	 */
	private final List<TableColumn> columns = new ArrayList<TableColumn>();
	/**
	 * Model column indexes for each tab, in tab order. Entry 0 is null because the first tab shows
	 * every column that no other tab claims.
	 */
	private final List<int[]> tabColumns = new ArrayList<int[]>();

	public AxsTabbedSplitTable(int fixedColumns, String mainTabLabel, JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
		// The scroll pane's view must be a JTable, or this cast fails.
		this.mainTable = (JTable) scrollPane.getViewport().getView();
		TableColumnModel mainColumns = mainTable.getColumnModel();
		for (int i = 0; i < mainColumns.getColumnCount(); i++) {
			columns.add(mainColumns.getColumn(i));
		}
		fixedTable = new JTable();
		// Columns are added by hand here, so the fixed table must not rebuild them from the shared
		// model.
		fixedTable.setAutoCreateColumnsFromModel(false);
		fixedTable.setModel(mainTable.getModel());
		// Sharing the selection model keeps row selection in step across both tables.
		fixedTable.setSelectionModel(mainTable.getSelectionModel());
		fixedTable.setRowHeight(mainTable.getRowHeight());
		fixedTable.getTableHeader().setReorderingAllowed(false);
		for (int i = 0; i < fixedColumns && i < columns.size(); i++) {
			TableColumn column = columns.get(i);
			mainColumns.removeColumn(column);
			fixedTable.addColumn(column);
		}
		fixedTable.setPreferredScrollableViewportSize(fixedTable.getPreferredSize());
		JViewport viewport = new JViewport();
		viewport.setView(fixedTable);
		viewport.setPreferredSize(fixedTable.getPreferredSize());
		scrollPane.setRowHeader(viewport);
		scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, fixedTable.getTableHeader());
		for (int i = 0; i < fixedColumns && i < columns.size(); i++) {
			columns.set(i, null);
		}
		tabbedPane = new JTabbedPane();
		tabColumns.add(null);
		JPanel mainTab = new JPanel(new BorderLayout());
		mainTab.add(scrollPane, BorderLayout.CENTER);
		tabbedPane.addTab(mainTabLabel, mainTab);
		tabbedPane.addChangeListener(this);
	}

	public void addTab(String label, int[] modelColumns) {
		tabColumns.add(modelColumns);
		tabbedPane.addTab(label, new JPanel(new BorderLayout()));
		// Columns are refreshed for the selected tab, because the new tab may take columns away
		// from it.
		showColumns(tabbedPane.getSelectedIndex());
	}

	public JTabbedPane getTabbedPane() {
		return tabbedPane;
	}

	public JTable getFixedTable() {
		return fixedTable;
	}

	public void stateChanged(ChangeEvent e) {
		int index = tabbedPane.getSelectedIndex();
		if (index < 0) {
			return;
		}
		((JPanel) tabbedPane.getComponentAt(index)).add(scrollPane, BorderLayout.CENTER);
		showColumns(index);
		tabbedPane.revalidate();
		tabbedPane.repaint();
	}

	private void showColumns(int tabIndex) {
		TableColumnModel columnModel = mainTable.getColumnModel();
		while (columnModel.getColumnCount() > 0) {
			columnModel.removeColumn(columnModel.getColumn(0));
		}
		for (TableColumn column : columns) {
			if (column == null) {
				continue;
			}
			int owner = 0;
			// A column belongs to the first later tab that lists its model index, and to tab 0
			// otherwise. For example, if tab 1 lists {3, 4}, column 3 appears only on tab 1.
			for (int t = 1; t < tabColumns.size(); t++) {
				if (contains(tabColumns.get(t), column.getModelIndex())) {
					owner = t;
					break;
				}
			}
			if (owner == tabIndex) {
				columnModel.addColumn(column);
			}
		}
	}

	private static boolean contains(int[] values, int value) {
		for (int v : values) {
			if (v == value) {
				return true;
			}
		}
		return false;
	}
}
