/*
 * Relabels the surname radio button when the combo from access$000 changes. It shows the vehicle
 * plate text for an IdItem with id 30 and the surname text otherwise.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

class UserTinyPanelClosure implements ActionListener {

	final UserTinyPanel panel;
	final JRadioButton surname;

	UserTinyPanelClosure(UserTinyPanel panel, JRadioButton surname) {
		this.panel = panel;
		this.surname = surname;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) UserTinyPanel.access$000(panel).getSelectedItem();
		// A null selection, or any id other than 30, falls back to the surname label.
		if (item != null && item.getId() == 30)
			surname.setText(ResourceManager.getString("Vehicle.plate"));
		else
			surname.setText(ResourceManager.getString("User.surname"));
	}
}
