/*
 * Property change listener that passes a chosen Descriptor to the editor through access$000.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.combo.ComboEditor;
import axs.wsm.descriptor.Descriptor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the properties that apply to the layout chosen.
 */
final class SpecificPassEditorClosure implements PropertyChangeListener {
	private final SpecificPassEditor editor;

	SpecificPassEditorClosure(SpecificPassEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A ComboEditor source gives the combo's current selection instead of the event's new
		// value; any other source gives the new value.
		Object selected = evt.getSource() instanceof ComboEditor ? ((ComboEditor) evt.getSource()).getCombo().getSelectedItem() : evt.getNewValue();
		// Values that are not a Descriptor, null included, are ignored.
		if (selected instanceof Descriptor) {
			SpecificPassEditor.access$000(editor, (Descriptor) selected);
		}
	}
}
