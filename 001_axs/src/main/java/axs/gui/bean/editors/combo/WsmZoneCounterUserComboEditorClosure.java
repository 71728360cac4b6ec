/*
 * Derives an id from a Number or BaseIdItem new value. It shows every non-null element returned by
 * access$000 when that id is 28 or 29, and hides them otherwise.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.composite.CompositeEditor;
import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class WsmZoneCounterUserComboEditorClosure implements PropertyChangeListener {
    private final WsmZoneCounterUserComboEditor editor;

    WsmZoneCounterUserComboEditorClosure(WsmZoneCounterUserComboEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object value = evt.getNewValue();
        // Null or other values leave id 0, which hides the elements.
        int id = 0;
        if (value instanceof Number) {
            id = ((Number) value).intValue();
        } else if (value instanceof BaseIdItem) {
            id = ((BaseIdItem) value).getId();
        }
        boolean visible = id == 28 || id == 29;
        for (Object component : WsmZoneCounterUserComboEditor.access$000(editor)) {
            // Null entries are skipped; other entries are cast to CompositeEditor.ExtComponent, so
            // an element of another type throws ClassCastException.
            if (component != null) {
                ((CompositeEditor.ExtComponent) component).setVisible(visible);
            }
        }
    }
}
