/*
 * Enables the combo from access$100 only while the text from access$000 is non-blank, and checks
 * again on every document change.
 */
package axs.gui.search.panel.tiny;

import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AnotherUserTinyPanelClosure6 implements DocumentListener {

	final AnotherUserTinyPanel panel;

	AnotherUserTinyPanelClosure6(AnotherUserTinyPanel panel) {
		this.panel = panel;
	}

	private void update() {
		JComboBox combo = AnotherUserTinyPanel.access$100(panel);
		// Because of the trim, text made only of spaces, such as "  ", leaves the combo disabled;
		// a missing combo is skipped.
		if (combo != null)
			combo.setEnabled(AnotherUserTinyPanel.access$000(panel).getText().trim().length() > 0);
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
