/*
 * Passes each action on to the panel's selectAll without looking at the event.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListTinyPanelClosure2 implements ActionListener {

	final ListTinyPanel panel;

	ListTinyPanelClosure2(ListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.selectAll();
	}
}
