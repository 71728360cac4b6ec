package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the application editor of the typology chosen for the item.
 */
final class ItemApplicationEditorClosure implements PropertyChangeListener {
	private final ItemApplicationEditor editor;

	ItemApplicationEditorClosure(ItemApplicationEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		editor.showComponent(evt.getNewValue());
	}
}
