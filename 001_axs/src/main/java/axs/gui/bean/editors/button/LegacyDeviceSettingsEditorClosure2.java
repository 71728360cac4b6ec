/*
 * On any action, revalidates the component from access$300 and marks the editor's property as
 * changed, so every such action counts as an edit.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LegacyDeviceSettingsEditorClosure2 implements ActionListener {
	private final LegacyDeviceSettingsEditor editor;

	LegacyDeviceSettingsEditorClosure2(LegacyDeviceSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		LegacyDeviceSettingsEditor.access$300(editor).revalidate();
		editor.setPropertyChanged(true);
	}
}
