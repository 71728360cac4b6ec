/*
 * Tool bar action that deletes the selected step under the write lock of the step list, then has
 * the editor reselect the row now at the same position.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;

/** Removes the selected step and selects the one taking its place. */
class PathControlStepEditorClosure6 extends PathControlStepEditorAction {

	private static final long serialVersionUID = 1L;

	PathControlStepEditorClosure6(PathControlStepEditor editor, String icon, String tooltipKey) {
		super(editor, icon, tooltipKey);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = selectedRow();
		if (row < 0) {
			return;
		}
		int size;
		// Switched off before the selection is cleared and the list shrinks, so those changes are
		// not handled as a new selection.
		PathControlStepEditor.access$1000(editor).setEnabled(false);
		editor.getStepList().getSelectionModel().clearSelection();
		editor.getSteps().getReadWriteLock().writeLock().lock();
		try {
			editor.getSteps().remove(row);
			size = editor.getSteps().size();
		} finally {
			editor.getSteps().getReadWriteLock().writeLock().unlock();
		}
		// Example: removing row 4 of 5 leaves size 4, so row 3, the new last row, is chosen.
		// Removing the only step gives size 0 and passes select as false.
		PathControlStepEditor.access$300(editor, Math.min(row, size - 1), size > 0);
		editor.setPropertyChanged(true);
	}
}
