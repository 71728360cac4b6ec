/*
 * Reuses BeanTableMouseListener unchanged for a table, passing the table and its column indexes
 * straight through.
 */
package axs.gui.listener;

import javax.swing.JTable;

public class UserCodeTableMouseListener extends BeanTableMouseListener {

	public UserCodeTableMouseListener(JTable table, int[] columns) {
		super(table, columns);
	}
}
