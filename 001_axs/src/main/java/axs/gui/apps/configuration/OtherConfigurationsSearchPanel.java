/*
 * Search panel that lists configurations of config type 3 whose net device id is -1, and shows
 * them in a configuration card pane. `init` stores the services object, and `register` and
 * `unregister` then use it, so `init` must be called first. `refresh` runs the search again
 * through the `SearchListener` bound to this panel. `objectChanged` calls `refresh` for events of
 * the panel's own bean type, 80. The only button offered is the left "create" button, and only to
 * users with the add right.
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

/**
 * Search panel listing the other configurations
 *
 */
public class OtherConfigurationsSearchPanel extends SearchConfigurationSpecificPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener {

	private static final long serialVersionUID = -3422055734871135771L;

	private ServiceInterface services;

	/**
	 * Built with this panel as its target; `refresh` and `objectChanged` run searches through it.
	 */
	private SearchListener searcher = new SearchListener(this);

	private ConfigurationTinyPanel cfgPanel;

	/**
	 * Creates a new search panel for the other configurations
	 */
	public OtherConfigurationsSearchPanel() {
		super();
		// Matches `createCenterButton` and `createCenterAction` returning null, so no center
		// button is shown.
		setShowCenterButton(false);
	}

	@Override
	public String getName() {
		return "Configuration.beans.cfgOtherConfigurations";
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
		// Must be called before `register` or `unregister`; until then `services` is null.
		this.services = services;
	}
	
	@Override
	public void destroy() {
		// When `cfgPanel` is set, the right action is detached from it before the superclass tears
		// the panel down.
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
		return new SearchPanelVisibleAddListener(this, true);
	}

	@Override
	protected JButton createLeftButton() {
		// With no add right for bean type 80 this returns null, and the panel then has no left
		// button.
		if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
			JButton button = new JButton(ResourceManager.getString("create"));
			button.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return button;
		}
		return null;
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
		ConfigurationFilter ret = new ConfigurationFilter();
		// Net device id -1 and config type 3 select the configurations this panel lists; config
		// type 3 matches `getConfigType`.
		ret.setNetDeviceId(-1);
		ret.setConfigType((short) 3);
		return new SearchFilter(ret);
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

	/**
	 * @return the services
	 */
	public ServiceInterface getServices() {
		return services;
	}

	@Override
	public int getSearchModeId() {
		return 0;
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		// Events for any other bean type are ignored. For example, an event of type 80 causes a
		// new search, while one of type 7 does nothing.
		if (event.getBeanType() == getSearchBeanType())
			refresh();
	}

	@Override
	public short getConfigType() {
		return 3;
	}

}
