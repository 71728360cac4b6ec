/*
 * When the what combo's selection changes, fills the when combo with the list stored at the same
 * index in access$1100 and selects that list's first entry.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

class WhatDateComboListener implements ActionListener {

	final PresencesOptionTinyPanel panel;

	/**
	 * The second argument is ignored.
	 */
	WhatDateComboListener(PresencesOptionTinyPanel panel, Object unused) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JComboBox whatCombo = PresencesOptionTinyPanel.access$900(panel);
		JComboBox whenCombo = PresencesOptionTinyPanel.access$1000(panel);
		int index = whatCombo.getSelectedIndex();
		Vector whenItems = PresencesOptionTinyPanel.access$1100(panel);
		// A negative index, a null list, or an index past the end of the list leaves the when
		// combo unchanged.
		if (index < 0 || whenItems == null || index >= whenItems.size())
			return;
		whenCombo.setModel(new DefaultComboBoxModel((Vector) whenItems.get(index)));
		// An empty inner list leaves the when combo with nothing selected.
		if (whenCombo.getItemCount() > 0)
			whenCombo.setSelectedIndex(0);
	}
}
