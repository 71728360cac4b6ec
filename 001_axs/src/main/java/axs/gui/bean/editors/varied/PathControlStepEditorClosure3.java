/*
 * Tool bar action that hands the editor row 0 as the target for the selected step.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;

/** Moves the selected step to the top. */
class PathControlStepEditorClosure3 extends PathControlStepEditorAction {

	private static final long serialVersionUID = 1L;

	PathControlStepEditorClosure3(PathControlStepEditor editor, String icon, String tooltipKey) {
		super(editor, icon, tooltipKey);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The selection is only checked, not passed on, since the target is always the first row.
		if (selectedRow() >= 0) {
			PathControlStepEditor.access$100(editor, 0);
		}
	}
}
