/*
 * Edits a cell that holds a TableTerminalButton. getTableCellEditorComponent takes the cell's
 * button and, when editing is enabled and the editor is writable, queues chooseTerminals. That
 * method opens a modal checklist of the offered terminals with the button's ids already checked.
 * OK writes the checked ids back into the button, stops editing and marks the editor changed, and
 * any other answer cancels. rebuild replaces the offered list, and refreshPanel trims the edited
 * button's ids to that list.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Edits the terminals of an authorization item: a click on the cell opens the list of the
 * terminals of the site, to check those the item applies to.
 */
class TerminalsCellEditor extends AbstractCellEditor implements TableCellEditor {
    private static final long serialVersionUID = 1L;

    private final PropertyEditor editor;
    /**
     * Offered terminals in display order; the boxes of the checklist are matched to them by index.
     */
    private final List<BaseDescriptor> terminals = new ArrayList<BaseDescriptor>();
    private TableTerminalButton current;
    /**
     * Non-null only while the dialog is open, which is what checkIfPanelIsToRefresh reports.
     */
    private JPanel checksPanel;
    /**
     * Set through setEnabled; when false, editing still returns the button but never opens the
     * dialog.
     */
    private boolean enabled = true;

    TerminalsCellEditor(PropertyEditor editor) {
        this.editor = editor;
    }

    /**
     * Offers the given terminals.
     */
    @SuppressWarnings("unchecked")
    public void rebuild(Collection terminals) {
        this.terminals.clear();
        if (terminals != null) {
            this.terminals.addAll(terminals);
        }
    }

    /**
     * Tells whether a list of terminals is shown, that must follow the changes of the terminals.
     */
    public boolean checkIfPanelIsToRefresh() {
        return checksPanel != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void destroy() {
        cancelCellEditing();
        terminals.clear();
        current = null;
        checksPanel = null;
    }

    /**
     * Drops from the terminals of the item edited those no more offered.
     */
    private void refreshPanel() {
        if (current == null) {
            return;
        }
        Set<Integer> offered = new LinkedHashSet<Integer>();
        for (BaseDescriptor terminal : terminals) {
            offered.add(Integer.valueOf(terminal.getId()));
        }
        // Trims the live set first and then passes a copy to setTerminals, because that setter
        // clears the set before adding and is also what refreshes the count text. Example: with 3,
        // 5 and 7 offered and a button holding 5 and 9, only 5 is left, shown as a count of 1.
        current.getTerminals().retainAll(offered);
        current.setTerminals(new ArrayList<Integer>(current.getTerminals()));
    }

    static void _access$300(TerminalsCellEditor editor) {
        editor.refreshPanel();
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A value that is not a button gets a new empty one, so the editor always has a component
        // to return.
        current = value instanceof TableTerminalButton ? (TableTerminalButton) value : new TableTerminalButton(editor);
        if (enabled && !editor.isReadOnly()) {
            // Deferred so the table installs the returned button before the modal dialog blocks
            // the event thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    chooseTerminals();
                }
            });
        }
        return current;
    }

    private void chooseTerminals() {
        TableTerminalButton button = current;
        if (button == null) {
            return;
        }
        checksPanel = new JPanel(new GridLayout(0, 1));
        List<JCheckBox> checks = new ArrayList<JCheckBox>();
        for (BaseDescriptor terminal : terminals) {
            JCheckBox check = new JCheckBox(GuiUtils.getName(terminal), button.getTerminals().contains(Integer.valueOf(terminal.getId())));
            checks.add(check);
            checksPanel.add(check);
        }
        JScrollPane scroll = new JScrollPane(checksPanel);
        scroll.setPreferredSize(new Dimension(350, 300));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scroll, BorderLayout.CENTER);
        int option = JOptionPane.showConfirmDialog(editor.getParent(), panel, ResourceManager.getString("Authorization.terminals"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        checksPanel = null;
        // Cancel, closing the window or any answer other than OK leaves the button's ids
        // untouched.
        if (option != JOptionPane.OK_OPTION) {
            cancelCellEditing();
            return;
        }
        List<Integer> selected = new ArrayList<Integer>();
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i).isSelected()) {
                selected.add(Integer.valueOf(terminals.get(i).getId()));
            }
        }
        button.setTerminals(selected);
        stopCellEditing();
        editor.setPropertyChanged(true);
    }

    public Object getCellEditorValue() {
        return current;
    }
}
