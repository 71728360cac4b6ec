/*
 * Reacts to a layout change by passing the chosen Descriptor to NumberTextEditorPass.access$000;
 * any other value, null included, is ignored.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.ComboEditor;
import axs.wsm.descriptor.Descriptor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the property only for the layouts that use it.
 */
final class NumberTextEditorPassClosure implements PropertyChangeListener {
	private final NumberTextEditorPass editor;

	NumberTextEditorPassClosure(NumberTextEditorPass editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// When the event comes from a ComboEditor, the combo's current selection is read instead
		// of the event's new value.
		Object selected = evt.getSource() instanceof ComboEditor ? ((ComboEditor) evt.getSource()).getCombo().getSelectedItem() : evt.getNewValue();
		if (selected instanceof Descriptor) {
			NumberTextEditorPass.access$000(editor, (Descriptor) selected);
		}
	}
}
