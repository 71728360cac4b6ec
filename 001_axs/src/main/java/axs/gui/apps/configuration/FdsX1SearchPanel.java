/*
 * Builds a search form whose base option panels feed createBaseSearchFilter: a name/description
 * text selector, a disabled-object policy, and site, net-device and synoptic lists. That method
 * turns them into a DeviceFilter whose subclass depends on the bean type. The advanced side is a
 * single FiltersTinyPanel, and createSpecificAdvancedFilter returns its criteria. The
 * create...OptionsPanels methods store every panel in a field, so the filter methods only see
 * panels built before they run, and null checks skip the rest. register and unregister pass the
 * listening panels to the shared ServiceManager.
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
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.SynopticDeviceListTinyPanel;
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.FdX1Filter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IsoPointFilter;
import axs.wsm.data.query.LockOnlineFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Site;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.Xpoint;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.dto.CriteriaResultsDTO;

import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public  class FdsX1SearchPanel extends PhysicalConfigurationAdvancedSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	/**
	 * Collects the base option panels in creation order so they can be returned as an array; being
	 * a field, it keeps its contents between calls.
	 */
	List list = new ArrayList();
	
	
	private SiteListTinyPanel sitePanel;
	private NetDeviceListTinyPanel netDevicePanel;
	private SynopticDeviceListTinyPanel synopticDevicePanel;
	private DeviceTinyPanel optionDevicePanel;
	private ReportTinyPanel reportPanel;

	protected JCheckBox check;
	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
	private UserTinyPanel userPanel;
	private GateTinyPanel gateCombo;
	  private TransactionTinyPanel transactionPanel;
	  private CompanyExtTinyPanel companyPanel;
	 private FiltersTinyPanel filtersPanel;

	// Constructors/////////////////////////////////////////////////////////////

	public FdsX1SearchPanel(short beanType) {
		// Stored in the inherited field, where createBaseSearchFilter reads it to pick the filter
		// class and to set the filter's type id.
		this.beanType = beanType;
		setName("SearchPanel.fdX1");
		hideSearchTypeCombo();
		
	}
	
	/**
	 * refresh rights view
	 */
	public void refresh() {
		// Each panel is checked first because it only exists once it has been created.
		if (gateCombo != null)
			gateCombo.refresh();

		if (companyPanel != null)
			companyPanel.refresh();
	}

	/**
	 * register interface
	 */
	public void register() {
		ServiceManager.instance().register(gateCombo);
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(filtersPanel);
		ServiceManager.instance().register(reportPanel);
	}

	/**
	 * unregister interface
	 */
	public void unregister() {
		ServiceManager.instance().unregister(gateCombo);
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(filtersPanel);
	}

	// Accessors/////////////////////////////////////////////////////////////////

	public short getSearchBeanType() {
		return 137;
	};

	// Abstract Methods///////////////////////////////////////////////////////////


	public Criteria createSpecificAdvancedFilter() {

		// Null until createAdvancedSearchOptionsPanels has built filtersPanel; after that, returns
		// whatever criteria that panel currently holds.
		if(filtersPanel == null)
			return null;
		else 
			return filtersPanel.getCriteria();
	}

	/**
	 * Loads the saved transaction settings into a fresh object. Empty contents are logged as an
	 * error, but that empty object is still returned.
	 */
	private TransactionSettings getSettings() {
		TransactionSettings transactionSettings = new TransactionSettings();
		ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, transactionSettings);
		if (transactionSettings.getContents().isEmpty())
			GuiLogger.error(AnalyserApplication.class,"Could not load transaction settings; switching to default behavior");
		return transactionSettings;
	}

	public Criteria createBaseSearchCriteria() {

		// Query over XatlasControllableObject that returns only ids.
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		return criteria;
	}


	protected JComponent[] createBaseSearchOptionsPanels() {


        optionDevicePanel = new DeviceTinyPanel();
        // The panel's default action is this search panel's right action.
        optionDevicePanel.setDefaultActionListener(getRightAction());
        list.add(optionDevicePanel);
        // disabled obj
        try {
            optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
        }
        catch (RightException e) {
        }
        list.add(optionDeviceDisabledPanel);
        // site location
		if (isToaddFilterPanel((short) 13)) {
			try {
				sitePanel = new SiteListTinyPanel();
				list.add(sitePanel);
			} catch (RightException e) {
			}
		}
        
        // A RightException leaves the field null and the panel out of the list, so
        // createBaseSearchFilter skips that selection.
        try {
            netDevicePanel = new NetDeviceListTinyPanel();
            list.add(netDevicePanel);
        }
        catch (RightException e) {
        }
        try {
            synopticDevicePanel = new SynopticDeviceListTinyPanel();
            list.add(synopticDevicePanel);
        }
        catch (RightException e) {
        }


        return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	protected JComponent[] createAdvancedSearchOptionsPanels() {
		
		// Built for getSearchBeanType(), so an overriding subclass decides the type given here,
		// not the constructor's beanType.
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(),true);
		

		return new JComponent[] { filtersPanel };
	}
	
	

	protected DeviceFilter createBaseSearchFilter() {

		DeviceFilter filter = null;
		// For example, 165 gives LockOnlineFilter, 176 gives IsoPointFilter, and any other type,
		// such as 137, gives FdX1Filter; every case then gets beanType as its type id.
		if((beanType.shortValue() == 165))
			filter = new LockOnlineFilter();
		else if ((beanType.shortValue() == 176))
			filter = new IsoPointFilter();
		else 
			filter = new FdX1Filter();
		 filter.setTypeId(beanType);
		if (optionDevicePanel != null) {
			// The selected option becomes the text type; the typed text is copied only for option
			// 3 (as name) or option 4 (as description).
			filter.setFilterTextType((short) optionDevicePanel.getSelectedOption());
			if (optionDevicePanel.getSelectedOption() == 3)
				filter.setName(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption() == 4)
				filter.setDescription(optionDevicePanel.getText());
		}
		if (optionDeviceDisabledPanel != null) {
			filter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());
		}
        if (sitePanel != null) {
            // Each selected entry is cast to Descriptor and its id copied in selection order, so
            // selecting sites with ids 4 and 9 gives {4, 9}, and no selection gives an empty
            // array.
            Object[] elements = sitePanel.getSelectedValues();
            int[] idSites = new int[elements.length];
            for (int index = 0; index < elements.length; index++)
            	idSites[index] = ((Descriptor) elements[index]).getId();
            filter.setSiteId(idSites);
        }
        
        if (netDevicePanel != null) {
            Object[] elements = netDevicePanel.getSelectedValues();
            int[] netDeviceId = new int[elements.length];
            for (int index = 0; index < elements.length; index++)
            	netDeviceId[index] = ((Descriptor) elements[index]).getId();
            filter.setNetDeviceIds(netDeviceId);
        }
        if (synopticDevicePanel != null) {
            Object[] elements = synopticDevicePanel.getSelectedValues();
            int[] synopticDeviceId = new int[elements.length];
            for (int index = 0; index < elements.length; index++)
            	synopticDeviceId[index] = ((Descriptor) elements[index]).getId();
            filter.setSynopticId(synopticDeviceId);
        }

		manageDisusedFilter(filter);
		return filter;
	}

	/**
	 * Counts Site rows with a count projection on "id". Type 13 needs more than one site and type
	 * 53 needs at least one, so a single site gives false for 13 and true for 53, and no sites
	 * gives false for both.
	 */
	public static boolean isToaddFilterPanel(short type) {
		Criteria criteria = null;
		switch (type)
		{
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		case 53:
			criteria = Query.criteriaFor(Site.class);
			break;
		default:
			break;
		}

		int _count=1;
		ProjectionList list = Projections.projectionList();
		list.add(Projections.count("id"));
		criteria.setProjection(list);
		try {
			List ls = ServiceManager.instance().query(criteria);
			// check size
			if (ls.size() != 1)
				return false;
			// check data
			Iterator iter = ls.iterator();
			// A valid result is exactly one row, and the loop leaves the first column of that row
			// as the count.
			Integer count = 0;
			while (iter.hasNext()) {
				CriteriaResultsDTO table = (CriteriaResultsDTO) iter.next();
				count = (Integer) table.getColumns()[0];
			}
			// _count is 1, so type 13 tests count > 1 and type 53 tests count > 0.
			if(count>_count && type==13)
				return true;
			else
				if(count>_count-1 && type==53)
					return true;
			return false;

		} catch (RemoteException re) {
			// A remote failure counts as "do not add the panel".
			return false;
		}
	}

	protected Criteria createAdvancedSearchFilter() {
		// Returns Xpoint ids only, sorted by name ascending.
		Criteria criteria = Query.criteriaFor(Xpoint.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));
		return criteria;
	}

	public static JTextField createTextField() {
		// Keeps the default preferred width but fixes the height at 25; the tooltip comes from the
		// TinyPanel.useQuotes resource.
		JTextField textField = new JTextField();
		Dimension dimension = textField.getPreferredSize();
		textField.setPreferredSize(new Dimension(dimension.width, 25));
		textField.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return textField;
	}
	
	/**
	 * This panel supplies no results list, top panels, custom panels or custom filter; each of
	 * these hooks returns null.
	 */
	@Override
	protected SearchList createResultsList() {return null;};
	
	

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
		return null;
	}

	@Override
	protected Filter createCustomSearchFilter() {
		return null;
	}


}
