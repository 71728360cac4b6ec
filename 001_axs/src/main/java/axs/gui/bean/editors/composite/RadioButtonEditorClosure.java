/*
 * Item listener on the radio buttons of a RadioButtonEditor: when a button model becomes selected,
 * it finds that model's key, stores the key in the editor and marks the property changed.
 */
package axs.gui.bean.editors.composite;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;

final class RadioButtonEditorClosure implements ItemListener {
	private final RadioButtonEditor editor;

	RadioButtonEditorClosure(RadioButtonEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		// Deselection events are ignored, so a switch between buttons acts once, on the newly
		// selected one.
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		// The inverse of the map from access$100 turns the button model back into its key; a model
		// with no key changes nothing.
		Object key = RadioButtonEditor.access$100(editor).inverse().get((ButtonModel) e.getItemSelectable());
		if (key != null) {
			RadioButtonEditor.access$002(editor, key);
			editor.setPropertyChanged(true);
		}
	}
}
