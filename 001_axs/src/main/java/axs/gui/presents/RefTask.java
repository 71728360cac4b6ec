/*
 * A timer task that counts down the panel's seconds once per run. Each run moves itself onto the
 * event thread, and stops when the access$000 item is no longer selected. It shows the remaining
 * time as mm:ss, so 75 seconds reads 01:15. At zero it cancels the panel timer and refreshes;
 * otherwise it decrements.
 */
package axs.gui.presents;

import axs.gui.interfaces.Refreshable;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

class RefTask extends TimerTask implements Runnable {

	private final PresencesZoneMonitorTinyPanel panel;
	private final Refreshable refreshable;

	RefTask(PresencesZoneMonitorTinyPanel panel, Refreshable refreshable) {
		this.panel = panel;
		this.refreshable = refreshable;
	}

	@Override
	public void run() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(this);
			return;
		}
		if (!PresencesZoneMonitorTinyPanel.access$000(panel).isSelected()) {
			cancel();
			return;
		}
		int seconds = panel.getSeconds();
		panel.getCountdownTim().setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
		if (seconds <= 0) {
			if (panel.getTimer() != null)
				panel.getTimer().cancel();
			refreshable.refresh();
		}
		else {
			panel.setSeconds(seconds - 1);
		}
	}
}
