/*
 * Hides the editor when the id taken from the new property value is 5, and shows it for any other
 * id.
 */
package axs.gui.bean.editors.combo;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ZoneCounterComboEditorClosure implements PropertyChangeListener {
    private final ZoneCounterComboEditor editor;

    ZoneCounterComboEditorClosure(ZoneCounterComboEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object value = evt.getNewValue();
        // Null or an unrecognized value leaves id 0 and keeps the editor visible; Integer 5 or a
        // BaseIdItem with id 5 hides it.
        int id = 0;
        if (value instanceof Number) {
            id = ((Number) value).intValue();
        } else if (value instanceof BaseIdItem) {
            id = ((BaseIdItem) value).getId();
        }
        editor.setVisible(id != 5);
    }
}
