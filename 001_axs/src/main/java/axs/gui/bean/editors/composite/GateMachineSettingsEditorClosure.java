package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the machine settings of the typology chosen for the gate.
 */
final class GateMachineSettingsEditorClosure implements PropertyChangeListener {
    private final GateMachineSettingsEditor editor;

    GateMachineSettingsEditorClosure(GateMachineSettingsEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        editor.showComponent(evt.getNewValue());
        editor.setPropertyChanged(true);
    }
}
