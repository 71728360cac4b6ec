/*
 * Action listener that passes the selected state of the control returned by
 * WorkedHoursUserTinyPanel.access$000 to the panel's setIncludeDisabled on every action event.
 */
package axs.gui.workedHour;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Includes or leaves out the disabled users.
 */
final class WorkedHoursUserTinyPanelClosure implements ActionListener {

	final WorkedHoursUserTinyPanel panel;

	WorkedHoursUserTinyPanelClosure(WorkedHoursUserTinyPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.setIncludeDisabled(WorkedHoursUserTinyPanel.access$000(panel).isSelected());
	}
}
