/*
 * Starts creating a new object from a configuration search panel. It makes the panel's results
 * list visible, then asks the panel's application to add an empty Descriptor of the searched type.
 * Only an ObjectApplication can add objects; for any other application, or none, an error naming
 * the type and the module's card pane panel is logged and nothing else happens.
 */
package axs.gui.apps.configuration;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.ObjectApplication;
import axs.gui.search.panel.SearchConfigurationSpecificPanel;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the viewer of a new object of the type searched by a configuration
 * search panel, in the application of the configuration module.
 */
public class SearchPanelConfigurationAddListener implements ActionListener {

	private final SearchConfigurationSpecificPanel panel;
	private final ConfigurationModule module;

	public SearchPanelConfigurationAddListener(SearchConfigurationSpecificPanel panel, ConfigurationModule module) {
		this.panel = panel;
		this.module = module;
	}

	public void actionPerformed(ActionEvent e) {
		IAxsApplication application = panel.getIAxsApplication();
		short type = panel.getSearchBeanType();
		if (!(application instanceof ObjectApplication)) {
			GuiLogger.error(SearchPanelConfigurationAddListener.class, "no application to add objects of type " + type + " for " + module.getCardPanePanel().getName());
			return;
		}
		panel.setResultsListVisible(true);
		((ObjectApplication) application).addObject(type, new Descriptor(type));
	}
}
