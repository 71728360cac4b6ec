/*
 * Shows the panel while the chosen counter type has a nonzero id, taken from a Number or a
 * BaseIdItem. Any other value, null included, counts as id 0 and hides the panel.
 */
package axs.gui.bean.editors.button;

import axs.object.beans.BaseIdItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the option only while a counter type is chosen.
 */
final class WsmZoneCounterPresentPanelDynamicClosure implements PropertyChangeListener {
	private final WsmZoneCounterPresentPanelDynamic editor;

	WsmZoneCounterPresentPanelDynamicClosure(WsmZoneCounterPresentPanelDynamic editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		Object type = evt.getNewValue();
		int id = 0;
		if (type instanceof Number) {
			id = ((Number) type).intValue();
		} else if (type instanceof BaseIdItem) {
			id = ((BaseIdItem) type).getId();
		}
		editor.setVisible(id != 0);
	}
}
