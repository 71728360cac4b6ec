/*
 * On each action, sets the panel's wizard to null and rechecks rights, but does nothing while the
 * panel's notifySelectionChange flag is false.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersAdvancedTinyPanelClosure implements ActionListener {

	final FiltersAdvancedTinyPanel panel;

	FiltersAdvancedTinyPanelClosure(FiltersAdvancedTinyPanel panel) {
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
