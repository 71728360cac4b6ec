/*
 * Decides whether the send configuration editor is visible. It shows the editor when the static
 * isShow flag is set or when the viewer's link settings use a TCP connection, and it recomputes
 * this on every property change.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.util.DeviceLinkSettings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SendConfigurationCheckBoxEditorClosure implements PropertyChangeListener {
    private final SendConfigurationCheckBoxEditor editor;

    SendConfigurationCheckBoxEditorClosure(SendConfigurationCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // A missing viewer, a missing linkSettings editor or a value that is not
        // DeviceLinkSettings leaves tcp false, so visibility then rests on isShow alone.
        PropertyEditor linkEditor = editor.getViewer() == null ? null : editor.getViewer().getEditor("linkSettings");
        Object link = linkEditor == null ? null : linkEditor.getValue();
        boolean tcp = link instanceof DeviceLinkSettings && ((DeviceLinkSettings) link).getConnection().isTcp();
        editor.setVisible(SendConfigurationCheckBoxEditor.isShow() || tcp);
    }
}
