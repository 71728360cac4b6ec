package axs.gui.bean.info.panels;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hides the field while the vehicle is flagged as a trailer.
 */
final class VehicleIdentificationBeanPanelMyTextFieldEditorClosure implements PropertyChangeListener {
    private final MyTextFieldEditor editor;

    VehicleIdentificationBeanPanelMyTextFieldEditorClosure(MyTextFieldEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        editor.setVisible(!Boolean.TRUE.equals(evt.getNewValue()));
    }
}
