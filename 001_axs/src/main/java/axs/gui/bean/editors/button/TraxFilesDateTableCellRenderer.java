/*
 * Renders Trax file dates in a short date, medium time format, passes other values through
 * unchanged and shows null as empty text. The cell is drawn disabled whenever the editor is
 * read-only.
 */
package axs.gui.bean.editors.button;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the date of a file of a Trax device, greyed while the editor is read-only.
 */
class TraxFilesDateTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private final TraxFilesEditor editor;
	/**
	 * Each renderer builds its own format once and reuses it for every cell.
	 */
	private final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

	TraxFilesDateTableCellRenderer(TraxFilesEditor editor) {
		this.editor = editor;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Object text = value instanceof Date ? format.format((Date) value) : value;
		super.getTableCellRendererComponent(table, text == null ? "" : text, isSelected, hasFocus, row, column);
		// Set on every call because the renderer component is reused across cells, and the
		// editor's read-only state can change between paints.
		setEnabled(!editor.isReadOnly());
		return this;
	}
}
