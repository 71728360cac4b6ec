/*
 * Sets the panel's wizard to null and rechecks rights on each action, but does nothing while
 * notifySelectionChange is false, as during the combo reload in FiltersTinyPanelClosure4.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersTinyPanelClosure implements ActionListener {

	final FiltersTinyPanel panel;

	FiltersTinyPanelClosure(FiltersTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!panel.notifySelectionChange)
			return;
		panel.wizard = null;
		panel.checkRights();
	}
}
