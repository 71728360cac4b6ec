/*
 * Configuration module that searches import/export stream configurations of bean type 80 and acts
 * as its own card pane panel, with no right panel. init stores the ServiceInterface that register,
 * unregister and getServices read, so init must run before them. refresh runs the SearchListener
 * created in the constructor, and objectChanged calls refresh for change events of type 80.
 * Results appear in a SearchConfigurationList, and the only button is an optional create button on
 * the left.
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
 * Import/Export Stream search panel
 *
 */
public class ImportExportStreamSearchPanel extends SearchConfigurationSpecificPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener {
    
    private static final long serialVersionUID = 4363214437329392261L;
    private ServiceInterface services;
    private SearchListener searcher;
    private ConfigurationTinyPanel cfgPanel;
    
    /**
     * Creates a new instance of ImportExportStreamSearchPanel
     */
    public ImportExportStreamSearchPanel() {
        super();
        // The search listener is bound to this panel and is what refresh runs.
        searcher = new SearchListener(this);
        // Together with the null center button and center action, this leaves no center control.
        setShowCenterButton(false);
    }
    
    @Override
    public String getName() {
        // Returns a fixed resource key instead of the Swing component name, so a call to setName
        // does not change what this returns.
        return "Configuration.beans.cfgStreamImportExport";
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
        // register, unregister and getServices all read this field.
        this.services = services;
    }
    
    @Override
    public void destroy() {
        // Removes the right action listener from the configuration panel, if one exists, before
        // the superclass teardown.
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
    protected javax.swing.JComponent[] createTopOptionsPanels() {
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
        // The left button's action is a SearchPanelVisibleAddListener for this panel, with its
        // flag set to true.
        return new SearchPanelVisibleAddListener(this, true);
    }
    
    @Override
    protected JButton createLeftButton() {
        // The create button is built only when add rights exist for type 80. Otherwise null is
        // returned and there is no left button.
        if (VisibilityUtils.hasAddRight(getSearchBeanType())) {
            JButton jbLeft = new JButton(ResourceManager.getString("create"));
            jbLeft.setIcon(ImageLoader.getMenuIcon("create.svg"));
            return jbLeft;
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
        // The filter values are fixed: net device id -1 and configuration type 1, the same value
        // getConfigType returns.
        ConfigurationFilter filter = new ConfigurationFilter();
        filter.setNetDeviceId(-1);
        filter.setConfigType((short) 1);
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
        // Removes this panel from the same services it was registered with.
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
        // Only changes to objects of this panel's own bean type start a new search; events for
        // other types are ignored.
        if (event.getBeanType() == getSearchBeanType()) {
            refresh();
        }
    }
    
    @Override
    public short getConfigType() {
        return 1;
    }
}
