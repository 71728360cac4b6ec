/*
 * When the search type combo fires, shows the option panels for the id of the chosen IdItem; an
 * empty selection changes nothing.
 */
package axs.gui.search.panel;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTypeComboListener implements ActionListener {

	final AdvancedSearchPanel panel;

	SearchTypeComboListener(AdvancedSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		IdItem item = (IdItem) panel.getSearchTypeCombo().getSelectedItem();
		if (item != null)
			panel.showOptionsPanels(item.getId());
	}
}
