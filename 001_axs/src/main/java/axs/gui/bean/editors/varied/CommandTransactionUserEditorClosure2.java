package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The time of a forced transaction is typed only when the time of the WSM is not used.
 */
final class CommandTransactionUserEditorClosure2 implements ActionListener {
    private final CommandTransactionUserEditor editor;

    CommandTransactionUserEditorClosure2(CommandTransactionUserEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        CommandTransactionUserEditor.access$400(editor).setEnabled(!CommandTransactionUserEditor.access$300(editor).isSelected());
    }
}
