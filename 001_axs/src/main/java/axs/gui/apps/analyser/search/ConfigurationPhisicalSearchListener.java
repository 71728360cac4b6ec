/*
 * On an action, builds the search panel's filter and passes its inner filter to the physical
 * configuration application's searchBy, which shows the results, following the same steps as the
 * analyser search listener.
 */
package axs.gui.apps.analyser.search;

import axs.gui.apps.configuration.ConfigurationPhisicalApplication;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.GuiLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the search of a physical configuration search panel: the application shows its results
 */
public class ConfigurationPhisicalSearchListener implements ActionListener {

	private final SearchPanel searchPanel;

	public ConfigurationPhisicalSearchListener(SearchPanel searchPanel) {
		this.searchPanel = searchPanel;
	}

	public void actionPerformed(ActionEvent e) {
		SearchFilter filter = searchPanel.createSearchFilter();
		if (filter == null || filter.getFilter() == null) {
			return;
		}
		// The panel's own application comes first; if it has none, ApplicationManager is asked by
		// the class name of ConfigurationPhisicalApplication.
		IAxsApplication application = searchPanel.getIAxsApplication();
		if (application == null) {
			application = ApplicationManager.getByName(ConfigurationPhisicalApplication.class.getName());
		}
		// When neither yields that application type, nothing is searched and a warning naming the
		// panel is logged.
		if (application instanceof ConfigurationPhisicalApplication) {
			((ConfigurationPhisicalApplication) application).searchBy(filter.getFilter());
		} else {
			GuiLogger.warn(ConfigurationPhisicalSearchListener.class, "no physical configuration application for the search of " + searchPanel.getName());
		}
	}
}
