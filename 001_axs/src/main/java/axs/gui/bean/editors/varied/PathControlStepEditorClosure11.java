/*
 * Cell renderer for the step list: it keeps the default look of a selected or focused cell,
 * replaces the text with the one-based row number, and greys it out when the editor is read-only.
 */
package axs.gui.bean.editors.varied;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Shows the ordinal (1, 2, ...) of each step of the {@link PathControlStepEditor}. */
class PathControlStepEditorClosure11 extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final PathControlStepEditor editor;

	PathControlStepEditorClosure11(PathControlStepEditor editor) {
		this.editor = editor;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// Called first so the selection colours and border are set before the text is replaced.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The view row, not the cell value, gives the number, so view row 0 shows 1.
		setText(String.valueOf(row + 1));
		setEnabled(!editor.isReadOnly());
		return this;
	}
}
