/*
 * Action listener that hands the panel the id of the item chosen in the control returned by
 * access$100, then calls access$200 on the panel.
 */
package axs.gui.workedHour;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes the selected user type.
 */
final class WorkedHoursUserTinyPanelClosure2 implements ActionListener {

	final WorkedHoursUserTinyPanel panel;

	WorkedHoursUserTinyPanelClosure2(WorkedHoursUserTinyPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		Object selected = WorkedHoursUserTinyPanel.access$100(panel).getSelectedItem();
		// A selection that is not an IdItem, null included, leaves the user type unchanged, yet
		// access$200 still runs.
		if (selected instanceof IdItem) {
			panel.setUsertype(((IdItem) selected).getId());
		}
		WorkedHoursUserTinyPanel.access$200(panel);
	}
}
