/*
 * Shows the editor only while the chosen policy id is 0. The id comes from a new value that is a
 * Number or a BaseIdItem.
 */
package axs.gui.bean.editors.combo;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OperatorPasswordExpiresComboEditorClosure implements PropertyChangeListener {
	private final OperatorPasswordExpiresComboEditor editor;

	OperatorPasswordExpiresComboEditorClosure(OperatorPasswordExpiresComboEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object policy = evt.getNewValue();
		// Null or any other type leaves id at 0, which makes the editor visible.
		int id = 0;
		if (policy instanceof Number) {
			id = ((Number) policy).intValue();
		} else if (policy instanceof BaseIdItem) {
			id = ((BaseIdItem) policy).getId();
		}
		editor.setVisible(id == 0);
	}
}
