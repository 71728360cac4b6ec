/*
 * Runnable that copies the ids of the terminals now in the left list into the selected step,
 * replacing its terminal array, and marks the editor as changed.
 */
package axs.gui.bean.editors.varied;

import axs.wsm.beans.PathControlStep;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collection;

/** Writes the terminals of the left list of the swap panel into the selected step. */
class PathControlStepEditorClosure9 implements Runnable {

	private final PathControlStepEditor editor;

	PathControlStepEditorClosure9(PathControlStepEditor editor) {
		this.editor = editor;
	}

	@Override
	public void run() {
		int row = editor.getStepList().getSelectedRow();
		// Returns without any change when no row is selected or the selection lies past the end of
		// the step list.
		if (row < 0 || row >= editor.getSteps().size()) {
			return;
		}
		Collection<?> values = editor.getTerminalSwap().getLeftValues();
		int[] terminals = new int[values.size()];
		int i = 0;
		for (Object value : values) {
			// Each left value is cast to BaseDescriptor. The array keeps the list order, so
			// terminals 7 then 3 give {7, 3}.
			terminals[i++] = ((BaseDescriptor) value).getId();
		}
		PathControlStep step = editor.getSteps().get(row);
		step.setTerminals(terminals);
		editor.setPropertyChanged(true);
	}
}
