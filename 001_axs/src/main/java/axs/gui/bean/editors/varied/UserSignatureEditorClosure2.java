package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;

/**
 * Deletes the signature image replaced.
 */
final class UserSignatureEditorClosure2 implements Runnable {
    private final UserSignatureEditor editor;
    private final int imageId;

    UserSignatureEditorClosure2(UserSignatureEditor editor, int imageId) {
        // Holds the editor to report to and the id of the image to delete.
        this.editor = editor;
        this.imageId = imageId;
    }

    public void run() {
        // Any failure of the delete is logged and passed to the editor with the unable-to-delete
        // message; nothing is rethrown.
        try {
            ServiceManager.instance().deleteBean(imageId, (short) 48);
        } catch (Exception e) {
            GuiLogger.printEx(e);
            UserSignatureEditor.access$200(editor, ResourceManager.getString("Dialog.error.unableToDeleteImage"), e);
        }
    }
}
