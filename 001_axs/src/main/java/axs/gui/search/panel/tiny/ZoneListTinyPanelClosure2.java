/*
 * Action listener that calls selectExternalZones on its ZoneListTinyPanel each time the action
 * fires.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoneListTinyPanelClosure2 implements ActionListener {

	final ZoneListTinyPanel panel;

	ZoneListTinyPanelClosure2(ZoneListTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.selectExternalZones();
	}
}
