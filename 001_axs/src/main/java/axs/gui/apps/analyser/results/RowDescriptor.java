package axs.gui.apps.analyser.results;

/**
 * A row of an analyser results table: the values of its columns
 */
public interface RowDescriptor {

	int getColumnCount();

	Object getValueAt(int column);

	/**
	 * @return the result shown in the row
	 */
	Object getResult();
}
