/*
 * Holds a set of terminal ids and shows how many there are through a localized text that each
 * setter refreshes after replacing the set. As a renderer it draws the button stored as the cell
 * value, enabled only while the table is enabled and the editor is writable; any other value falls
 * back to this instance.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The terminals of an authorization item (ids), shown as a button telling how many they are;
 * the same object renders the cells of the terminals column.
 */
class TableTerminalButton extends JButton implements TableCellRenderer {
    private static final long serialVersionUID = 1L;

    private final PropertyEditor editor;
    /**
     * Keeps insertion order and drops duplicates: setTerminalsArray with 4, 4, 2 keeps 4 and 2,
     * and getTerminalsArray then returns them in that order.
     */
    private final Set<Integer> terminals = new LinkedHashSet<Integer>();

    TableTerminalButton(PropertyEditor editor) {
        this.editor = editor;
        refreshText();
    }

    /**
     * Returns the live set; changing it directly leaves the count text stale until a setter runs.
     */
    public Collection<Integer> getTerminals() {
        return terminals;
    }

    public void setTerminals(Collection<Integer> ids) {
        terminals.clear();
        if (ids != null) {
            terminals.addAll(ids);
        }
        refreshText();
    }

    public void setTerminalsArray(int[] ids) {
        terminals.clear();
        if (ids != null) {
            for (int id : ids) {
                terminals.add(Integer.valueOf(id));
            }
        }
        refreshText();
    }

    public int[] getTerminalsArray() {
        int[] ids = new int[terminals.size()];
        int i = 0;
        for (Integer id : terminals) {
            ids[i++] = id.intValue();
        }
        return ids;
    }

    private void refreshText() {
        setText(ResourceManager.getParamString("Authorization.terminalsCount", new Object[] { Integer.valueOf(terminals.size()) }));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof TableTerminalButton) {
            TableTerminalButton button = (TableTerminalButton) value;
            button.setEnabled(table.isEnabled() && !editor.isReadOnly());
            return button;
        }
        return this;
    }
}
