package axs.gui.bean.editors.varied;

/**
 * Tells the operator that the signature could not be stored.
 */
final class UserSignatureEditorClosure implements Runnable {
    private final UserSignatureEditor editor;
    private final Throwable error;

    UserSignatureEditorClosure(UserSignatureEditor editor, Throwable error) {
        this.editor = editor;
        this.error = error;
    }

    public void run() {
        UserSignatureEditor.access$100(editor, error, (short) 48);
    }
}
