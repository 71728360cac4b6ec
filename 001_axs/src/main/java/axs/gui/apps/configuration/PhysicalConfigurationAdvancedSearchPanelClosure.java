/*
 * Routes actions of a PhysicalConfigurationAdvancedSearchPanel. The event source is compared by
 * identity with the values from access$000, access$200 and access$400 in that order.
 */
package axs.gui.apps.configuration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhysicalConfigurationAdvancedSearchPanelClosure implements ActionListener {

	final PhysicalConfigurationAdvancedSearchPanel panel;

	PhysicalConfigurationAdvancedSearchPanelClosure(PhysicalConfigurationAdvancedSearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == null)
			return;
		// Only the first identical match runs its action: access$100, access$300 or access$500. A
		// null or unmatched source does nothing.
		if (source == PhysicalConfigurationAdvancedSearchPanel.access$000(panel))
			PhysicalConfigurationAdvancedSearchPanel.access$100(panel);
		else if (source == PhysicalConfigurationAdvancedSearchPanel.access$200(panel))
			PhysicalConfigurationAdvancedSearchPanel.access$300(panel);
		else if (source == PhysicalConfigurationAdvancedSearchPanel.access$400(panel))
			PhysicalConfigurationAdvancedSearchPanel.access$500(panel);
	}
}
