/*
 * Abstract Swing search panel that lets the user pick a search mode in a combo box and shows only
 * the option panels for that mode. Subclasses supply three groups of option panels (base,
 * advanced, custom) and a filter builder for each mode. createBottomOptionsPanels collects the
 * groups into fields behind the combo and sets which group starts visible; showOptionsPanels later
 * switches visibility by mode id. createSearchFilter and getSearchModeId both read the id of the
 * combo's selected IdItem, so the combo must always hold a selection.
 */
package axs.gui.search.panel;

import axs.gui.managers.ResourceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.data.query.Filter;
import axs.xatlas.criterion.Criteria;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public abstract class AdvancedSearchPanel extends SearchPanel {

    private static final long serialVersionUID = 3485015126632877652L;

    /**
     * Mode ids are matched against IdItem.getId(), not against combo positions, so extended mode
     * items must use these ids to reach a filter builder.
     */
    public static final int SEARCH_TYPE_BASE = 0;
    public static final int SEARCH_TYPE_ADVANCED = 1;
    public static final int SEARCH_TYPE_CUSTOM = 2;

    protected JComboBox searchTypeCombo;

    /** Base / advanced / custom search options panels */
    private JComponent[] baseOptionsPanels;
    private JComponent[] advancedOptionsPanels;
    private JComponent[] customOptionsPanels;

    private ActionListener toggleOptionsPanelsListener;

    /**
     * Extended modes go in ahead of base and advanced, so index 0 is the first extended mode when
     * any are given. If advanced search is disabled, extended modes are dropped and only base is
     * offered. isAdvancedSearchEnabled runs before subclass constructors, so an override must not
     * depend on subclass fields.
     */
    public AdvancedSearchPanel(List<IdItem> extendedModes) {
        List<IdItem> searchItems = new ArrayList<IdItem>();
        
        if(isAdvancedSearchEnabled() && extendedModes != null) {
            for(IdItem item : extendedModes) {
                searchItems.add(item);
            }
            searchItems.add(new IdItem(SEARCH_TYPE_BASE, ResourceManager.getString("TinyPanel.baseSearch"))); //$NON-NLS-1$           
            searchItems.add(new IdItem(SEARCH_TYPE_ADVANCED, ResourceManager.getString("TinyPanel.advancedSearch"))); //$NON-NLS-1$
        } else {
            searchItems.add(new IdItem(SEARCH_TYPE_BASE, ResourceManager.getString("TinyPanel.baseSearch"))); //$NON-NLS-1$            
        }
        
        toggleOptionsPanelsListener = new SearchTypeComboListener(this);
        searchTypeCombo = TinyPanelFactory.createCombo();
        searchTypeCombo.setModel(new DefaultComboBoxModel<>(searchItems.toArray()));
        searchTypeCombo.setRenderer(new IdItemComboRenderer());
        searchTypeCombo.addActionListener(toggleOptionsPanelsListener);	
        searchTypeCombo.setSelectedIndex(0);
    }

    /**
     * No explicit selection is made here; a DefaultComboBoxModel built from a non-empty array
     * already selects its first element, which is base.
     */
    public AdvancedSearchPanel() {
        IdItem[] items;        
        if (isAdvancedSearchEnabled()) {
            items = new IdItem[2];
            items[0] = new IdItem(SEARCH_TYPE_BASE, ResourceManager.getString("TinyPanel.baseSearch"));             //$NON-NLS-1$
            items[1] = new IdItem(SEARCH_TYPE_ADVANCED, ResourceManager.getString("TinyPanel.advancedSearch")); //$NON-NLS-1$
        } else {
            items = new IdItem[1];
            items[0] = new IdItem(SEARCH_TYPE_BASE, ResourceManager.getString("TinyPanel.baseSearch"));             //$NON-NLS-1$
        }
        
        toggleOptionsPanelsListener = new SearchTypeComboListener(this);
        searchTypeCombo = TinyPanelFactory.createCombo();
        searchTypeCombo.setModel(new DefaultComboBoxModel<>(items));
        searchTypeCombo.setRenderer(new IdItemComboRenderer());
        searchTypeCombo.addActionListener(toggleOptionsPanelsListener);
    }
    
    /**
     * Default is true; a subclass returns false to offer base search only.
     */
    public boolean isAdvancedSearchEnabled() {
        return true;
    }

    @Override
    protected final JComponent[] createBottomOptionsPanels() {
        List<JComponent> allPanels = new ArrayList<JComponent>();
        
        // Base search options
        List<JComponent> baseList = new ArrayList<JComponent>();
        JComponent[] baseSearchPanel = createBaseSearchOptionsPanels();
        // A null group counts as empty, so the three group fields are never null after this method
        // runs.
        if(baseSearchPanel != null) {
            for(int i = 0; i < baseSearchPanel.length; i++) {
                baseList.add(baseSearchPanel[i]);
            }
        }
        baseOptionsPanels = baseList.toArray(new JComponent[baseList.size()]);
        
        // Advanced search options
        List<JComponent> advancedList = new ArrayList<JComponent>();
        JComponent[] advancedSearchPanels = createAdvancedSearchOptionsPanels();
        if(advancedSearchPanels != null) {
            for(int i = 0; i < advancedSearchPanels.length; i++) {
                advancedList.add(advancedSearchPanels[i]);
                advancedSearchPanels[i].setVisible(false);
            }
        }
        advancedOptionsPanels = advancedList.toArray(new JComponent[advancedList.size()]);

        // Custom search options
        List<JComponent> customList = new ArrayList<JComponent>();
        JComponent[] customSearchPanels = createCustomSearchOptionsPanels();
        if(customSearchPanels != null) {
            for(int i = 0; i < customSearchPanels.length; i++) {
                customList.add(customSearchPanels[i]);
            }
        }
        customOptionsPanels = customList.toArray(new JComponent[customList.size()]);
        
        // The combo may have been replaced with null through setSearchTypeCombo, so it is added
        // only when present.
        if(searchTypeCombo != null) {
            allPanels.add(searchTypeCombo);
        }
        allPanels.addAll(baseList);
        allPanels.addAll(advancedList);
        allPanels.addAll(customList);
        
        // Only one should be visible at a time
        if(customOptionsPanels.length > 0) { 
        	setVisible(customOptionsPanels, true);
        	setVisible(baseOptionsPanels,    false);
        } else {
        	setVisible(baseOptionsPanels,   true);
        	setVisible(customOptionsPanels, false);
        }
        setVisible(advancedOptionsPanels, false);
        
        return allPanels.toArray(new JComponent[allPanels.size()]);
    }

    @Override
    public SearchFilter createSearchFilter() {
        // Needs a selected IdItem; no selection gives a NullPointerException on getId().
        IdItem searchItem = (IdItem)searchTypeCombo.getSelectedItem();
        
        int selectedIndex = searchItem.getId();
        // A null result from a builder means no filter, and so does a mode id other than 0, 1 or
        // 2.
        if(selectedIndex == SEARCH_TYPE_BASE) {
            Filter filter = createBaseSearchFilter();
            
            return filter == null ? null : new SearchFilter(filter);
        } else if(selectedIndex == SEARCH_TYPE_ADVANCED) {
            Criteria criteria = createAdvancedSearchFilter();

            return criteria == null ? null : new SearchFilter(criteria);
        } else if(selectedIndex == SEARCH_TYPE_CUSTOM) {
            Filter filter = createCustomSearchFilter();
            
            return filter == null ? null : new SearchFilter(filter);
        }
        
        return null;
    }
    
    @Override
    public void destroy() {
        // Detaches the listener from the current combo before the superclass cleanup.
        searchTypeCombo.removeActionListener(toggleOptionsPanelsListener);
        
        super.destroy();
    }

    /**
     * @return <code>Criteria</code> used for the advanced search mode
     */
    protected abstract Criteria createAdvancedSearchFilter();

    /**
     * @return <code>Filter</code> used for the base search mode
     */
    protected abstract Filter createBaseSearchFilter();

    /**
     * @return base search options panels
     */
    protected abstract JComponent[] createBaseSearchOptionsPanels();

    /**
     * @return advanced search options panels
     */
    protected abstract JComponent[] createAdvancedSearchOptionsPanels();

    /**
     * @return custom search options panels
     */
    protected abstract JComponent[] createCustomSearchOptionsPanels();

    /**
     * @return <code>Filter</code> used for the custom search
     */
    protected abstract Filter createCustomSearchFilter();
    
    @Override
    public int getSearchModeId() {
    	// Same rule as createSearchFilter: the combo must have a selected IdItem.
    	IdItem item = (IdItem)searchTypeCombo.getSelectedItem();
    	
    	return item.getId();
    }
    
    /**
     * Hides search type combo.
     */
    public void hideSearchTypeCombo() {
    	searchTypeCombo.setVisible(false);
    }

    /**
     * @return the searchTypeCombo
     */
    public JComboBox getSearchTypeCombo() {
        return searchTypeCombo;
    }

    /**
     * @param searchTypeCombo the searchTypeCombo to set
     */
    public void setSearchTypeCombo(JComboBox searchTypeCombo) {
        // Swaps only the field; the old combo keeps its listener and model, and later mode reads
        // use the new combo.
        this.searchTypeCombo = searchTypeCombo;
    }
    
    /**
     * Shows exactly one group. Any id other than base or advanced counts as custom, so an extended
     * mode such as id 5 shows the custom panels. revalidate and repaint are needed because hiding
     * and showing components changes the layout.
     */
    void showOptionsPanels(int searchType) {
        setVisible(baseOptionsPanels, searchType == SEARCH_TYPE_BASE);
        setVisible(advancedOptionsPanels, searchType == SEARCH_TYPE_ADVANCED);
        setVisible(customOptionsPanels, searchType != SEARCH_TYPE_BASE && searchType != SEARCH_TYPE_ADVANCED);
        revalidate();
        repaint();
    }

    private void setVisible(JComponent[] panels, boolean visible) {
    	// The group fields stay null until createBottomOptionsPanels runs, so a call before then
    	// does nothing.
    	if(panels == null) return;
    	for(int i = 0; i < panels.length; i++) {
    		panels[i].setVisible(visible);
    	}
    }
}
