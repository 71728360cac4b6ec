/*
 * Shows the filter editor only when the new value, a number or a BaseIdItem, has id 0.
 */
package axs.gui.bean.editors.text;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class WsmZoneCounterTransactionFilterConfigurationEditorClosure implements PropertyChangeListener {
	private final WsmZoneCounterTransactionFilterConfigurationEditor editor;

	WsmZoneCounterTransactionFilterConfigurationEditorClosure(WsmZoneCounterTransactionFilterConfigurationEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object value = evt.getNewValue();
		// Because it starts from -1, a null value or one of any other type hides the editor, while
		// a BaseIdItem with id 0 shows it.
		int id = -1;
		if (value instanceof Number) {
			id = ((Number) value).intValue();
		} else if (value instanceof BaseIdItem) {
			id = ((BaseIdItem) value).getId();
		}
		editor.setVisible(id == 0);
	}
}
