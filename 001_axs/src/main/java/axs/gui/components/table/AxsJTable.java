package axs.gui.components.table;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Table of the workbench: single selection, columns that cannot be moved.
 */
public class AxsJTable extends JTable {

	private static final long serialVersionUID = 1L;

	public AxsJTable(TableModel model) {
		super(model);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		setFillsViewportHeight(true);
		setPreferredScrollableViewportSize(new Dimension(450, 150));
	}
}
