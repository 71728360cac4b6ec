/*
 * Action with an icon and a translated tooltip but no text. It appends a blank UserTechnology to
 * the editor's Glazed Lists EventList, marks the editor changed, and passes the new element's
 * index to access$100.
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
 * Adds a technology to the user and selects it.
 */
final class UserTechnologiesEditorClosure extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private final UserTechnologiesEditor editor;

    UserTechnologiesEditorClosure(UserTechnologiesEditor editor, String icon, String tooltipKey) {
        super(null, ImageLoader.getMenuIcon(icon));
        putValue(Action.SHORT_DESCRIPTION, ResourceManager.getString(tooltipKey));
        this.editor = editor;
    }

    @SuppressWarnings("unchecked")
    public void actionPerformed(ActionEvent e) {
        EventList<UserTechnology> technologies = UserTechnologiesEditor.access$000(editor);
        int row;
        // The add and the size read both happen under the list's write lock, so no other holder of
        // the lock can change the list between them and the index stays that of the new element.
        technologies.getReadWriteLock().writeLock().lock();
        try {
            technologies.add(new UserTechnology());
            row = technologies.size() - 1;
        } finally {
            technologies.getReadWriteLock().writeLock().unlock();
        }
        editor.setPropertyChanged(true);
        UserTechnologiesEditor.access$100(editor, row);
    }
}
