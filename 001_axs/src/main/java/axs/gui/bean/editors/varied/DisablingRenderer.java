package axs.gui.bean.editors.varied;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders as the renderer wrapped, greyed while the table is disabled.
 */
class DisablingRenderer implements TableCellRenderer {
    private final DefaultTableCellRenderer renderer;

    DisablingRenderer(DefaultTableCellRenderer renderer) {
        this.renderer = renderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        component.setEnabled(table.isEnabled());
        return component;
    }
}
