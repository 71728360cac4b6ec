/*
 * Check box enabled only while the closeOthersVisit check box is ticked and the cardAssignation
 * combo has a non-zero id.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;

public class StationReassignStationEditor extends CheckBoxEditor {

	@Override
	public void setEnabled(boolean enabled) {
		PropertyEditor closeVisits = getEditor("closeOthersVisit");
		PropertyEditor assignCard = getEditor("cardAssignation");
		// If either editor is missing, the call returns without changing anything, so the previous
		// enabled state stays.
		if (closeVisits==null || assignCard==null)
			return;
		// if close others=false => no assign
		boolean isSelectedCloseVisits = ((CheckBoxEditor)closeVisits).getCheckbox().isSelected();
		boolean isSelectedAssignCard = ((IdItemComboEditor)assignCard).getSelectedId() != 0;
		// Close visits ticked with card id 0 gives disabled; ticked with id 1 passes the caller's
		// value through.
		if (!isSelectedCloseVisits || !isSelectedAssignCard) {
			enabled = false;
		}
		super.setEnabled(enabled);
	}
	
}
