/*
 * Shows the high contrast check box for every new typology value except XPointTypology.TOUCH,
 * which hides it; the match is by reference, and null also shows the box.
 */
package axs.gui.bean.editors.button;

import axs.db.types.xpoint.XPointTypology;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class HiContrastCheckBoxEditorClosure implements PropertyChangeListener {
    private final HiContrastCheckBoxEditor editor;

    HiContrastCheckBoxEditorClosure(HiContrastCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object typology = evt.getNewValue();
        editor.setVisible(typology != XPointTypology.TOUCH);
    }
}
