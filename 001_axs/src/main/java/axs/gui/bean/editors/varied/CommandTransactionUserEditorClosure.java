package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The reason of a forced transaction can be chosen only while it is requested.
 */
final class CommandTransactionUserEditorClosure implements ActionListener {
    private final CommandTransactionUserEditor editor;

    CommandTransactionUserEditorClosure(CommandTransactionUserEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        CommandTransactionUserEditor.access$100(editor).setEnabled(CommandTransactionUserEditor.access$000(editor).isSelected());
    }
}
