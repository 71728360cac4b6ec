/*
 * Provides the search panel for scheduled-activity configurations, which are configuration type 2
 * searched under bean type 80. The inherited search flow uses the filter, result list and create
 * button built here. A SearchListener bound to this panel reruns the search on refresh.
 * Object-change events for bean type 80 trigger that refresh, so the list follows edits made
 * elsewhere. init must run before register or unregister, because both call the services it
 * stores.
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

public class ScheduledActivitiesSearchPanel extends SearchConfigurationSpecificPanel implements CardPanePanel, ConfigurationModule, ObjectChangeListener  {
    private static final long serialVersionUID = -7379537817025000854L;

    //Services
    private ServiceInterface services;

    /**
     * Created with this panel as its target; refresh simply calls its performSearch.
     */
    private SearchListener searcher = new SearchListener(this);
    private ConfigurationTinyPanel cfgPanel;


    public ScheduledActivitiesSearchPanel(){
        super();
        // Only the left (create) button is offered; the center button is switched off here, and
        // createCenterButton also returns null.
        setShowCenterButton(false);
    }

    public String getName() {
        return "Configuration.beans.cfgScheduledActivities";
    }

    public CardPanePanel getCardPanePanel() {
        return this;
    }

    public JPanel getRightPanel() {
        return null;
    }

    /**
     * Stores the service interface that register, unregister and getServices read; calling
     * register before this would dereference a null field.
     */
    public void init(ServiceInterface services) {  
        this.services = services;
    }

    @Override
    public void destroy(){
        // cfgPanel may be unset, so the right action listener is detached only when the panel
        // exists, and always before the superclass teardown.
        if(cfgPanel != null){
            cfgPanel.removeDefaultActionListener(getRightAction());
        }
        super.destroy();
    }

    @Override
    public short getConfigType() {
        return 2;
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
        // The create button appears only when the user holds the add right for bean type 80; null
        // is returned otherwise.
        if(VisibilityUtils.hasAddRight(getSearchBeanType())) {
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
    public SearchFilter createSearchFilter(){
        // Net device id -1 and config type 2, the same type getConfigType reports.
        ConfigurationFilter cfg = new ConfigurationFilter();
        cfg.setNetDeviceId(-1);
        cfg.setConfigType((short) 2);

        return new SearchFilter(cfg);
    }

    @Override
    public short getSearchBeanType() {
        return 80;
    }

    public void refresh() {
        searcher.performSearch();
    }

    protected SearchList createResultsList(){
        return new SearchConfigurationList();
    }

    public void register() {
        services.register(this);
    }

    public void unregister() {
        services.unregister(this);
    }

    public ServiceInterface getServices() {
        return services;
    }

    public int getSearchModeId() {
        return 0;
    }

    public void objectChanged(ObjectChangeEvent object) {
        // Events for other bean types are ignored; a change to a bean of type 80 reruns the
        // search.
        if(object.getBeanType()==getSearchBeanType()){
            refresh();
        }
    }

}
