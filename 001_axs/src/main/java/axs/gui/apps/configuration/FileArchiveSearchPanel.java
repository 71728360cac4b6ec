/*
 * Lists file-archive entries of bean type 161, filtered by one category selector that is placed
 * among the bottom options. register links the selector's actions to a SearchListener, which
 * re-runs the search, and registers the panel with the ServiceInterface given to init.
 * objectChanged also re-runs the search when a changed object has this bean type. init must be
 * called before register or unregister, and the bottom panels must be created before
 * createSearchFilter runs.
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
import axs.gui.search.panel.tiny.FileArchiveCategoryTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.util.FileArchiveCategory;
import axs.wsm.data.query.FileArchiveFilter;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class FileArchiveSearchPanel extends SearchPanel  implements CardPanePanel,ConfigurationModule,ObjectChangeListener {

	private static final long serialVersionUID = -500393443877806498L;

	/**
	 * Returns a fixed key, whatever name was set on the component.
	 */
	@Override
	public String getName() {
		return "Configuration.file.archive";
	}

	private FileArchiveCategoryTinyPanel categoryPanel;
    /**
     * Created with this panel, so every search it performs uses this panel's createSearchFilter.
     */
    private SearchListener searcher=new SearchListener(this);

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	protected JComponent[] createBottomOptionsPanels() {
		return createBaseSearchOptionsPanels();
	}

	@Override
	protected SearchList createResultsList() {
		return new SearchList();
	}

    @Override
    protected JButton createLeftButton(){
        // The create button appears only if the user holds the add right for type 161; otherwise
        // no left button is made.
        if(VisibilityUtils.hasAddRight(getSearchBeanType())){
            JButton button = new JButton(ResourceManager.getString("create"));
            button.setIcon(ImageLoader.getMenuIcon("create.svg"));
            return button;
        }
        return null;
    }
    
	@Override
	protected JButton createRightButton() {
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
	protected ActionListener createRightAction() {
		return null;
	}

	@Override
	protected ActionListener createCenterAction() {
		return null;
	}

	@Override
	public int getSearchModeId() {
		return 0;
	}

	/**
	 * Set only by init; register and unregister read it, so calling them before init fails.
	 */
	private ServiceInterface services;

	public ServiceInterface getServices() {
		return services;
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
	public void refresh() {
	    searcher.performSearch();
	}

	@Override
	public SearchFilter createSearchFilter() {
        
		FileArchiveFilter result = new FileArchiveFilter();

		// A concrete category becomes a single-category filter; ANY is expanded into the list of
		// all concrete categories.
		if(categoryPanel.getCategoryId() != FileArchiveCategory.ANY.getId())
		  result.setFileCategory(FileArchiveCategory.byId(categoryPanel.getCategoryId()));
		else
		  result.setFileCategoryList(FileArchiveCategory.getAllConcrete());

		return new SearchFilter(result);
	}

	@Override
	public short getSearchBeanType() {
		return 161;
	}

	@Override
	public void register() {
	    // The selector may not exist yet, so the listener is attached only if it has been created.
	    if(categoryPanel!=null)
	      categoryPanel.addActionListener(searcher);
		services.register(this);
	}

	@Override
	public void unregister() {
	    if(categoryPanel!=null)
	      categoryPanel.removeActionListener(searcher);
		services.unregister(this);
	}

	@Override
	public void objectChanged(ObjectChangeEvent ev) {
		// Changes to other bean types are ignored; a matching change runs the search again.
		if(ev.getBeanType() == getSearchBeanType())
			this.refresh();
		
	}

    protected JComponent[] createBaseSearchOptionsPanels() {
        // Stored in a field because createSearchFilter and register read the selected category
        // from it.
        categoryPanel = new FileArchiveCategoryTinyPanel();

        return new JComponent[] { categoryPanel };
    }
	

}
