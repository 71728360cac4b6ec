/*
 * On every event it receives, it shows the component tied to the new value and then flags the
 * editor as changed.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ComboCardPaneEditorClosure implements PropertyChangeListener {
    private final ComboCardPaneEditor editor;

    ComboCardPaneEditorClosure(ComboCardPaneEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        editor.showComponent(evt.getNewValue());
        editor.setPropertyChanged(true);
    }
}
