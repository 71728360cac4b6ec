/*
 * Passes each action event unchanged to the panel's own actionPerformed, so the panel's handling
 * also runs for this event source.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserTypeListComboTinyPanelClosure2 implements ActionListener {

	final UserTypeListComboTinyPanel panel;

	UserTypeListComboTinyPanelClosure2(UserTypeListComboTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.actionPerformed(e);
	}
}
