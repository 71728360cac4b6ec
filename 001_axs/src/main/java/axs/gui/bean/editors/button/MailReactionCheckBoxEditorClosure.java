/*
 * Turns each check box state change into a Boolean value change: the old value comes from
 * access$000, the new one goes to access$002, and fireValueChanged gets both.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MailReactionCheckBoxEditorClosure implements ItemListener {
    private final MailReactionCheckBoxEditor editor;

    MailReactionCheckBoxEditorClosure(MailReactionCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        Object oldSelection = MailReactionCheckBoxEditor.access$000(editor);
        Object newSelection = Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED);
        MailReactionCheckBoxEditor.access$002(editor, newSelection);
        editor.fireValueChanged(oldSelection, newSelection);
    }
}
