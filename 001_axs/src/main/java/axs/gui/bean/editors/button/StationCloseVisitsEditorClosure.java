/*
 * When the close-visits box becomes selected, it clears the box again if the cardAssignation
 * editor exists and has id 0 selected.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class StationCloseVisitsEditorClosure implements ItemListener {
	private final StationCloseVisitsEditor editor;

	StationCloseVisitsEditorClosure(StationCloseVisitsEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		// Deselections are skipped. This also means the setSelected(false) below does not cause a
		// second pass through the check.
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		// If no cardAssignation editor is found, the selection is left as the operator made it.
		PropertyEditor assignCard = StationCloseVisitsEditor.access$000(editor, "cardAssignation");
		if (assignCard != null && ((IdItemComboEditor) assignCard).getSelectedId() == 0) {
			editor.setSelected(false);
		}
	}
}
