package axs.gui.bean.editors.varied;

/**
 * Tells the operator that the image could not be stored.
 */
final class ImageEditorClosure implements Runnable {
	private final ImageEditor editor;
	private final Throwable error;

	ImageEditorClosure(ImageEditor editor, Throwable error) {
		this.editor = editor;
		this.error = error;
	}

	public void run() {
		ImageEditor.access$000(editor, error, (short) 48);
	}
}
