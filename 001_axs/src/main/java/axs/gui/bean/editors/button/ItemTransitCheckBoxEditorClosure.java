/*
 * Undoes a selection of the transit check box while the typology editor has id 0 selected.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ItemTypologyComboEditor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemTransitCheckBoxEditorClosure implements ItemListener {
	private final ItemTransitCheckBoxEditor editor;

	ItemTransitCheckBoxEditorClosure(ItemTransitCheckBoxEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		// Deselection is always allowed, so only changes to the selected state are checked.
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		PropertyEditor typology = ItemTransitCheckBoxEditor.access$000(editor, "typology");
		// When access$000 returns no editor for "typology", the selection is kept.
		if (typology != null && ((ItemTypologyComboEditor) typology).getSelectedId() == 0) {
			editor.setSelected(false);
		}
	}
}
