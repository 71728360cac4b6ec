/*
 * Passes each action on to the panel's saveCriteria, which does all of the work.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FiltersTinyPanelClosure3 implements ActionListener {

	final FiltersTinyPanel panel;

	FiltersTinyPanelClosure3(FiltersTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.saveCriteria();
	}
}
