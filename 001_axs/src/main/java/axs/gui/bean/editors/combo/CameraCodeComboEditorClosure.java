/*
 * Derives a camera code id from the new value, which is a Number, a BaseIdItem or otherwise -1. It
 * shows the authorizationType editor only when this editor is visible and the id is 1, and it does
 * nothing when no such editor is found.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the authorization type only for the cameras made by Axis (camera code 1).
 */
final class CameraCodeComboEditorClosure implements PropertyChangeListener {
    private final CameraCodeComboEditor editor;

    CameraCodeComboEditorClosure(CameraCodeComboEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object code = evt.getNewValue();
        // -1 marks an unrecognized value; it never equals 1, so the authorization editor is hidden
        // in that case.
        int id = -1;
        if (code instanceof Number) {
            id = ((Number) code).intValue();
        } else if (code instanceof BaseIdItem) {
            id = ((BaseIdItem) code).getId();
        }
        if (CameraCodeComboEditor.access$000(editor, "authorizationType") == null) {
            return;
        }
        PropertyEditor authorization = CameraCodeComboEditor.access$100(editor, "authorizationType");
        authorization.setVisible(editor.isVisible() && id == 1);
    }
}
