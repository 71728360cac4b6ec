/*
 * Calls access$100 on the safety check box editor for each item state change, whether the box was
 * selected or deselected.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SafetyCheckBoxEditorClosure2 implements ItemListener {
    private final SafetyCheckBoxEditor editor;

    SafetyCheckBoxEditorClosure2(SafetyCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        SafetyCheckBoxEditor.access$100(editor);
    }
}
