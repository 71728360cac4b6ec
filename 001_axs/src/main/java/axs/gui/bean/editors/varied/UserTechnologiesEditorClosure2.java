/*
 * Action that removes the technology in the selected table row from the editor's EventList and
 * marks the editor changed. The row index only reads the element from the model returned by
 * access$300. Removal is by object, not by index, so the list position need not match the table
 * row.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.UserTechnology;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ca.odell.glazedlists.EventList;

/**
 * Removes the technology selected.
 */
final class UserTechnologiesEditorClosure2 extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure2(UserTechnologiesEditor editor, String icon, String tooltipKey) {
        super(null, ImageLoader.getMenuIcon(icon));
        putValue(Action.SHORT_DESCRIPTION, ResourceManager.getString(tooltipKey));
        this.editor = editor;
    }

    @SuppressWarnings("unchecked")
    public void actionPerformed(ActionEvent e) {
        int row = UserTechnologiesEditor.access$200(editor).getSelectedRow();
        // With no selection nothing happens, and the change flag is left alone.
        if (row < 0) {
            return;
        }
        UserTechnology technology = (UserTechnology) UserTechnologiesEditor.access$300(editor).getElementAt(row);
        EventList<UserTechnology> technologies = UserTechnologiesEditor.access$000(editor);
        // The remove runs under the list's write lock, which is released in finally even if the
        // remove throws.
        technologies.getReadWriteLock().writeLock().lock();
        try {
            technologies.remove(technology);
        } finally {
            technologies.getReadWriteLock().writeLock().unlock();
        }
        editor.setPropertyChanged(true);
    }
}
