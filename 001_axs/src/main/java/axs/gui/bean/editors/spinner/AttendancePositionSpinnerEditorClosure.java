/*
 * Hides the editor when the new typology is XPointTypology.TOUCH, compared by reference, and shows
 * it for every other new value, null included.
 */
package axs.gui.bean.editors.spinner;

import axs.db.types.xpoint.XPointTypology;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AttendancePositionSpinnerEditorClosure implements PropertyChangeListener {
    private final AttendancePositionSpinnerEditor editor;

    AttendancePositionSpinnerEditorClosure(AttendancePositionSpinnerEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object typology = evt.getNewValue();
        editor.setVisible(typology != XPointTypology.TOUCH);
    }
}
