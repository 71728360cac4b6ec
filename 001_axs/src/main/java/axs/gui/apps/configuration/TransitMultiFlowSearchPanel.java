/*
 * Provides a configuration-module search panel for transit multi-flow objects, whose only action
 * button is a create button. Searches wrap an empty TransitMultiFlowFilter in a SearchFilter and
 * run through a SearchListener bound to this panel. init must store the service interface before
 * register or unregister are called. Once registered, object-change events whose bean type equals
 * this panel's type rerun the search, so the results stay current.
 */
package axs.gui.apps.configuration;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.managers.ResourceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchListener;
import axs.gui.search.SearchPanelVisibleAddListener;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.TransitMultiFlowFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel for searching transit multi-flow objects.
 */
public class TransitMultiFlowSearchPanel extends SearchPanel implements ConfigurationModule, ObjectChangeListener {
 
	private static final long serialVersionUID = 1L;
	/**
	 * Null until init runs, and register and unregister dereference it, so init has to come first.
	 */
	private ServiceInterface services;
	/**
	 * Bound to this panel at construction; refresh delegates to its performSearch, which reruns
	 * the search.
	 */
	private SearchListener searcher=new SearchListener(this);
	
	@Override
	public String getName() {
		return "Configuration.beans.transitMultiFlowSearchPanel";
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
		this.services=services;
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
		// Passes true to the listener together with this panel, so the create button opens the add
		// view of this search panel.
		return new SearchPanelVisibleAddListener(this,true);
	}

	@Override
	protected JButton createLeftButton() {
		// Without add rights for this bean type the method returns null and no left button is
		// shown.
		if (VisibilityUtils.hasAddRight(getSearchBeanType())){
			JButton button=new JButton(ResourceManager.getString("create"));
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
		TransitMultiFlowFilter filter=new TransitMultiFlowFilter();
		return new SearchFilter(filter);
	}

	@Override
	public short getSearchBeanType() {
		return 257;
	}

	@Override
	public void refresh() {
		searcher.performSearch();
	}

	@Override
	protected SearchList createResultsList() {
		return new SearchList();
	}

	@Override
	public void register() {
		services.register(this);
	}

	@Override
	public void unregister() {
		services.unregister(this);
	}

	@Override
	public int getSearchModeId() {
		 return 0;
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		// Events for any other bean type are ignored; only changes to objects of this panel's own
		// type trigger a refresh.
		if (event.getBeanType()==this.getSearchBeanType())
			refresh();
		
	}

}
