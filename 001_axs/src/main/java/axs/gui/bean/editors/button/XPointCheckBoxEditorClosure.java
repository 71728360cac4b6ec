package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Shows the time attendance properties of the xpoint only while time attendance ("ta") is selected.
 */
final class XPointCheckBoxEditorClosure implements ItemListener {
	static final String[] TA_PROPERTIES = new String[] { "taPanel", "hiContrast", "videoContrast", "attendancePosition" };

	private final XPointCheckBoxEditor editor;

	XPointCheckBoxEditorClosure(XPointCheckBoxEditor editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		XPointCheckBoxEditor.access$000(editor, TA_PROPERTIES, e.getStateChange() == ItemEvent.SELECTED);
	}
}
