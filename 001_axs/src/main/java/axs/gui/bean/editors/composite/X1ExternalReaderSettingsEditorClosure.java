package axs.gui.bean.editors.composite;

import axs.gui.interfaces.ToggleAction;

/**
 * The red led is driven by the reader only when the wiegand output is not used.
 */
final class X1ExternalReaderSettingsEditorClosure implements ToggleAction {
	private final X1ExternalReaderSettingsEditor editor;

	X1ExternalReaderSettingsEditorClosure(X1ExternalReaderSettingsEditor editor) {
		this.editor = editor;
	}

	public void toggled(boolean visible) {
		if (visible) {
			X1ExternalReaderSettingsEditor.access$100(editor, "ledRed", !X1ExternalReaderSettingsEditor.access$000(editor, "wiegandOutput"));
		}
	}
}
