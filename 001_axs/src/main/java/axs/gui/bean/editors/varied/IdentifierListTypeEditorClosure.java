/*
 * Property change listener that enables the editor it holds on every change it hears, whatever the
 * property or its new value.
 */
package axs.gui.bean.editors.varied;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class IdentifierListTypeEditorClosure implements PropertyChangeListener {
	private final IdentifierListTypeEditor editor;

	IdentifierListTypeEditorClosure(IdentifierListTypeEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		editor.setEnabled(true);
	}
}
