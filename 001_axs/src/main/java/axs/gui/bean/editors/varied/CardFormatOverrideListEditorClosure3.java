package axs.gui.bean.editors.varied;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Marks the {@link CardFormatOverrideListEditor} changed when a text of the detail panel changes. */
class CardFormatOverrideListEditorClosure3 implements DocumentListener {

	private final CardFormatOverrideListEditor editor;

	CardFormatOverrideListEditorClosure3(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	/**
	 * Every kind of document change, attribute changes included, marks the editor changed, with no
	 * comparison to the previous value.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		editor.setPropertyChanged(true);
	}
}
