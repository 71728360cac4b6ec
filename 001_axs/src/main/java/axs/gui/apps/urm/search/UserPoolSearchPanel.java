/*
 * Searches user pools (bean type 223) using a text and option selector in a bottom options panel.
 * A search button, shown only with the view right, runs a SearchListener. That listener gets its
 * query from createSearchFilter, which packs the text and the selected option into one-element
 * arrays and sets ordering from plant settings. A create button, shown only with the add right,
 * uses SearchPanelVisibleAddListener. register and unregister attach the panel to the global
 * ServiceManager.
 */
package axs.gui.apps.urm.search;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.SearchList;
import axs.gui.search.SearchListener;
import axs.gui.search.SearchPanelVisibleAddListener;
import axs.gui.search.panel.SearchPanel;
import axs.gui.search.panel.tiny.UserPoolTinyPanel;
import axs.gui.util.PlantSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.UserPoolFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

public class UserPoolSearchPanel extends SearchPanel  implements CardPanePanel, ObjectChangeListener {
	private static final long serialVersionUID = -500393443877806498L;
	private UserPoolTinyPanel searchTinyPanel;
	
	public UserPoolSearchPanel() {
		 
		setName("SearchPanel.userPools");
	}
	public void refresh() {
	 
		
	}
	
	public short getSearchBeanType() {
		return 223;
	}
 
	public void register() {
		ServiceManager.instance().register(this);
		
	}
	public void unregister() {
		ServiceManager.instance().unregister(this);
	}
	public void objectChanged(ObjectChangeEvent oce) {
		// Only events for bean type 223 reach refresh, whose body is empty, so no search follows.
		if (oce.getBeanType() == getSearchBeanType())
			refresh();
 
	}
	public SearchFilter createSearchFilter() {
		
		
		
		UserPoolFilter filter = new UserPoolFilter();
		// Parameter and parameterType are parallel arrays, and index 0 of each describes the
		// single text criterion.
		String[] parameterVal = new String[1];

		// Requires createBottomOptionsPanels to have run, since searchTinyPanel is only built
		// there.
		parameterVal[0] =  searchTinyPanel.getText();
		filter.setParameter(parameterVal);

		byte[] parameterType = new byte[1];
		parameterType[0] = searchTinyPanel.getSelectedOption();
		filter.setParameterType(parameterType);
		
		boolean[] textWithDescriptionEnableAndOrderByDescr =   getSettings().getTextWithDescriptionEnableAndOrderByDescr(getSearchBeanType());
		// Both flags must be true, so [true, false] gives false and [true, true] gives true; the
		// array needs at least two entries.
		filter.setOrderedByDescription (textWithDescriptionEnableAndOrderByDescr[0] && textWithDescriptionEnableAndOrderByDescr[1]);
		return new SearchFilter(filter);
	}
	 
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}
	protected JComponent[] createBottomOptionsPanels() {
		searchTinyPanel = new UserPoolTinyPanel();
		return new JComponent[] {searchTinyPanel};
	}
	protected SearchList createResultsList() {
		return new SearchList();
	}
	protected JButton createLeftButton() {
		
		if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
			JButton button = new JButton(ResourceManager.getString("create"));
			button.setIcon(ImageLoader.getMenuIcon("create.svg"));
			return button;
		}
		return null;
	}
	protected JButton createRightButton() {
		
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton button = new JButton(ResourceManager.getString("search"));
			button.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return button;
		}
		return null;
	}
	protected JButton createCenterButton() {
		return null;
	}
	protected ActionListener createLeftAction() {
		// The true flag is passed unchanged to the add listener.
		return new SearchPanelVisibleAddListener(this, true);
				}
	protected ActionListener createRightAction() {
		 
		return new SearchListener(this);  
	}
	protected ActionListener createCenterAction() {
		 
		return null;
	}
	public int getSearchModeId() {
		return 0;
	}
	protected PlantSettings getSettings() { 
		// A new PlantSettings is built and loaded on each call, so each filter reads the settings
		// stored at that moment.
		PlantSettings pls = new PlantSettings();
		try {
			ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, pls);
			} catch (Exception e2) {
				// keep default settings if loading fails
			}
		return pls;
	}
	 
	 
}
