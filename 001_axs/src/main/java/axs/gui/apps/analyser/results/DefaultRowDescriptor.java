/*
 * Reads each cell on request from the table descriptor it was built with, so its column count and
 * values always follow that descriptor.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.interfaces.TableDescriptor;

/**
 * A row showing a result through the table descriptor of its table
 */
public class DefaultRowDescriptor implements RowDescriptor {

	private final Object result;
	private final TableDescriptor descriptor;

	public DefaultRowDescriptor(Object result, TableDescriptor descriptor) {
		this.result = result;
		this.descriptor = descriptor;
	}

	public int getColumnCount() {
		return descriptor.getColumnCount();
	}

	public Object getValueAt(int column) {
		return descriptor.getValueAt(result, column);
	}

	public Object getResult() {
		return result;
	}

	/**
	 * Shows the result itself, or "null" when the result is null.
	 */
	public String toString() {
		return String.valueOf(result);
	}
}
