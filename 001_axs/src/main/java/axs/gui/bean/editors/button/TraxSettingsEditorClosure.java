/*
 * Reads the id of the type selected in the Trax settings combo and stores it in the editor as a
 * byte. It then passes access$200 whether that type differs from the one stored before.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TraxSettingsEditorClosure implements ActionListener {
	private final TraxSettingsEditor editor;

	TraxSettingsEditorClosure(TraxSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) TraxSettingsEditor.access$000(editor).getSelectedItem();
		// With no selection, nothing is stored or signalled.
		if (item == null) {
			return;
		}
		byte type = (byte) item.getId();
		// The comparison must come before the store below, or it would always find the two equal.
		boolean changed = TraxSettingsEditor.access$100(editor) != type;
		TraxSettingsEditor.access$102(editor, type);
		TraxSettingsEditor.access$200(editor, changed);
	}
}
