/*
 * Table model listener that marks the editor's property as changed on every table model event,
 * whatever rows or columns it names.
 */
package axs.gui.bean.editors.varied;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class KeywatcherKeyAssignmentEditorClosure implements TableModelListener {
	private final KeywatcherKeyAssignmentEditor editor;

	KeywatcherKeyAssignmentEditorClosure(KeywatcherKeyAssignmentEditor editor) {
		this.editor = editor;
	}

	public void tableChanged(TableModelEvent e) {
		editor.setPropertyChanged(true);
	}
}
