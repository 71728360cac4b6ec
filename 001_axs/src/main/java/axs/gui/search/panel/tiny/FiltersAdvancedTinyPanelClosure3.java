/*
 * Passes each action on to the panel's saveCriteria, which does all of the work.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersAdvancedTinyPanelClosure3 implements ActionListener {

	final FiltersAdvancedTinyPanel panel;

	FiltersAdvancedTinyPanelClosure3(FiltersAdvancedTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.saveCriteria();
	}
}
