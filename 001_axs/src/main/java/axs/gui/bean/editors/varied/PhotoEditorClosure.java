package axs.gui.bean.editors.varied;

/**
 * Tells the operator that the photo could not be stored.
 */
final class PhotoEditorClosure implements Runnable {
	private final PhotoEditor editor;
	private final Throwable error;

	PhotoEditorClosure(PhotoEditor editor, Throwable error) {
		this.editor = editor;
		this.error = error;
	}

	public void run() {
		PhotoEditor.access$100(editor, error, (short) 48);
	}
}
