/*
 * Configuration search panel for bean type 150 that acts as its own card pane panel and
 * configuration module. Its left button creates entries through
 * SearchPanelConfigurationAddListener, and its right button refreshes through
 * SearchPanelConfigurationListener; each button is made only when the user holds the matching
 * right. Results appear in a SearchConfigurationList, and the search filter is a
 * ConfigurationFilter with its net device id set to -1. init keeps the service interface, which
 * getServices later hands out.
 */
package axs.gui.apps.configuration;

import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.managers.ResourceManager;
import axs.gui.search.SearchConfigurationList;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.panel.SearchConfigurationSpecificPanel;
import axs.gui.search.panel.tiny.ConfigurationTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.ConfigurationFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TicklerSearchPanel extends SearchConfigurationSpecificPanel implements CardPanePanel, ConfigurationModule {
	private static final long serialVersionUID = -7819894253194400943L;
	private ServiceInterface services;
	private ConfigurationTinyPanel cfgPanel;

	public TicklerSearchPanel() {
		// Turns the center button off, in line with the null center action and null center button
		// returned below.
		setShowCenterButton(false);
	}

	@Override
	public String getName() {
		// Returns a fixed key, whatever name has been set on the component.
		return "Configuration.beans.cfgPane";
	}

	@Override
	public CardPanePanel getCardPanePanel() {
		return this;
	}

	@Override
	public JPanel getRightPanel() {
		return null;
	}

	@Override
	public void init(ServiceInterface services) {
		this.services = services;
	}

	@Override
	public void destroy() {
		if (cfgPanel != null) {
			cfgPanel.removeDefaultActionListener(getRightAction());
		}
		super.destroy();
	}

	@Override
	protected JComponent[] createBottomOptionsPanels() {
		return null;
	}

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	protected ActionListener createCenterAction() {
		return null;
	}

	@Override
	protected JButton createCenterButton() {
		return null;
	}

	@Override
	protected ActionListener createLeftAction() {
		return new SearchPanelConfigurationAddListener(this, this);
	}

	@Override
	protected JButton createLeftButton() {
		if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
			JButton b = new JButton(ResourceManager.getString("create"));
			b.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return b;
		}
		return null;
	}

	@Override
	protected ActionListener createRightAction() {
		return new SearchPanelConfigurationListener(this);
	}

	@Override
	protected JButton createRightButton() {
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton b = new JButton(ResourceManager.getString("refresh"));
			b.setIcon(ImageLoader.getMenuIcon("refresh.svg"));
			return b;
		}
		return null;
	}

	@Override
	public SearchFilter createSearchFilter() {
		ConfigurationFilter filter = new ConfigurationFilter();
		filter.setNetDeviceId(-1);
		return new SearchFilter(filter);
	}

	@Override
	public short getSearchBeanType() {
		return 150;
	}

	@Override
	public void refresh() {
		clearResults();
		reloadConfigurationList();
	}

	@Override
	protected SearchList createResultsList() {
		return new SearchConfigurationList();
	}

	@Override
	public void register() {
	}

	@Override
	public void unregister() {
	}

	public ServiceInterface getServices() {
		return services;
	}

	@Override
	public int getSearchModeId() {
		return 0;
	}

	@Override
	public short getConfigType() {
		return 0;
	}
}
