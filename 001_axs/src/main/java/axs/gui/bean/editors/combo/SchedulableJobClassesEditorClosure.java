/*
 * Forwards every action event to access$000 on the editor given at construction, without reading
 * the event.
 */
package axs.gui.bean.editors.combo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SchedulableJobClassesEditorClosure implements ActionListener {
	private final SchedulableJobClassesEditor editor;

	SchedulableJobClassesEditorClosure(SchedulableJobClassesEditor editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {
		SchedulableJobClassesEditor.access$000(editor);
	}
}
