/*
 * Table cell renderer that formats cell values with the supplied DateFormat and shows null as an
 * empty cell.
 */
package axs.gui.util.renderer;

import java.text.DateFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class DateTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final DateFormat format;

	public DateTableCellRenderer(DateFormat format) {
		super();
		this.format = format;
	}

	/**
	 * DateFormat.format(Object) accepts only Date or Number values and throws
	 * IllegalArgumentException for anything else.
	 */
	protected void setValue(Object value) {
		setText(value != null ? format.format(value) : "");
	}
}
