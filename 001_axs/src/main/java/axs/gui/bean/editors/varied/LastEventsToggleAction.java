package axs.gui.bean.editors.varied;

import axs.gui.interfaces.ToggleAction;

/**
 * Reads the last events when the table is shown, and again only when new events arrived while it was hidden.
 */
final class LastEventsToggleAction implements ToggleAction {
	private final LastEventsEditor editor;

	LastEventsToggleAction(LastEventsEditor editor) {
		this.editor = editor;
	}

	public void toggled(boolean visible) {
		LastEventsEditor.access$302(editor, visible);
		if (visible && LastEventsEditor.access$400(editor)) {
			LastEventsEditor.access$500(editor);
			LastEventsEditor.access$200(editor);
		}
	}
}
