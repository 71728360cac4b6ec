package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Marks the {@link CardFormatOverrideListEditor} changed when a check box or combo of the detail panel changes. */
class CardFormatOverrideListEditorClosure2 implements ActionListener {

	private final CardFormatOverrideListEditor editor;

	CardFormatOverrideListEditorClosure2(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any action from the panel marks the editor changed, even when the value ends up as
		// before.
		editor.setPropertyChanged(true);
	}
}
