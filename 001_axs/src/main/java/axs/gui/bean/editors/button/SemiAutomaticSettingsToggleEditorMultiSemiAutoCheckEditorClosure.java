/*
 * On any property change, sets the check box editor's selection to its current state again. It
 * enables the check box only while the owning toggle editor is not read-only.
 */
package axs.gui.bean.editors.button;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SemiAutomaticSettingsToggleEditorMultiSemiAutoCheckEditorClosure implements PropertyChangeListener {
	private final CheckBoxEditor editor;
	private final SemiAutomaticSettingsToggleEditor owner;

	SemiAutomaticSettingsToggleEditorMultiSemiAutoCheckEditorClosure(CheckBoxEditor editor, SemiAutomaticSettingsToggleEditor owner) {
		this.editor = editor;
		this.owner = owner;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		editor.setSelected(editor.isSelected());
		// The read-only flag is taken from the owner, not from the check box.
		editor.setEnabled(!owner.isReadOnly());
	}
}
