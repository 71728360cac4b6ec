/*
 * Replaces the combo model but keeps the choice: the old item is reselected by id, or row 0 is
 * selected when nothing with a non-zero id was chosen.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

class FiltersTinyPanelClosure4 implements Runnable {

	final FiltersTinyPanel panel;

	FiltersTinyPanelClosure4(FiltersTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		Descriptor selected = (Descriptor) panel.combo.getSelectedItem();
		// With the flag off, FiltersTinyPanelClosure ignores the model swap; finally turns it back
		// on even on failure, and checkRights then runs just once.
		panel.notifySelectionChange = false;
		try {
			panel.combo.setModel(panel.createComboModel());
			if (selected != null && selected.getId() != 0)
				GuiUtils.selectId(panel.combo, selected.getId(), true);
			else
				panel.combo.setSelectedIndex(0);
		} finally {
			panel.notifySelectionChange = true;
		}
		panel.checkRights();
	}
}
