package axs.gui.bean.editors.button;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hides the fuels of a vehicle while it is flagged as a trailer.
 */
final class VehicleFuelCheckBoxEditorClosure implements PropertyChangeListener {
	private final VehicleFuelCheckBoxEditor editor;

	VehicleFuelCheckBoxEditorClosure(VehicleFuelCheckBoxEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		editor.setVisible(!Boolean.TRUE.equals(evt.getNewValue()));
	}
}
