package axs.gui.apps.analyser.results;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * Panel showing the details of the selected row of an analyser results table
 */
public abstract class AnalyserDetailPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** the selected row */
	protected RowDescriptor selectedRow;

	/** the model of the results table */
	protected TableModel tableModel;

	public void setSelectedRow(RowDescriptor row) {
		this.selectedRow = row;
	}

	public RowDescriptor getSelectedRow() {
		return selectedRow;
	}

	public void setTableModel(TableModel model) {
		this.tableModel = model;
	}

	/**
	 * Shows the selected row
	 */
	public abstract void update();
}
