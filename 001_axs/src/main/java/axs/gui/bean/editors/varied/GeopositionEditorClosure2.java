/*
 * Property change listener that ignores the event and, on every property change, passes its editor
 * to GeopositionEditor.access$000.
 */
package axs.gui.bean.editors.varied;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class GeopositionEditorClosure2 implements PropertyChangeListener {
	private final GeopositionEditor editor;

	GeopositionEditorClosure2(GeopositionEditor editor) {
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		GeopositionEditor.access$000(editor);
	}
}
