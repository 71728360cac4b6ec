package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates the link editor when the connection type changes.
 */
final class ComboListener implements PropertyChangeListener {
	private final QuasarDeviceLinkEditor editor;

	ComboListener(QuasarDeviceLinkEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		QuasarDeviceLinkEditor.access$100(editor);
	}
}
