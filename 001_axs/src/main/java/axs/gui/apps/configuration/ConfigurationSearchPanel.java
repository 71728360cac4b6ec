/*
 * Lists configurations of bean type 80 in a SearchConfigurationList and reruns the search through
 * a SearchListener whenever an object change event arrives for that same bean type. The search
 * filter asks for configuration type 0, the value getConfigType also returns. A create button
 * appears only with add right, and its action opens the add view through
 * SearchPanelVisibleAddListener. Call init before register or unregister, because both use the
 * ServiceInterface it stores.
 */
package axs.gui.apps.configuration;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.managers.ResourceManager;
import axs.gui.search.SearchConfigurationList;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchListener;
import axs.gui.search.SearchPanelVisibleAddListener;
import axs.gui.search.panel.SearchConfigurationSpecificPanel;
import axs.gui.search.panel.tiny.ConfigurationTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.ConfigurationFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ConfigurationSearchPanel extends SearchConfigurationSpecificPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener{

	private static final long serialVersionUID = -7819894253194400943L;
	
	private ServiceInterface services;

	/**
	 * Bound to this panel at construction; refresh and objectChanged both go through its
	 * performSearch.
	 */
	private SearchListener searcher = new SearchListener(this);

	private ConfigurationTinyPanel cfgPanel;

	public ConfigurationSearchPanel() {
		super();
		// Hides the center button, which createCenterButton also returns as null.
		this.setShowCenterButton(false);
	}

	@Override
	public String getName() {
		// Returns a fixed key no matter what setName was given.
		return "Configuration.beans.cfgPane";
	}

	@Override
	public CardPanePanel getCardPanePanel() {
		// This panel serves as its own card pane panel and has no right panel.
		return this;
	}

	@Override
	public JPanel getRightPanel() {
		return null;
	}

	@Override
	public void init(ServiceInterface services) {
		// Must run before register/unregister; until then services is null.
		this.services = services;
	}

	@Override
	public void destroy() {
		// Detaches the right action from the configuration panel before the superclass tears down,
		// and only when that panel exists.
		if(cfgPanel != null)
			cfgPanel.removeDefaultActionListener(getRightAction());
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
		// The true flag is passed to the listener that opens the add view for this panel.
		return new SearchPanelVisibleAddListener(this, true);
	}

	@Override
	protected JButton createLeftButton() {
		if (VisibilityUtils.hasAddRight(getSearchBeanType())){
			JButton btn = new JButton(ResourceManager.getString("create"));
			btn.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return btn;
		} else {
			return null;
		}
	}

	@Override
	protected ActionListener createRightAction() {
		return null;
	}


	@Override
	protected JButton createRightButton() {
		return null;
	}

	@Override
	public SearchFilter createSearchFilter() {
		ConfigurationFilter filter = new ConfigurationFilter();
		// Fixed filter values; the config type matches getConfigType below.
		filter.setNetDeviceId(-1);
		filter.setConfigType((short) 0);
		return new SearchFilter(filter);
	}

	@Override
	public short getSearchBeanType() {
		return 80;
	}
	

	

	@Override
	public void refresh() {
		searcher.performSearch();
	}

	@Override
	protected SearchList createResultsList() {
		return new SearchConfigurationList();
	}
	
	@Override
	public void register() {
		services.register(this);
	}

	@Override
	public void unregister() {
		services.unregister(this);
	}
	
	public ServiceInterface getServices() {
		return services;
	}

	@Override
	public int getSearchModeId() {
		return 0;
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		// Events for other bean types are ignored; a match triggers a full new search instead of
		// an in-place update.
		if( event.getBeanType() == getSearchBeanType() ) {
			refresh();
		}
	}

	@Override
	public short getConfigType() {
		return (short) 0;
	}

}
