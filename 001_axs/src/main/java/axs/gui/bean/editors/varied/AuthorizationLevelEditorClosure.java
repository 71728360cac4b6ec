package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Offers the terminals and the time models of the site chosen.
 */
final class AuthorizationLevelEditorClosure implements ActionListener {
    private final AuthorizationLevelEditor editor;

    AuthorizationLevelEditorClosure(AuthorizationLevelEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        AuthorizationLevelEditor.access$100(editor);
        AuthorizationLevelEditor.access$200(editor);
    }
}
