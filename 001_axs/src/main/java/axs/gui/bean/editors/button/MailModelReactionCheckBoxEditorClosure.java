/*
 * Turns each state change of the reaction check box into a Boolean value change: the value from
 * access$000 is the old selection, the new one is passed to access$002, and both go to
 * fireValueChanged.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MailModelReactionCheckBoxEditorClosure implements ItemListener {
    private final MailModelReactionCheckBoxEditor editor;

    MailModelReactionCheckBoxEditorClosure(MailModelReactionCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        Object oldSelection = MailModelReactionCheckBoxEditor.access$000(editor);
        Object newSelection = Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED);
        MailModelReactionCheckBoxEditor.access$002(editor, newSelection);
        editor.fireValueChanged(oldSelection, newSelection);
    }
}
