/*
 * Tool bar action that hands the editor the row just below the selected step as the target row.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;

/** Moves the selected step one row down. */
class PathControlStepEditorClosure2 extends PathControlStepEditorAction {

	private static final long serialVersionUID = 1L;

	PathControlStepEditorClosure2(PathControlStepEditor editor, String icon, String tooltipKey) {
		super(editor, icon, tooltipKey);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// With no selection, selectedRow() is -1 and nothing happens.
		if (selectedRow() >= 0) {
			PathControlStepEditor.access$100(editor, selectedRow() + 1);
		}
	}
}
