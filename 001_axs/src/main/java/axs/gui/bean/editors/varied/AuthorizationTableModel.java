/*
 * A three-column table model for authorization levels: each row holds a time model descriptor, a
 * terminal button and an action descriptor, and the getters turn a row back into ids. Editing is
 * allowed only on the terminals and action columns, and only while the owning editor is not
 * read-only. The editor's state is read on every call, so switching it to read-only takes effect
 * at once.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.table.DefaultTableModel;

/**
 * The items of an authorization level: the time model, the terminals and the action of each.
 * The terminals and the action can be changed.
 */
class AuthorizationTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;

    static final int COL_TIME_MODEL = 0;
    static final int COL_TERMINALS = 1;
    static final int COL_ACTION = 2;

    private final PropertyEditor editor;

    AuthorizationTableModel(PropertyEditor editor) {
        // Column headers are localized once, at construction. The model starts with zero rows, so
        // rows are added later.
        super(new Object[] {
            ResourceManager.getString("Authorization.timeModel"),
            ResourceManager.getString("Authorization.terminals"),
            ResourceManager.getString("Authorization.action") }, 0);
        this.editor = editor;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        // Only the terminals column reports the button class, so the JTable looks up its renderer
        // and editor by that class. Every other column index, including an out-of-range one,
        // reports BaseDescriptor.
        return column == COL_TERMINALS ? TableTerminalButton.class : BaseDescriptor.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column != COL_TIME_MODEL && !editor.isReadOnly();
    }

    private static int getId(Object value) {
        // Anything that is not a BaseDescriptor, including null in an empty cell, maps to id 0.
        return value instanceof BaseDescriptor ? ((BaseDescriptor) value).getId() : 0;
    }

    public int getTimeModel(int row) {
        return getId(getValueAt(row, COL_TIME_MODEL));
    }

    public int getAction(int row) {
        return getId(getValueAt(row, COL_ACTION));
    }

    public int[] getTerminals(int row) {
        Object value = getValueAt(row, COL_TERMINALS);
        // Returns an empty array rather than null when the cell holds no terminal button.
        return value instanceof TableTerminalButton ? ((TableTerminalButton) value).getTerminalsArray() : new int[0];
    }
}
