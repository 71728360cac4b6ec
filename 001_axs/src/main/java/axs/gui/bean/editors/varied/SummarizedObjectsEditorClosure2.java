package axs.gui.bean.editors.varied;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Clicking the "selection" check box of a {@link SummarizedObjectsEditor} shows only the selected objects, or all. */
class SummarizedObjectsEditorClosure2 extends MouseAdapter {

	private final SummarizedObjectsEditor editor;

	SummarizedObjectsEditorClosure2(SummarizedObjectsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		SummarizedObjectsEditor.access$400(editor).setSelected(SummarizedObjectsEditor.access$300(editor).isSelected());
	}
}
