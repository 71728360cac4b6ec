/*
 * A text field editor that hides itself while the edited vehicle bean is a trailer, and that
 * registers a closure listener on the "value" property of the sibling "trailer" check box editor.
 * The listener is attached only when arm runs on an unarmed editor and removed only while armed,
 * so repeated arm calls never register it twice.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.wsm.beans.VehicleBean;

import java.beans.PropertyChangeListener;

public class MyTextFieldEditor extends TextFieldEditor {
    private final PropertyChangeListener selectedListener =  new VehicleIdentificationBeanPanelMyTextFieldEditorClosure(this);

    @Override
    public void arm() {
        if (!isArmed()) {
            CheckBoxEditor trailerEditor = getTrailerEditor();
            trailerEditor.addPropertyChangeListener(selectedListener, "value");
        }
        super.arm();
    }

    @Override
    public void destroy() {
        // The null check covers a trailer editor that can no longer be found at destroy time; arm
        // has no such check and needs the "trailer" editor to exist.
        if (isArmed()) {
            CheckBoxEditor trailerEditor = getTrailerEditor();
            if (trailerEditor != null) {
                trailerEditor.removePropertyChangeListener(selectedListener, "value");
            }
        }
        super.destroy();
    }

    private CheckBoxEditor getTrailerEditor() {
        return (CheckBoxEditor) getEditor("trailer");
    }

    @Override
    public void setValue(Object o) {
        // Visibility is recomputed on every value set; with no bean the previous visibility stays
        // as it was.
        VehicleBean bean = (VehicleBean) getBean();

        if(bean != null)
            setVisible(!bean.isTrailer());

        super.setValue(o);
    }

}
