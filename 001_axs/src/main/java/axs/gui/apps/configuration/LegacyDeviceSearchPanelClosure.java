/*
 * Compares the event source by identity with the panel values from access$000, access$200 and
 * access$400, and calls the matching access$100, access$300 or access$500 on the panel. A null or
 * unmatched source is ignored.
 */
package axs.gui.apps.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LegacyDeviceSearchPanelClosure implements ActionListener {

	final LegacyDeviceSearchPanel panel;

	LegacyDeviceSearchPanelClosure(LegacyDeviceSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == null)
			return;
		if (source == LegacyDeviceSearchPanel.access$000(panel))
			LegacyDeviceSearchPanel.access$100(panel);
		else if (source == LegacyDeviceSearchPanel.access$200(panel))
			LegacyDeviceSearchPanel.access$300(panel);
		else if (source == LegacyDeviceSearchPanel.access$400(panel))
			LegacyDeviceSearchPanel.access$500(panel);
	}
}
