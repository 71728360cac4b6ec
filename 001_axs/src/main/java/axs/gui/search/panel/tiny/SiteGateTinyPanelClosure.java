/*
 * On each selection event, narrows the gate list of a SiteGateTinyPanel to the panel's current
 * site id, then queues the restore of the previously selected gate.
 */
package axs.gui.search.panel.tiny;

import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.matchers.Matcher;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

class SiteGateTinyPanelClosure implements ItemListener {

	final SiteGateTinyPanel panel;

	SiteGateTinyPanelClosure(SiteGateTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Deselection events are ignored, so each change is handled only once.
		if (e.getStateChange() != ItemEvent.SELECTED)
			return;
		JComboBox gateCombo = SiteGateTinyPanel.access$000(panel);
		FilterList<Descriptor> filteredGates = SiteGateTinyPanel.access$100(panel);
		int selIndex = gateCombo.getSelectedIndex();
		// The selected gate's id is read before the matcher reshapes the list. An index outside
		// the list gives 0.
		int selId = selIndex >= 0 && selIndex < filteredGates.size() ? filteredGates.get(selIndex).getId() : 0;

		final int siteId = panel.getSiteId();
		filteredGates.setMatcher(new Matcher<Descriptor>() {
			@Override
			public boolean matches(Descriptor item) {
				// A gate passes when no site is chosen (0), when it has no site (0), when it
				// belongs to the chosen site, or when it is a BaseDescriptor with id 0.
				return siteId == 0 || item.getSite() == 0 || item.getSite() == siteId || item instanceof BaseDescriptor && ((BaseDescriptor) item).getId() == 0;
			}
		});
		SwingUtilities.invokeLater(new SiteGateTinyPanelClosure1x1(panel, selId));
	}
}
