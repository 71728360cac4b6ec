/*
 * Tool bar action that, when a step is selected, hands the editor the row just above it as the
 * target row.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;

/** Moves the selected step one row up. */
class PathControlStepEditorClosure extends PathControlStepEditorAction {

	private static final long serialVersionUID = 1L;

	PathControlStepEditorClosure(PathControlStepEditor editor, String icon, String tooltipKey) {
		super(editor, icon, tooltipKey);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// With no selection, selectedRow() is -1 and nothing happens.
		if (selectedRow() >= 0) {
			PathControlStepEditor.access$100(editor, selectedRow() - 1);
		}
	}
}
