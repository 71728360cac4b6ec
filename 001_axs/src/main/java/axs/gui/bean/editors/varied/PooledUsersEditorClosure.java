/*
 * Mouse listener of the pool's user table. A left double click on a row looks up the user of that
 * row in the table's row source. When the selected application can open viewers in windows, it
 * opens one for that user.
 */
package axs.gui.bean.editors.varied;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ViewerInWindowApplication;
import axs.gui.managers.ApplicationManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * A double click on a user of the pool opens the user.
 */
final class PooledUsersEditorClosure extends MouseAdapter
{
    private final PooledUsersEditor editor;

    PooledUsersEditorClosure(PooledUsersEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Single clicks and other buttons are ignored. getClickCount counts rapid clicks, so the
        // second click of a double click passes.
        if (!SwingUtilities.isLeftMouseButton(e) || e.getClickCount() < 2)
        {
            return;
        }
        JTable table = PooledUsersEditor.access$000(editor);
        int row = table.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 when the pointer is below the last row.
        if (row < 0)
        {
            return;
        }
        // The view row is converted to the model row, so a sorted or filtered table still opens
        // the user that was clicked.
        Object user = PooledUsersEditor.access$100(editor).getRow(table.convertRowIndexToModel(row));
        IAxsApplication application = ApplicationManager.getSelected();
        if (user != null && application instanceof ViewerInWindowApplication)
        {
            ((ViewerInWindowApplication) application).openViewerInWindow(user);
        }
    }
}
