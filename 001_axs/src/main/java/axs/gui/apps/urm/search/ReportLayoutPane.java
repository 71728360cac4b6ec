/*
 * A configuration pane that lists report layouts (bean type 85), filtered by the report type
 * chosen in a bottom panel. Changing the type, or an object change event for bean type 85, runs
 * the search again through one SearchListener. The only button offered is create, and only when
 * the user has the add right for this type. register hooks both the type panel and this pane into
 * the services given to init, so init must be called first.
 */
package axs.gui.apps.urm.search;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.apps.configuration.ConfigurationModule;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.managers.ResourceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchListener;
import axs.gui.search.SearchPanelAddListener;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.ReportTypeTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.ReportLayoutFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ReportLayoutPane extends SearchPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener
{
	private static final long serialVersionUID = -7819894253194400943L;
	private ReportTypeTinyPanel typePanel;
	private ServiceInterface services;
	/**
	 * The same listener instance is added to and removed from the type panel, so
	 * removeActionListener finds the object that register added.
	 */
	private SearchListener searcher = new SearchListener(this);
	
	public ReportLayoutPane()
	{
		super();
		// The center and right buttons are hidden here, and their factory methods also return
		// null.
		setShowCenterButton(false);
		setShowRightButton(false);
	}
	
	public String getName()
	{
		return "Configuration.report.reportPane";
	}
	
	public CardPanePanel getCardPanePanel()
	{
		return this;
	}
	
	public JPanel getRightPanel()
	{
		return null;
	}
	
	public void init(ServiceInterface services)
	{
		this.services = services;
	}
	
	protected JComponent[] createBottomOptionsPanels()
	{
		typePanel = new ReportTypeTinyPanel();
		return new JComponent[] {typePanel};
	}
	
	protected JComponent[] createTopOptionsPanels()
	{
		return null;
	}

	protected ActionListener createCenterAction()
	{
		return null;
	}

	protected JButton createCenterButton()
	{
		return null;
	}

	protected ActionListener createLeftAction()
	{
		return new SearchPanelAddListener(this);
	}

	protected JButton createLeftButton()
	{
		// Without the add right for bean type 85, null is returned and no create button appears.
		if(VisibilityUtils.hasAddRight(getSearchBeanType()))
		{
			JButton res = new JButton(ResourceManager.getString("create"));
			res.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return res;
		}
		return null;
	}

	protected ActionListener createRightAction()
	{
		return null;
	}

	protected JButton createRightButton()
	{
		return null;
	}

	public SearchFilter createSearchFilter()
	{
		ReportLayoutFilter filter = new ReportLayoutFilter();
		// typePanel is built in createBottomOptionsPanels. The selected report type is the only
		// criterion in the filter.
		filter.setReportLayoutBeanType(typePanel.getSelectedType());
		
		return new SearchFilter(filter);
	}

	public short getSearchBeanType()
	{
		return 85;
	}

	public void refresh()
	{
		searcher.performSearch();
	}
	
	protected SearchList createResultsList()
	{
		return new SearchList();
	}
	
	public void register()
	{
		// typePanel is null until the bottom options have been built, so the listener is attached
		// only when the panel exists.
		if(typePanel != null)
			typePanel.addActionListener(searcher);
		// services is null until init has run, so register depends on init being called first.
		services.register(this);
	}
	public void unregister()
	{
		if(typePanel != null)
			typePanel.removeActionListener(searcher);
		services.unregister(this);
	}
	
	public ServiceInterface getServices()
	{
		return services;
	}

	@Override
	public int getSearchModeId()
	{
		return 0;
	}

	public void objectChanged(ObjectChangeEvent event)
	{
		// Events for other bean types are ignored; a change to a report layout runs the search
		// again.
		if(event.getBeanType() == getSearchBeanType()) 
			refresh();
	}
 
}
