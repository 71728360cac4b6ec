package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the parameters editor of the internal application chosen.
 */
final class ItemApplicationEditorInternalAppParametersEditorClosure implements PropertyChangeListener {
	private final CardPaneEditor editor;

	ItemApplicationEditorInternalAppParametersEditorClosure(CardPaneEditor editor) {
		this.editor = editor;
	}

	/**
	 * The new value picks the card to show, and the editor is marked changed on every event, even
	 * a repeated value.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		editor.showComponent(evt.getNewValue());
		editor.setPropertyChanged(true);
	}
}
