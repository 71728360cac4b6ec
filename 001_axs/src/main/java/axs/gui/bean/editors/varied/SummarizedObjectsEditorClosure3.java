/*
 * List selection listener that copies the type panel's selection into the editor's type matcher
 * once a change settles.
 */
package axs.gui.bean.editors.varied;

import axs.gui.search.panel.tiny.ControllableTypesTinyPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Filters the objects of a {@link SummarizedObjectsEditor} by the types selected in its type panel. */
class SummarizedObjectsEditorClosure3 implements ListSelectionListener {

	private final SummarizedObjectsEditor editor;

	SummarizedObjectsEditorClosure3(SummarizedObjectsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still adjusting are skipped, so the matcher is
		// updated once per finished change.
		if (e.getValueIsAdjusting()) {
			return;
		}
		ControllableTypesTinyPanel types = SummarizedObjectsEditor.access$500(editor);
		SummarizedObjectsEditor.TypeMatcherEditor matcher = SummarizedObjectsEditor.access$600(editor);
		// All and none are sent as their own states rather than as a full or empty list; all is
		// tested first, so it wins when both hold.
		if (types.isAllSelected()) {
			matcher.setSelectedAll();
		} else if (types.isNoneSelected()) {
			matcher.setSelectedNone();
		} else {
			matcher.setSelectedTypes(types.getSelectedItems());
		}
	}
}
