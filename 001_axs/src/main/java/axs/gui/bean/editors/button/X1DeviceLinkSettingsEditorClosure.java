/*
 * Stores the id of the selected item, cast to a byte, through access$002 and then calls
 * access$200. With no selection, nothing changes.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class X1DeviceLinkSettingsEditorClosure implements ActionListener {
	private final X1DeviceLinkSettingsEditor editor;

	X1DeviceLinkSettingsEditorClosure(X1DeviceLinkSettingsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) X1DeviceLinkSettingsEditor.access$100(editor).getSelectedItem();
		if (item == null) {
			return;
		}
		// The value is stored before access$200 runs, so that call already sees the new type.
		X1DeviceLinkSettingsEditor.access$002(editor, (byte) item.getId());
		X1DeviceLinkSettingsEditor.access$200(editor);
	}
}
