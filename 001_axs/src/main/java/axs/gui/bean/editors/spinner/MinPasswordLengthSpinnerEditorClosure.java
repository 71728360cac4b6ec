/*
 * Shows the minimum password length spinner only while the new policy value, a number or a
 * BaseIdItem, has id 0, and hides it for any other id.
 */
package axs.gui.bean.editors.spinner;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class MinPasswordLengthSpinnerEditorClosure implements PropertyChangeListener {
	private final MinPasswordLengthSpinnerEditor editor;

	MinPasswordLengthSpinnerEditorClosure(MinPasswordLengthSpinnerEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object policy = evt.getNewValue();
		// A null value or one of any other type keeps 0 and so shows the editor, while a Number 3
		// hides it.
		int id = 0;
		if (policy instanceof Number) {
			id = ((Number) policy).intValue();
		} else if (policy instanceof BaseIdItem) {
			id = ((BaseIdItem) policy).getId();
		}
		editor.setVisible(id == 0);
	}
}
