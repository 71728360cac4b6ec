/*
 * Sets the start and end date fields of a PresencesOptionTinyPanel from the ids selected in the
 * what and when combos, through CalendarUtils.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.IdItem;
import axs.gui.util.time.CalendarUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WhenDateComboListener implements ActionListener {

	final PresencesOptionTinyPanel panel;

	WhenDateComboListener(PresencesOptionTinyPanel panel, Object unused) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		IdItem what = (IdItem) PresencesOptionTinyPanel.access$900(panel).getSelectedItem();
		IdItem when = (IdItem) PresencesOptionTinyPanel.access$1000(panel).getSelectedItem();
		// If either combo has no selection, both dates are left unchanged.
		if (what == null || when == null)
			return;
		// The same pair of ids feeds both getStartDate and getEndDate, so both ends of the range
		// come from one combination.
		PresencesOptionTinyPanel.access$100(panel).setDate(CalendarUtils.getStartDate(what.getId(), when.getId()));
		PresencesOptionTinyPanel.access$200(panel).setDate(CalendarUtils.getEndDate(what.getId(), when.getId()));
	}
}
