package axs.gui.bean.editors.varied;

/**
 * Selects (or clears the selection of) a row of the step list once the list has been
 * changed, then switches the selection listener back on and refreshes the terminals.
 */
class PathControlStepEditorClosure10 implements Runnable {

	private final PathControlStepEditor editor;
	private final int row;
	private final boolean select;

	PathControlStepEditorClosure10(PathControlStepEditor editor, int row, boolean select) {
		this.editor = editor;
		this.row = row;
		this.select = select;
	}

	@Override
	public void run() {
		PathControlStepEditor.access$1000(editor).setEnabled(true);
		if (select && row >= 0 && row < editor.getStepList().getRowCount()) {
			editor.getStepList().getSelectionModel().setSelectionInterval(row, row);
		} else {
			editor.getStepList().getSelectionModel().clearSelection();
		}
		editor.getStepList().repaint();
		PathControlStepEditor.access$500(editor, !editor.isReadOnly());
	}
}
