package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MailModelCheckBoxEditorClosure implements ItemListener {
    private final MailModelCheckBoxEditor editor;

    MailModelCheckBoxEditorClosure(MailModelCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void itemStateChanged(ItemEvent e) {
        Object oldSelection = MailModelCheckBoxEditor.access$000(editor);
        Object newSelection = Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED);
        MailModelCheckBoxEditor.access$002(editor, newSelection);
        editor.fireValueChanged(oldSelection, newSelection);
    }
}
