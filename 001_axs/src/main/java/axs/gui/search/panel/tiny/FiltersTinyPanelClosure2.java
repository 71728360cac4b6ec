/*
 * Opens the panel's wizard for the entity class name that the panel reports when the action fires.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersTinyPanelClosure2 implements ActionListener {

	final FiltersTinyPanel panel;

	FiltersTinyPanelClosure2(FiltersTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.openWizard(panel.getEntityClassName());
	}
}
