/*
 * Item listener that, on any change of item state, passes the editor it holds to
 * GeopositionEditor.access$000.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class GeopositionEditorClosure implements ItemListener {
	private final GeopositionEditor editor;

	GeopositionEditorClosure(GeopositionEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		GeopositionEditor.access$000(editor);
	}
}
