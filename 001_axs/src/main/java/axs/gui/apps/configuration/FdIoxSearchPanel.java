/*
 * Search panel for FdIox devices. It builds tiny option panels and turns their selections into a
 * device filter or query criteria. createBaseSearchOptionsPanels must run before
 * createBaseSearchFilter, because the filter reads the panels it creates and skips any that are
 * null, for example after a RightException. The site panel appears only when the database holds
 * more than one site; isToaddFilterPanel decides this with a count query. The shared list field is
 * never cleared, so each call to the base builder appends more panels. register and unregister
 * hand the same three panels to the service manager and take them back.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.DeviceIncludeDisableTinyPanel;
import axs.gui.search.panel.tiny.DeviceWithFwVersionTinyPanel;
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
import axs.wsm.data.query.FdIoxDevicesFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.FdIox;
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
 * Search Panel for FdIox objects.
 */
public class FdIoxSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {
	
    private static final long serialVersionUID = 556769080942748909L;

    //gui

    List list = new ArrayList();
    private ObjectPhisicalSearchTinyPanel objectPanel;
    private SiteListTinyPanel sitePanel;

    protected JCheckBox check;

    /**
     * Holds the text-match option and its text. In createBaseSearchFilter, the selected option
     * decides which filter field receives the text.
     */
    private DeviceWithFwVersionTinyPanel optionDevicePanel  ;
    private NetDeviceListTinyPanel netDevicePanel; 
    /**
     * Stays null when its constructor throws RightException. createBaseSearchFilter then leaves
     * the enabled policy unset.
     */
    private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
    private SynopticDeviceListTinyPanel synopticDevicePanel;
        
    private UserTinyPanel userPanel;
    private GateTinyPanel gateCombo;  
    private TransactionTinyPanel transactionPanel;
    private CompanyExtTinyPanel companyPanel;
    private FiltersTinyPanel filtersPanel;

    /** Creates new form SearchPanel */
    public FdIoxSearchPanel() {
        setName("FD_IOX");
    }

    /**
     * Stores the type later written into the filter by setTypeId and hides the search type combo.
     * The no-argument constructor leaves beanType as inherited.
     */
    public FdIoxSearchPanel(short beanType) {
       this.beanType = beanType; 
       setName("FD_IOX");
       hideSearchTypeCombo(); 
    }
 
    @Override
	public void refresh() {
        if (gateCombo != null){
               gateCombo.refresh();
        }

        if (companyPanel != null){
            companyPanel.refresh();
        }
	}

	@Override
    public void register(){
	    ServiceManager.instance().register(gateCombo);
	    ServiceManager.instance().register(companyPanel);
	    ServiceManager.instance().register(filtersPanel);
	}
	
	@Override
    public void unregister(){
        ServiceManager.instance().unregister(gateCombo);
        ServiceManager.instance().unregister(companyPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    @Override
    public short getSearchBeanType() {
        // Fixed at 144 even when a different beanType was passed to the constructor.
        return 144;
    }

    @Override
    public Criteria createSpecificAdvancedFilter() {
        // Null until createAdvancedSearchOptionsPanels has built the filters panel.
        if (filtersPanel == null) {
            return null;
        } 
        return filtersPanel.getCriteria();
    }

    private TransactionSettings getSettings() {
        TransactionSettings settings = new TransactionSettings();
        // Fills the fresh settings object by name. If nothing loads, the error is logged and the
        // empty settings are still returned.
        ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
        if (settings.getContents().isEmpty()) {
            GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
        }
        return settings;
    }

    @Override
	public Criteria createBaseSearchCriteria() {
        // Projects only the ids of XatlasControllableObject rows, with no restriction added.
        Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
        criteria.setProjection(Projections.id());
        if (objectPanel != null) {
            
        }   
        return criteria;
    }


    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        // Panels are collected in display order: text and version options, enabled policy, sites
        // (only when more than one exists), net devices, synoptics.
        optionDevicePanel = new DeviceWithFwVersionTinyPanel();
        optionDevicePanel.setDefaultActionListener(getRightAction());
        list.add(optionDevicePanel);
        
        try {
            optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
        } catch (RightException e) {
        }
        list.add(optionDeviceDisabledPanel);
        
        // Example: with exactly one site the count is 1, which fails the greater-than-one test, so
        // no site panel is built.
        if (isToaddFilterPanel((short) 13)) {
        try {
            sitePanel = new SiteListTinyPanel();
            list.add(sitePanel);
        } catch (RightException e) { }
        }
        
        try {
            netDevicePanel = new NetDeviceListTinyPanel();
            list.add(netDevicePanel);
        } catch (RightException e) { }

        try {
            synopticDevicePanel = new SynopticDeviceListTinyPanel();
            list.add(synopticDevicePanel);
        } catch (RightException e) { }

        return (JComponent[]) list.toArray(new JComponent[list.size()]);
    }

	/**
	 * return if panel list is to add at search panel 
	 * @param type descriptor type to check (13 for sites, 53 for synoptics)
	 * */
	public static boolean isToaddFilterPanel(short type){
		Criteria criteria = null;
		switch (type) {
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		case 53:
			criteria = Query.criteriaFor(Synoptic.class);
			break;			
		default:
			break;
		}
		// A single count projection makes the query return one row whose first column holds the
		// number of matching objects.
		ProjectionList proj = Projections.projectionList();
		proj.add(Projections.count("id"));
		criteria.setProjection(proj);
		try {
			List query = ServiceManager.instance().query(criteria);
			// Any row count other than exactly one is treated as "do not add the panel".
			if (query.size() != 1 )
				return false;
			
			Iterator iterator = query.iterator();
			Integer numberOfElemen = new Integer(0);
			while (iterator.hasNext()) {
				CriteriaResultsDTO res = (CriteriaResultsDTO) iterator.next();
				numberOfElemen = (Integer) res.getColumns()[0];
			}
			// Sites need at least two entries and synoptics at least one. A count of 1 therefore
			// returns false for type 13 but true for type 53.
			if (numberOfElemen.intValue() > 1 && type == 13 )
				return true;
			else if (numberOfElemen.intValue() > 0  && type == 53)
					return true;
			else 
				return false;
			
		} catch (RemoteException e) {
			// A remote failure hides the panel instead of propagating the error.
			return false;
		}	
	}

    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Built with the fixed type 144 rather than beanType. It is kept in a field so register,
        // unregister and createSpecificAdvancedFilter can reach it.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
        return new JComponent[]{ filtersPanel};
    }

    @Override
    protected FdIoxDevicesFilter createBaseSearchFilter() {
        FdIoxDevicesFilter devFilter = new FdIoxDevicesFilter();
        if (optionDevicePanel != null) {
            // The option code is stored as the text type. Codes 3, 4 and 5 also route the text
            // into the name, description or FsVersion field; other codes carry no text.
            devFilter.setFilterTextType((short)optionDevicePanel.getSelectedOption());
            if (optionDevicePanel.getSelectedOption() == 3){
                devFilter.setName(optionDevicePanel.getText());
            } else if (optionDevicePanel.getSelectedOption() == 4){
                devFilter.setDescription(optionDevicePanel.getText());
            } else if (optionDevicePanel.getSelectedOption() == 5){
            	devFilter.setFsVersion(optionDevicePanel.getText());
            }
        } 
       
        if ( optionDeviceDisabledPanel != null)
            devFilter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());
        
        devFilter.setTypeId(beanType);
 
        // Each selected entry is cast to Descriptor and only its id is kept, so an empty selection
        // gives an empty id array.
        if (netDevicePanel != null) {
            Object[] selectedNetDevice = netDevicePanel.getSelectedValues();
            int[] netdiviceId = new int[selectedNetDevice.length];
            for (int i = 0; i < selectedNetDevice.length; i++) {
                netdiviceId[i] = ((Descriptor) selectedNetDevice[i]).getId();
            }
            devFilter.setNetDeviceIds(netdiviceId);
        } 
        
        if (sitePanel != null) {
            Object[] selectedSites = sitePanel.getSelectedValues();
            int[] siteId = new int[selectedSites.length];
            for (int i = 0; i < selectedSites.length; i++) {
                siteId[i] = ((Descriptor) selectedSites[i]).getId();
            }
            devFilter.setSiteId(siteId);
        }
        
        if (synopticDevicePanel != null) {
            Object[] selectedSites = synopticDevicePanel.getSelectedValues();
            int[] synopticId = new int[selectedSites.length];
            for (int i = 0; i < selectedSites.length; i++) {
                synopticId[i] = ((Descriptor) selectedSites[i]).getId();
            }
            devFilter.setSynopticId(synopticId);
        }
        
       // Runs after every field is set, so the inherited manageDisusedFilter receives the fully
       // populated filter.
       manageDisusedFilter(devFilter);
       return devFilter;
    }
    
	@Override
    protected Criteria createAdvancedSearchFilter() {
        // Selects FdIox ids ordered by name, ascending.
        Criteria criteria = Query.criteriaFor(FdIox.class);
        criteria.setProjection(Projections.id());
        criteria.getOrders().add(Query.asc("name"));
        
        if (objectPanel != null) {
            criteria.add(Restrictions.in("type.id", list));                    
        }    
        return criteria;
    }


	@Override
    protected JComponent[] createTopOptionsPanels() {
        return null;
    }
    
    /**
     * Gives the field its preferred width with the height fixed at 25 pixels, and a localized
     * tooltip from the TinyPanel.useQuotes resource.
     */
    public static JTextField createTextField() {
        JTextField field = new JTextField();
        field.setPreferredSize(new Dimension(field.getPreferredSize().width, 25));
        String tooltip = ResourceManager.getString("TinyPanel.useQuotes");
        field.setToolTipText(tooltip);
        return field;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }

    @Override
    protected SearchList createResultsList() {
        return null;
    }

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }
}
