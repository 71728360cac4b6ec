/*
 * Check box whose item listener is attached in build and removed in destroy, and which is forced
 * disabled while the editor bound to cardAssignation has selected id 0.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;

import java.awt.event.ItemListener;

public class StationCloseVisitsEditor extends CheckBoxEditor {

	private ItemListener listener;
	
	@Override
	public void build() {
		super.build();
		// Kept in a field so destroy removes the same listener instance.
		listener = new StationCloseVisitsEditorClosure(this);
		check.addItemListener(listener);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// disabled while no card is assigned
		PropertyEditor assignCard = getEditor("cardAssignation");
		// With no cardAssignation editor, the requested state is applied unchanged.
		if (assignCard != null) {
			int value = ((IdItemComboEditor)assignCard).getSelectedId();
			if (value == 0)
				enabled = false; 
		}
		super.setEnabled(enabled);
	}
	
	@Override
	public void destroy() {
		check.removeItemListener(listener);
		super.destroy();
	}

	/**
	 * Static helper forwarding to getEditor, giving other code the same property lookup on a given
	 * editor.
	 */
	static PropertyEditor access$000(StationCloseVisitsEditor editor, String property) {
		return editor.getEditor(property);
	}
}
