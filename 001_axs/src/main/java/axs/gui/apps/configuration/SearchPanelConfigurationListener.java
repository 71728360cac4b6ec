/*
 * Clears the panel's results first and then reloads its configuration list, on every action
 * whatever its source.
 */
package axs.gui.apps.configuration;

import axs.gui.search.panel.SearchConfigurationSpecificPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the configuration list of a configuration search panel.
 */
public class SearchPanelConfigurationListener implements ActionListener {

	private final SearchConfigurationSpecificPanel panel;

	public SearchPanelConfigurationListener(SearchConfigurationSpecificPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.clearResults();
		panel.reloadConfigurationList();
	}
}
