/*
 * Selection listener that, once a change settles, passes access$700 true only when the editor is
 * not read-only and the table from access$200 has a selected row.
 */
package axs.gui.bean.editors.varied;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A technology can be removed only while one is selected.
 */
final class UserTechnologiesEditorClosure6 implements ListSelectionListener {
    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure6(UserTechnologiesEditor editor) {
        this.editor = editor;
    }

    public void valueChanged(ListSelectionEvent e) {
        // Skipping adjusting events avoids repeating the call on every step of a drag.
        if (!e.getValueIsAdjusting()) {
            UserTechnologiesEditor.access$700(editor, !editor.isReadOnly() && UserTechnologiesEditor.access$200(editor).getSelectedRow() >= 0);
        }
    }
}
