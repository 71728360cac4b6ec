package axs.gui.bean.editors.varied;

import axs.wsm.beans.PathControlStep;

import java.awt.event.ActionEvent;

/** Adds a new step (no site, no terminals) after the selected one, or at the end, and selects it. */
class PathControlStepEditorClosure5 extends PathControlStepEditorAction {

	private static final long serialVersionUID = 1L;

	PathControlStepEditorClosure5(PathControlStepEditor editor, String icon, String tooltipKey) {
		super(editor, icon, tooltipKey);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PathControlStep step = new PathControlStep();
		step.setDescription("");
		step.setTerminals(new int[0]);
		int index;
		editor.getSteps().getReadWriteLock().writeLock().lock();
		try {
			int row = selectedRow();
			index = row >= 0 ? row + 1 : editor.getSteps().size();
			editor.getSteps().add(index, step);
		} finally {
			editor.getSteps().getReadWriteLock().writeLock().unlock();
		}
		PathControlStepEditor.access$300(editor, index, true);
		editor.setPropertyChanged(true);
	}
}
