/*
 * Item listener of the mail model check box that hands the new Boolean selection to access$002,
 * switches which sibling editors are shown, and then fires the value change. Selecting the box
 * shows only the model tickler configuration and hides the user and supervisor title and body
 * editors; clearing it does the reverse.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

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
        // The two branches mirror each other, so each of the five siblings ends in a definite
        // state whatever it showed before.
        if (((Boolean) newSelection).booleanValue()) {
            setVisible(MailModelCheckBoxEditor.access$100(editor, "mailTitleUser"), false);
            setVisible(MailModelCheckBoxEditor.access$200(editor, "mailBodyUser"), false);
            setVisible(MailModelCheckBoxEditor.access$300(editor, "mailTitleSupervisor"), false);
            setVisible(MailModelCheckBoxEditor.access$400(editor, "mailBodySupervisor"), false);
            setVisible(MailModelCheckBoxEditor.access$500(editor, "modelMailTicklerConfiguration"), true);
        } else {
            setVisible(MailModelCheckBoxEditor.access$600(editor, "mailTitleUser"), true);
            setVisible(MailModelCheckBoxEditor.access$700(editor, "mailBodyUser"), true);
            setVisible(MailModelCheckBoxEditor.access$800(editor, "mailTitleSupervisor"), true);
            setVisible(MailModelCheckBoxEditor.access$900(editor, "mailBodySupervisor"), true);
            setVisible(MailModelCheckBoxEditor.access$1000(editor, "modelMailTicklerConfiguration"), false);
        }
        // The event is fired after the siblings are switched, so listeners already see the new
        // layout.
        editor.fireValueChanged(oldSelection, newSelection);
    }

    /**
     * A sibling for which the lookup returned null is skipped instead of failing.
     */
    private static void setVisible(PropertyEditor sibling, boolean visible) {
        if (sibling != null) {
            sibling.setVisible(visible);
        }
    }
}
