/*
 * Listens on the sub-editors of a RadioButtonEditor. When one of them reports TRUE, it selects the
 * option whose ExtComponent wraps that sub-editor and marks the RadioButtonEditor changed.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

final class RadioButtonEditorClosure2 implements PropertyChangeListener {
	private final RadioButtonEditor editor;

	RadioButtonEditorClosure2(RadioButtonEditor editor) {
		this.editor = editor;
	}

	@SuppressWarnings("unchecked")
	public void propertyChange(PropertyChangeEvent evt) {
		// A new value that is not TRUE, null included, is ignored.
		if (!Boolean.TRUE.equals(evt.getNewValue())) {
			return;
		}
		for (Map.Entry<Object, CompositeEditor.ExtComponent> entry : ((Map<Object, CompositeEditor.ExtComponent>) RadioButtonEditor.access$200(editor)).entrySet()) {
			if (entry.getValue().editor == evt.getSource()) {
				editor.selectComponent(entry.getKey());
				break;
			}
		}
		// The property is marked changed even when no entry matches the event source.
		editor.setPropertyChanged(true);
	}
}
