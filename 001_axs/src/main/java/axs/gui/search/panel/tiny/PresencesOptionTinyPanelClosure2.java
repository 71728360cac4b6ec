/*
 * Keeps the inconsistency checkbox and its label in step with the control from access$500 on a
 * PresencesOptionTinyPanel, then refreshes the enclosing panel.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PresencesOptionTinyPanelClosure2 implements ActionListener {

	final PresencesOptionTinyPanel panel;
	final JPanel context;
	final JLabel isInconsistentLabel;

	PresencesOptionTinyPanelClosure2(PresencesOptionTinyPanel panel, JPanel context, JLabel isInconsistentLabel) {
		this.panel = panel;
		this.context = context;
		this.isInconsistentLabel = isInconsistentLabel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// When this control is not selected, the checkbox from access$600 is disabled and also
		// unchecked, so no earlier choice stays in force. The label gets the same enabled state.
		boolean showAccess = PresencesOptionTinyPanel.access$500(panel).isSelected();
		JCheckBox inconsistent = PresencesOptionTinyPanel.access$600(panel);
		if (inconsistent != null) {
			inconsistent.setEnabled(showAccess);
			if (!showAccess)
				inconsistent.setSelected(false);
		}
		isInconsistentLabel.setEnabled(showAccess);
		// context may be null, and revalidate and repaint run only when a container was given.
		if (context != null) {
			context.revalidate();
			context.repaint();
		}
	}
}
