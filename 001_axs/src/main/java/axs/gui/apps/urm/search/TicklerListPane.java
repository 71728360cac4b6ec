/*
 * Lists ticklers of bean type 150, filtered by the user type picked in a combo box shown above the
 * results. The combo's action listener is the shared searcher, so each new selection runs a
 * search. That search gets its filter from createSearchFilter, which reads the same combo. init
 * stores the services object that register and unregister later use for change notifications.
 * objectChanged re-runs the search only for matching bean types while the pane is on screen.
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
import axs.gui.search.panel.tiny.UserTypeTicklerComboTinyPanel;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.TicklerFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TicklerListPane extends SearchPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener {
	private static final long serialVersionUID = -7819894253194400943L;
	

	private ServiceInterface services;

	/**
	 * One listener serves both combo selections and refresh, so both paths run the same search
	 * against this panel.
	 */
	private SearchListener searcher = new SearchListener(this);  

	private UserTypeTicklerComboTinyPanel userTypePanel;
	
	public TicklerListPane() {
		// The right button is hidden here, even though createRightButton may still build one.
		setShowCenterButton(false);
		setShowRightButton(false); 
	}
	
	@Override
	public String getName() {
		return "Configuration.ticklerListPane";
	}
	@Override
	public CardPanePanel getCardPanePanel() {
		return this; 
	}
	
	public JPanel getRightPanel() {
		return null;
	}
 
	@Override
	public void init(ServiceInterface services) {
		 this.services = services;  
	}  
	 
	@Override
	protected JComponent[] createBottomOptionsPanels() {
		 
		return null;
	}
	@Override
	protected JComponent[] createTopOptionsPanels() {
		// Must run before createSearchFilter, which reads its selection from this panel.
		userTypePanel = new UserTypeTicklerComboTinyPanel();
		userTypePanel.getCombo().addActionListener(searcher);
		return new JComponent[] { userTypePanel };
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
		return new SearchPanelAddListener(this);
	}
	@Override
	protected JButton createLeftButton() {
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
		// Gated by the add right, the same check as create, not by a separate delete right.
		if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
			JButton button = new JButton(ResourceManager.getString("delete"));
			button.setIcon(ImageLoader.getMenuIcon("delete.svg"));
			return button;
		}
		return null;
	}
	@Override
	public SearchFilter createSearchFilter() { 
		
		TicklerFilter tf = new TicklerFilter();
		// The selection must be an IdItem; its id is narrowed to short, so id 3 sets user type 3.
		tf.setUserType((short) ((IdItem) userTypePanel.getCombo().getSelectedItem()).getId());
		return new SearchFilter(tf);
	}
	@Override
	public short getSearchBeanType() {
		return 150;
	}
	@Override
	public void refresh() {
		searcher.performSearch();
	}
	@Override
	protected SearchList createResultsList() {
		return new SearchList();
	}
	public void register() {
		// Relies on services stored by init, so init must be called first.
		services.register(this);
	}
	public void unregister() {
		services.unregister(this);
	}
	public ServiceInterface getServices() {
		return services;
	}
	@Override
	public int getSearchModeId()  {
		return 0;	
		
	}
 
	 
	@Override
	public void objectChanged(ObjectChangeEvent oce) {
		if (oce.getBeanType() == getSearchBeanType()) {
			// Changes that arrive while the pane is hidden start no search.
			if (isShowing()) {
				refresh();
			}
		}
		}
	 
}
