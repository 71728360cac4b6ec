/*
 * Runnable that selects one row of the editor's table and scrolls to it. An index outside the
 * table's current rows is ignored, so a stale index does nothing.
 */
package axs.gui.bean.editors.varied;

import axs.gui.swing.AxsTable;

final class UserTechnologiesEditorClosure7 implements Runnable {
    private final UserTechnologiesEditor editor;
    private final int rowIndex;

    UserTechnologiesEditorClosure7(UserTechnologiesEditor editor, int rowIndex) {
        this.editor = editor;
        this.rowIndex = rowIndex;
    }

    public void run() {
        AxsTable table = UserTechnologiesEditor.access$200(editor);
        if (rowIndex >= 0 && rowIndex < table.getRowCount()) {
            table.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
            // The rectangle scrolled into view is the column-0 cell of the row, including its
            // spacing.
            table.scrollRectToVisible(table.getCellRect(rowIndex, 0, true));
        }
    }
}
