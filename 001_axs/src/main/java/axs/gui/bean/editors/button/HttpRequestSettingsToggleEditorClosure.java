/*
 * Enables the editor's toggle button only when the new type has id 0. The id is read from a Number
 * or a BaseIdItem, and any other value, null included, counts as 0 and so enables the button.
 */
package axs.gui.bean.editors.button;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class HttpRequestSettingsToggleEditorClosure implements PropertyChangeListener {
    private final HttpRequestSettingsToggleEditor editor;

    HttpRequestSettingsToggleEditorClosure(HttpRequestSettingsToggleEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object type = evt.getNewValue();
        int id = 0;
        if (type instanceof Number) {
            id = ((Number) type).intValue();
        } else if (type instanceof BaseIdItem) {
            id = ((BaseIdItem) type).getId();
        }
        editor.getToggleButton().setEnabled(id == 0);
    }
}
