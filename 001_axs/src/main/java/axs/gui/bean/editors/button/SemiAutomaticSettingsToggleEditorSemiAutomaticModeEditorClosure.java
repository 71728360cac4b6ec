/*
 * On any property change, enables the property editor exactly when it is not read-only, whatever
 * property changed.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SemiAutomaticSettingsToggleEditorSemiAutomaticModeEditorClosure implements PropertyChangeListener {
	private final PropertyEditor editor;

	SemiAutomaticSettingsToggleEditorSemiAutomaticModeEditorClosure(PropertyEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		editor.setEnabled(!editor.isReadOnly());
	}
}
