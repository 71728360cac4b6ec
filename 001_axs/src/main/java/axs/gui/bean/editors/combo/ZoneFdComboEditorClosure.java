package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables the number of sensors that may be disabled only while a security device is chosen.
 */
final class ZoneFdComboEditorClosure implements ActionListener {
    private final ZoneFdComboEditor editor;

    ZoneFdComboEditorClosure(ZoneFdComboEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        PropertyEditor maxDisableSensor = ZoneFdComboEditor.access$000(editor, "maxDisableSensor");
        if (maxDisableSensor != null) {
            maxDisableSensor.setEnabled(!editor.isReadOnly() && editor.getSelectedId() != 0);
        }
    }
}
