package axs.gui.apps.analyser.interfaces;

import axs.gui.apps.analyser.results.RowDescriptor;

/**
 * Describes the columns of an analyser results table
 * and the values that a result shows in them
 */
public interface TableDescriptor {

	int getColumnCount();

	String getColumnName(int column);

	Class getColumnClass(int column);

	/**
	 * @return the preferred width of the column, 0 for the default width, a negative width hides the column
	 */
	int getColumnWidth(int column);

	Object getValueAt(Object result, int column);

	RowDescriptor getRowDescriptor(Object result);
}
