/*
 * Opens the panel's wizard for the entity class name that the panel reports at the moment of the
 * action.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersAdvancedTinyPanelClosure2 implements ActionListener {

	final FiltersAdvancedTinyPanel panel;

	FiltersAdvancedTinyPanelClosure2(FiltersAdvancedTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.openWizard(panel.getEntityClassName());
	}
}
