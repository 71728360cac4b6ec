/*
 * Table cell renderer that ignores the cell value and shows the view row number plus one, centred,
 * so the first row reads 1.
 */
package axs.gui.bean.editors.varied;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the number of the technology (from 1).
 */
final class UserTechnologiesEditorClosure8 extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 1L;

    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure8(UserTechnologiesEditor editor) {
        this.editor = editor;
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The number comes from the view row, so it follows the order the table displays, not any
        // particular technology.
        return super.getTableCellRendererComponent(table, String.valueOf(row + 1), isSelected, hasFocus, row, column);
    }
}
