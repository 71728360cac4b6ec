/*
 * Listener on a combo of the legacy device editor: the selected item's id, cast to a byte, is
 * passed to access$002, and then access$200 runs; a null selection does nothing.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LegacyDeviceSettingsEditorClosure implements ActionListener {
	private final LegacyDeviceSettingsEditor editor;

	LegacyDeviceSettingsEditorClosure(LegacyDeviceSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) LegacyDeviceSettingsEditor.access$100(editor).getSelectedItem();
		if (item == null) {
			return;
		}
		// The cast keeps only the low 8 bits, so an id of 300 becomes 44.
		LegacyDeviceSettingsEditor.access$002(editor, (byte) item.getId());
		LegacyDeviceSettingsEditor.access$200(editor);
	}
}
