/*
 * When the checkbox from access$000 becomes selected, refreshes the panel if access$100 is set;
 * when it is cleared, cancels any timer and resets the countdown label to 00:00.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MonitorTinyPanelClosure implements ItemListener {

	final MonitorTinyPanel panel;

	MonitorTinyPanelClosure(MonitorTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (MonitorTinyPanel.access$000(panel).isSelected()) {
			if (MonitorTinyPanel.access$100(panel) != null)
				panel.refresh();
		}
		else {
			if (panel.getTimer() != null)
				panel.getTimer().cancel();
			panel.getCountdownTim().setText("00:00");
		}
	}
}
