/*
 * Sets the visibility of the panel's results list, then asks its application to open a new object.
 * A plain search panel gets a BaseDescriptor with id 0 of its search type. A configuration panel
 * gets a ConfigurationDescriptor that carries both the type and the panel's config type. If the
 * application is not an ObjectApplication, an error is logged and no object is added.
 */
package axs.gui.search;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.search.panel.SearchConfigurationSpecificPanel;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ConfigurationDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the viewer of a new object of the type searched by the panel,
 * showing or hiding the results list of the panel.
 */
public class SearchPanelVisibleAddListener implements ActionListener {

	/**
	 * Exactly one of panel and configurationPanel is non-null, and actionPerformed picks its
	 * branch by testing panel.
	 */
	private final SearchPanel panel;
	private final SearchConfigurationSpecificPanel configurationPanel;
	private final boolean resultsVisible;

	public SearchPanelVisibleAddListener(SearchPanel panel, boolean resultsVisible) {
		this.panel = panel;
		this.configurationPanel = null;
		this.resultsVisible = resultsVisible;
	}

	public SearchPanelVisibleAddListener(SearchConfigurationSpecificPanel panel, boolean resultsVisible) {
		this.panel = null;
		this.configurationPanel = panel;
		this.resultsVisible = resultsVisible;
	}

	public void actionPerformed(ActionEvent e) {
		IAxsApplication application;
		short type;
		BaseDescriptor descriptor;
		if (panel != null) {
			// Visibility changes first, so it holds even when the add below is refused.
			panel.setResultsListVisible(resultsVisible);
			application = panel.getIAxsApplication();
			type = panel.getSearchBeanType();
			descriptor = new BaseDescriptor(0, type);
		} else {
			configurationPanel.setResultsListVisible(resultsVisible);
			application = configurationPanel.getIAxsApplication();
			type = configurationPanel.getSearchBeanType();
			descriptor = new ConfigurationDescriptor();
			descriptor.setType(type);
			((ConfigurationDescriptor) descriptor).setConfigType(configurationPanel.getConfigType());
		}
		if (!(application instanceof ObjectApplication)) {
			GuiLogger.error(SearchPanelVisibleAddListener.class, "no application to add objects of type " + type);
			return;
		}
		((ObjectApplication) application).addObject(type, descriptor);
	}
}
