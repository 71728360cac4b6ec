/*
 * Enables the combo from access$000 only while the user field holds non-blank text, and checks
 * again after every document change.
 */
package axs.gui.search.panel.tiny;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class UserTinyPanelClosure5 implements DocumentListener {

	final UserTinyPanel panel;

	UserTinyPanelClosure5(UserTinyPanel panel) {
		this.panel = panel;
	}

	private void update() {
		JComboBox combo = UserTinyPanel.access$000(panel);
		// Because of trim, text made only of whitespace counts as empty. A null combo is skipped.
		if (combo != null)
			combo.setEnabled(panel.userField.getText().trim().length() > 0);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		update();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		update();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		update();
	}
}
