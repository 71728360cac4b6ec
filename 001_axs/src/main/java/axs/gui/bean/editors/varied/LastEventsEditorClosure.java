package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the events again when the timestamp used (of the event or of its reception) changes.
 */
final class LastEventsEditorClosure implements ActionListener {
	private final LastEventsEditor editor;

	LastEventsEditorClosure(LastEventsEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		LastEventsEditor.access$500(editor);
	}
}
