/*
 * Table model that also returns the typed row object at an index.
 */
package axs.gui.util.table;

import javax.swing.table.TableModel;

public interface TypedTableModel<T> extends TableModel {

	T getRow(int row);
}
