/*
 * Enables the controls from access$100 and access$200 only when the object from access$000 reports
 * at least one selected row and the editor is writable. Events that are still adjusting are
 * skipped, so a drag updates the controls once, at its end.
 */
package axs.gui.bean.editors.varied;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The selected authorizations can be copied or removed only while some are selected.
 */
final class TerminalReferencesEditorClosure implements ListSelectionListener {
	private final TerminalReferencesEditor editor;

	TerminalReferencesEditorClosure(TerminalReferencesEditor editor) {
		this.editor = editor;
	}

	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}
		boolean selected = TerminalReferencesEditor.access$000(editor).getSelectedRowCount() > 0 && !editor.isReadOnly();
		TerminalReferencesEditor.access$100(editor).setEnabled(selected);
		TerminalReferencesEditor.access$200(editor).setEnabled(selected);
	}
}
