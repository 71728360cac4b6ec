/*
 * Builds the gate search panel. The base option step creates device text, enabled policy, site,
 * network device and synoptic list panels. createBaseSearchFilter later reads the device, enabled,
 * site and network device panels into a GatesFilter, checking each for null first. The advanced
 * step builds one FiltersTinyPanel, whose criteria become the specific advanced filter, and
 * createAdvancedSearchFilter queries Gate ids. register, unregister and refresh pass the gate,
 * company and filter panels to the shared ServiceManager.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.DeviceIncludeDisableTinyPanel;
import axs.gui.search.panel.tiny.DeviceTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.GateTinyPanel;
import axs.gui.search.panel.tiny.NetDeviceListTinyPanel;
import axs.gui.search.panel.tiny.ObjectPhisicalSearchTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.SynopticDeviceListTinyPanel;
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.GatesFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Gate;
import axs.xatlas.Site;
import axs.xatlas.Synoptic;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.dto.CriteriaResultsDTO;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Gate search panel
 *
 */
public class GatesSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {
    
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 556769080942748909L;
    /**
     * Collects the base option panels in the order they are created; createBaseSearchOptionsPanels
     * returns them as an array in that same order.
     */
    List list = new ArrayList();
    /**
     * Object panel
     */
    private ObjectPhisicalSearchTinyPanel objectPanel;
    private SiteListTinyPanel sitePanel;
    protected JCheckBox check;
    private DeviceTinyPanel optionDevicePanel;
    private NetDeviceListTinyPanel netDevicePanel;
    private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
    private SynopticDeviceListTinyPanel synopticDevicePanel;
    private UserTinyPanel userPanel;
    private GateTinyPanel gateCombo;
    private TransactionTinyPanel transactionPanel;
    private CompanyExtTinyPanel companyPanel;
    private FiltersTinyPanel filtersPanel;
    
    /**
     * Creates a new instance of GatesSearchPanel
     * @param type the bean type
     */
    public GatesSearchPanel(short type) {
        super();
        // The given type is kept in beanType and is later written by createBaseSearchFilter as the
        // filter's type id.
        beanType = type;
        setName("SearchPanel.gate");
        hideSearchTypeCombo();
    } 

    @Override
    public void refresh() {
        // Only the gate and company panels are refreshed, and each may be null, so both are
        // checked.
        if (gateCombo != null) {
            gateCombo.refresh();
        }
        if (companyPanel != null) {
            companyPanel.refresh();
        }
    }
    
    @Override
    public void register() {
        // Registers the gate, company and filter panels with the shared ServiceManager; unregister
        // removes the same three.
        ServiceManager.instance().register(gateCombo);
        ServiceManager.instance().register(companyPanel);
        ServiceManager.instance().register(filtersPanel);
    }
    
    @Override
    public void unregister() {
        ServiceManager.instance().unregister(gateCombo);
        ServiceManager.instance().unregister(companyPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    @Override
    public short getSearchBeanType() {
        // Returns the fixed type 1, which is also the type given to the FiltersTinyPanel, whatever
        // beanType the constructor received.
        return 1;
    }

    @Override
    public Criteria createSpecificAdvancedFilter() {
        // filtersPanel exists only after createAdvancedSearchOptionsPanels has run; before that no
        // specific advanced filter is available and null is returned.
        if (filtersPanel == null) {
            return null;
        }
        return filtersPanel.getCriteria();
    }
    
    /**
     * Loads the settings stored under the transaction settings name into a fresh object. When
     * nothing is loaded the error is logged, and the empty settings are still returned.
     */
    private TransactionSettings getSettings() {
        TransactionSettings settings = new TransactionSettings();
        ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
        if (settings.getContents().isEmpty()) {
            GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
        }
        return settings;
    }
    
    @Override
    public Criteria createBaseSearchCriteria() {
        // The base criteria project only the ids of controllable objects.
        Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
        criteria.setProjection(Projections.id());
        if (objectPanel != null) {
            
        }
        return criteria;
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        optionDevicePanel = new DeviceTinyPanel();
        // Ties the device panel's default action to this panel's right action listener.
        optionDevicePanel.setDefaultActionListener(getRightAction());
	list.add(optionDevicePanel);
        
        // A RightException from a panel constructor leaves that field null, so
        // createBaseSearchFilter skips that option.
        try {
            optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
        } catch (RightException e) {}
	list.add(optionDeviceDisabledPanel);
        
	// The site list is offered only when isToaddFilterPanel reports more than one site for type
	// 13.
	if (isToaddFilterPanel((short) 13)) {
            try {
                sitePanel = new SiteListTinyPanel();
                list.add(sitePanel);
            } catch (RightException e) {}
        }
        
        try {
            netDevicePanel = new NetDeviceListTinyPanel();
            list.add(netDevicePanel);
        } catch (RightException e) {}
        
        try {
            synopticDevicePanel = new SynopticDeviceListTinyPanel();
            list.add(synopticDevicePanel);
        } catch (RightException e) {}
        
        return (JComponent[])list.toArray(new JComponent[list.size()]);
    }     
    
    /**
     * Checks whether the filter panel for the given bean type should be added,
     * based on how many objects of that type exist (sites: more than one,
     * synoptics: at least one).
     * @param beanType the bean type (13 for sites, 53 for synoptics)
     * @return true if the filter panel should be added
     */
    public static boolean isToaddFilterPanel(short beanType) {
        // The type selects the query target: 13 counts Site objects and 53 counts Synoptic
        // objects.
        Criteria criteria = null;
        switch (beanType) {
            case 13:
                criteria = Query.criteriaFor(Site.class);
                break;                    
            case 53:
                criteria = Query.criteriaFor(Synoptic.class);
                break; 
        }
        // Projects only count(id), so a successful query yields one row whose first column holds
        // the count; any other number of rows gives false.
        ProjectionList list = Projections.projectionList();
        list.add(Projections.count("id"));
        criteria.setProjection(list);
        try 
        {
            
            List results = ServiceManager.instance().query(criteria);
            if(results.size()!=1){
                return false;
            }
            // With exactly one row, the loop reads that row's first column as an Integer count.
            Iterator it = results.iterator();
            Integer num = 0;
            while (it.hasNext()) 
            {
                CriteriaResultsDTO ret = (CriteriaResultsDTO) it.next();
                Object[] value = ret.getColumns();
                num = (Integer)value[0];
            }
            // Sites need a count above one and synoptics a count above zero. For example, 1 site
            // gives false, 2 sites give true, and 1 synoptic gives true.
            if(num>1 && beanType == 13){
                return true;
            }else if(num >0 && beanType == 53){
                return true;
            }else{
                return false;
            }
        } catch (RemoteException ex) {
        }
        // Reached when the query throws a RemoteException, which also yields false.
        return false;
    }
     
    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Built with the fixed search type 1 and the flag true; it supplies the criteria that
        // createSpecificAdvancedFilter returns.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
	return new JComponent[]{filtersPanel};
    }

    /**
     * Factory for the filter that createBaseSearchFilter fills in; a subclass can override it to
     * return another DeviceFilter.
     */
    protected DeviceFilter getFilter() {
        return new GatesFilter();
    } 
    
    @Override
    protected Filter createBaseSearchFilter() {
        DeviceFilter filter = getFilter();
        if (optionDevicePanel != null) {
            // The selected option is stored as the text type. Option 3 puts the text into the
            // name, option 4 into the description, and any other option sets neither.
            filter.setFilterTextType((short) optionDevicePanel.getSelectedOption());
            if (optionDevicePanel.getSelectedOption() == 3) {
                filter.setName(optionDevicePanel.getText());
            } else if (optionDevicePanel.getSelectedOption() == 4) {
                filter.setDescription(optionDevicePanel.getText());
            }
        }
        if (optionDeviceDisabledPanel != null) {
            filter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());
        }
        if (sitePanel != null) {
            // Selected entries are Descriptors whose ids are copied in selection order, so an
            // empty selection gives an empty id array.
            Object[] selectedValues = sitePanel.getSelectedValues();
            int[] siteIds = new int[selectedValues.length];
            for (int i = 0; i < selectedValues.length; i++) {
                siteIds[i] = ((Descriptor) selectedValues[i]).getId();
            }
            filter.setSiteId(siteIds);
        }
        if (netDevicePanel != null) {
            Object[] selectedValues = netDevicePanel.getSelectedValues();
            int[] netDeviceIds = new int[selectedValues.length];
            for (int i = 0; i < selectedValues.length; i++) {
                netDeviceIds[i] = ((Descriptor) selectedValues[i]).getId();
            }
            filter.setNetDeviceIds(netDeviceIds);
        }
        
        // A null beanType falls back to type 1 before it is written to the filter.
        if (beanType == null) {
            beanType = (short) 1;
        }
        filter.setTypeId(beanType);
        manageDisusedFilter(filter);
        return filter;
    }
    
    @Override
    protected Criteria createAdvancedSearchFilter() {
        // Selects Gate ids sorted by name in ascending order.
        Criteria criteria = Query.criteriaFor(Gate.class);
        criteria.setProjection(Projections.id());
        criteria.getOrders().add(Query.asc("name"));
        if (objectPanel != null) {
            criteria.add(Restrictions.in("type.id", list));
        }
        
        return criteria;
    }

    @Override
    protected SearchList createResultsList() {
        return null;
    }
    
    /**
     * Keeps the field's default preferred width, fixes its preferred height at 25 pixels, and sets
     * a tooltip read from the resource key TinyPanel.useQuotes.
     */
    public static JTextField createTextField() {
        JTextField field = new JTextField();
        field.setPreferredSize(new Dimension(field.getPreferredSize().width, 25));
        field.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
        return field;
    }

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }

    @Override
    protected JComponent[] createTopOptionsPanels() {
        return null;
    }
}
