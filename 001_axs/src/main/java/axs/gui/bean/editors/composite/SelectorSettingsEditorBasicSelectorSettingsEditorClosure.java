/*
 * Enables the attendance editor only while the watched property's new value is TRUE and the
 * surrounding editor is not read-only; any other value, null included, disables it.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The attendance of the selected users applies only while the selected users are blocked.
 */
final class SelectorSettingsEditorBasicSelectorSettingsEditorClosure implements PropertyChangeListener {
	private final DefaultCompositeEditor editor;
	private final SelectorAttendanceEditor attendanceEditor;

	SelectorSettingsEditorBasicSelectorSettingsEditorClosure(DefaultCompositeEditor editor, SelectorAttendanceEditor attendanceEditor) {
		this.editor = editor;
		this.attendanceEditor = attendanceEditor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Read-only is checked on each event, so a read-only editor keeps the attendance editor
		// disabled even when the value turns TRUE.
		attendanceEditor.setEnabled(!editor.isReadOnly() && Boolean.TRUE.equals(evt.getNewValue()));
	}
}
