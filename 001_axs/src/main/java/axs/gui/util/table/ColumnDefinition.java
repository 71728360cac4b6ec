/*
 * Describes table columns and extracts each column's value from a row object.
 */
package axs.gui.util.table;

public interface ColumnDefinition<T> {

	int getColumnCount();

	String getColumnName(int column);

	Class<?> getColumnClass(int column);

	Object getValue(T row, int column);
}
