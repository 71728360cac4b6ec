/*
 * Follows a selection toggle. When the item returned by access$000 becomes selected, the panel is
 * refreshed, but only if access$100 returns non-null. When the item is deselected, the panel's
 * timer is cancelled and the countdown label is reset to 00:00.
 */
package axs.gui.presents;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PresencesZoneMonitorTinyPanelClosure implements ItemListener {

	final PresencesZoneMonitorTinyPanel panel;

	PresencesZoneMonitorTinyPanelClosure(PresencesZoneMonitorTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (PresencesZoneMonitorTinyPanel.access$000(panel).isSelected()) {
			if (PresencesZoneMonitorTinyPanel.access$100(panel) != null)
				panel.refresh();
		}
		else {
			if (panel.getTimer() != null)
				panel.getTimer().cancel();
			panel.getCountdownTim().setText("00:00");
		}
	}
}
