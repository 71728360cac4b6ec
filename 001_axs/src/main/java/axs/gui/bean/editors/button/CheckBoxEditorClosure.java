/*
 * Turns each check box state change into a Boolean value change: the value from access$000 is the
 * old selection, the new one is passed to access$002, and both go to fireValueChanged.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CheckBoxEditorClosure implements ItemListener {
    private final CheckBoxEditor editor;

    CheckBoxEditorClosure(CheckBoxEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        Object oldSelection = CheckBoxEditor.access$000(editor);
        Object newSelection = Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED);
        CheckBoxEditor.access$002(editor, newSelection);
        editor.fireValueChanged(oldSelection, newSelection);
    }
}
