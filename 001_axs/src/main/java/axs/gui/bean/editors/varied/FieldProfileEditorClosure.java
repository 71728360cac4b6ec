/*
 * Applies the item selected in the editor's list: its id, narrowed to a byte, is passed to
 * setIdleCapable. An empty selection does nothing.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldProfileEditorClosure implements ActionListener {
	private final FieldProfileEditor editor;

	FieldProfileEditorClosure(FieldProfileEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) FieldProfileEditor.access$000(editor).getSelectedItem();
		if (item != null) {
			editor.setIdleCapable((byte) item.getId());
		}
	}
}
