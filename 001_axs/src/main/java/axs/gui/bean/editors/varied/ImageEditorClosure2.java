/*
 * Runnable that asks the service manager to delete the bean with the stored id and type code 48;
 * any exception is logged and passed, with a localized message, to ImageEditor.access$100.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;

/**
 * Deletes the image replaced by the editor.
 */
final class ImageEditorClosure2 implements Runnable {
	private final ImageEditor editor;
	private final int imageId;

	ImageEditorClosure2(ImageEditor editor, int imageId) {
		this.editor = editor;
		this.imageId = imageId;
	}

	public void run() {
		try {
			ServiceManager.instance().deleteBean(imageId, (short) 48);
		} catch (Exception e) {
			GuiLogger.printEx(e);
			ImageEditor.access$100(editor, ResourceManager.getString("Dialog.error.unableToDeleteImage"), e);
		}
	}
}
