/*
 * Marks the given property editor changed whenever an item becomes selected; deselection events
 * are ignored, so switching options marks it once.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class VisitorFormEditorFieldOptionsEditorClosure implements ItemListener {
	private final PropertyEditor editor;

	VisitorFormEditorFieldOptionsEditorClosure(PropertyEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			editor.setPropertyChanged(true);
		}
	}
}
