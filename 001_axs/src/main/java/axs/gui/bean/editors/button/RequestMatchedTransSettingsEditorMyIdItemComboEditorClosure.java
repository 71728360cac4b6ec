/*
 * Re-applies a property editor's enabled state on any property change, enabling it exactly when it
 * is not read-only.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class RequestMatchedTransSettingsEditorMyIdItemComboEditorClosure implements PropertyChangeListener {
    private final PropertyEditor editor;

    RequestMatchedTransSettingsEditorMyIdItemComboEditorClosure(PropertyEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // The event content is unused, so only the read-only flag at event time decides.
        editor.setEnabled(!editor.isReadOnly());
    }
}
