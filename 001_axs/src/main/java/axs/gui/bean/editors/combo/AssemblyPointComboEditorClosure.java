/*
 * When the watched property's new value is a Number, passes its int value to access$000. Null and
 * other values leave the editor untouched.
 */
package axs.gui.bean.editors.combo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AssemblyPointComboEditorClosure implements PropertyChangeListener {
	private final AssemblyPointComboEditor editor;

	AssemblyPointComboEditorClosure(AssemblyPointComboEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object site = evt.getNewValue();
		if (site instanceof Number) {
			AssemblyPointComboEditor.access$000(editor, ((Number) site).intValue());
		}
	}
}
