/*
 * Listens for changes of the "value" property on an OTP validation check box editor. It pushes the
 * inverted new value into the component that access$100 returns, then updates the editor's
 * OTPMailTemplate through setEnabled.
 */
package axs.gui.bean.editors.button;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OTPValidationCheckBoxEditorClosure implements PropertyChangeListener {
    private final OTPValidationCheckBoxEditor editor;

    OTPValidationCheckBoxEditorClosure(OTPValidationCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Changes to any other property are ignored.
        if (!"value".equals(evt.getPropertyName())) {
            return;
        }
        // A null or non-Boolean new value counts as false, so the component is then set selected.
        boolean selected = Boolean.TRUE.equals(evt.getNewValue());
        OTPValidationCheckBoxEditor.access$100(editor).setSelected(!selected);
        editor.OTPMailTemplate.setEnabled(OTPValidationCheckBoxEditor.access$100(editor));
    }
}
