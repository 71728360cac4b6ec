/*
 * Makes the date field and its label usable only while the tickler option value is 14. For any
 * other value it also clears the field.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TicklerTinyPanelClosure implements ActionListener {

	final TicklerTinyPanel panel;

	TicklerTinyPanelClosure(TicklerTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean tillDay = panel.getTicklerDateOptions() == 14;
		panel.dateTextField.setEditable(tillDay);
		panel.expiryDateLabel.setEnabled(tillDay);
		if (!tillDay)
			panel.dateTextField.setText("");
	}
}
