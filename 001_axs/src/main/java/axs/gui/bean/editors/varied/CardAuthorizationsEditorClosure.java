package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the authorizations of the site chosen.
 */
final class CardAuthorizationsEditorClosure implements ActionListener {
	private final CardAuthorizationsEditor editor;

	CardAuthorizationsEditorClosure(CardAuthorizationsEditor editor) {
		this.editor = editor;
	}

	/**
	 * The selected site is read when the event fires, so each action shows the site chosen at that
	 * moment.
	 */
	public void actionPerformed(ActionEvent e) {
		CardAuthorizationsEditor.access$000(editor, editor.getSelectedSite());
	}
}
