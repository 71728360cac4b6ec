package axs.gui.components.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Table whose rows are sorted by the column whose header is clicked;
 * a second click on the same header reverses the order.
 */
public class SortableTable extends JTable {

	private static final long serialVersionUID = 1L;

	private int sortColumn = -1;

	private boolean ascending = true;

	public SortableTable(SortableTableModel model) {
		super(model);
		getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = getColumnModel().getColumnIndexAtX(e.getX());
				if (viewColumn < 0) {
					return;
				}
				int column = convertColumnIndexToModel(viewColumn);
				ascending = column != sortColumn || !ascending;
				sortColumn = column;
				((SortableTableModel) getModel()).sort(column, ascending);
			}
		});
	}
}
