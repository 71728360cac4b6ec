package axs.gui.bean.editors.button;

import axs.gui.interfaces.ToggleAction;

/**
 * Reads the files of the device again each time the files panel is shown; then runs the next action, if any.
 */
class FilesToggleAction implements ToggleAction {
	private final TraxFilesEditor editor;
	private final ToggleAction next;

	FilesToggleAction(TraxFilesEditor editor, ToggleAction next) {
		this.editor = editor;
		this.next = next;
	}

	public void toggled(boolean visible) {
		if (visible) {
			editor.refreshValue();
		}
		if (next != null) {
			next.toggled(visible);
		}
	}
}
