/*
 * Action listener that calls selectInternalZones on its ZoneListTinyPanel each time the action
 * fires.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoneListTinyPanelClosure implements ActionListener {

	final ZoneListTinyPanel panel;

	ZoneListTinyPanelClosure(ZoneListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.selectInternalZones();
	}
}
