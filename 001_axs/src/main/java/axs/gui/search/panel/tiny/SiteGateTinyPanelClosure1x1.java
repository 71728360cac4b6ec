/*
 * Runnable queued with the previously selected gate id. After the list is refiltered, it reselects
 * the matching gate, or falls back to the first entry.
 */
package axs.gui.search.panel.tiny;

import axs.wsm.descriptor.Descriptor;

import ca.odell.glazedlists.FilterList;

import com.google.common.collect.Iterables;

import javax.swing.JComboBox;

class SiteGateTinyPanelClosure1x1 implements Runnable {

	final SiteGateTinyPanel panel;
	final int selId;

	SiteGateTinyPanelClosure1x1(SiteGateTinyPanel panel, int selId) {
		this.panel = panel;
		this.selId = selId;
	}

	@Override
	public void run() {
		JComboBox gateCombo = SiteGateTinyPanel.access$000(panel);
		FilterList<Descriptor> filteredGates = SiteGateTinyPanel.access$100(panel);
		// The read lock keeps the list from changing between the search and the moment the found
		// index is applied.
		filteredGates.getReadWriteLock().readLock().lock();
		try {
			int index = Iterables.indexOf(filteredGates, new SiteGateTinyPanelClosure1x1x1(this));
			// When nothing matches, index 0 is selected. An empty list leaves the combo's
			// selection untouched.
			if (filteredGates.size() > 0)
				gateCombo.setSelectedIndex(index >= 0 ? index : 0);
		} finally {
			filteredGates.getReadWriteLock().readLock().unlock();
		}
	}
}
