/*
 * Shows the video contrast spinner for every new typology except XPointTypology.TOUCH, which hides
 * it; the comparison is by reference, and null counts as not TOUCH.
 */
package axs.gui.bean.editors.spinner;

import axs.db.types.xpoint.XPointTypology;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class VideoContrastSpinnerEditorClosure implements PropertyChangeListener {
    private final VideoContrastSpinnerEditor editor;

    VideoContrastSpinnerEditorClosure(VideoContrastSpinnerEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object typology = evt.getNewValue();
        editor.setVisible(typology != XPointTypology.TOUCH);
    }
}
