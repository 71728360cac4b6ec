/*
 * Builds the physical-configuration search panel for xpoint objects. It combines base option
 * panels (text match, disabled-device policy, site, net device and synoptic device lists) with an
 * advanced FiltersTinyPanel. The create...Panels callbacks build these option panels, so each
 * field is null until its callback runs, and readers check for null. createBaseSearchFilter copies
 * whatever option panels exist into an XPointFilter, and createResults sends that filter to the
 * ServiceManager to fetch matching descriptors. The same results seed the operation-group,
 * operation-group-events and command-group wizards, which are reached from the center button.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchListener;
import axs.gui.group.wizard.OperationGroupEventsWizard;
import axs.gui.group.wizard.OperationGroupWizard;
import axs.gui.group.wizard.group.command.CommandGroupWizard;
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
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.wizard.Wizard;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.XPointFilter;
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
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

/**
 * Specialized search panel for {@link axs.xatlas.Xpoint} objects.
 */
public class XPointsSearchPanel extends PhysicalConfigurationAdvancedSearchPanel  {
    
	private static final long serialVersionUID = 556769080942748909L;

	/**
	 * Collects the base option panels in display order; createBaseSearchOptionsPanels appends to
	 * it and then copies it into the returned array.
	 */
	List list=new ArrayList();
	
	private SiteListTinyPanel sitePanel;
	protected JCheckBox check;
		
	private NetDeviceListTinyPanel netDevicePanel;
	private SynopticDeviceListTinyPanel synopticDevicePanel;
	

	private JTextField textField;

	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;

	/**
	 * Created in createCenterAction as a side effect, so it stays null until that callback has
	 * run; access$600 exposes it.
	 */
	private ActionListener menuItemsListener;

	/**
	 * This item and the two below are read and assigned only through the static accessors at the
	 * end of the class.
	 */
	private JMenuItem operationGroupItem;

	private JMenuItem operationGroupEventsItem;

	private JMenuItem commandGroupItem;

	private DeviceTinyPanel optionDevicePanel;

	private ReportTinyPanel reportPanel;

	private UserTinyPanel userPanel;

	private GateTinyPanel gateCombo;


	private TransactionTinyPanel transactionPanel;

	private CompanyExtTinyPanel companyPanel;

	private FiltersTinyPanel filtersPanel;


	/**
	 * The given type becomes beanType, which goes into the filter's type id and is passed to each
	 * wizard; getSearchBeanType still returns 72 whatever was passed here.
	 */
	public XPointsSearchPanel(short type ) {
		super();
		beanType=type;
		setName("SearchPanel.xPoint");
		hideSearchTypeCombo();

	}

	@Override
	public void refresh() {
		// Each panel is refreshed only if it has been created.
		if (gateCombo!=null)
			gateCombo.refresh();
		if (companyPanel!=null)
			companyPanel.refresh();
		
	}

	@Override
	public void register() {
		ServiceManager.instance().register(gateCombo);
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(filtersPanel);
		ServiceManager.instance().register(reportPanel);
	}

	@Override
	public void unregister() {
		ServiceManager.instance().unregister(gateCombo);
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(filtersPanel);
		
	}

	/**
	 * Fixed at 72: the view-rights check, the advanced FiltersTinyPanel and createResults all use
	 * this code.
	 */
	public short getSearchBeanType() {
		return 72;
	}

	/**
	 * Returns null until createAdvancedSearchOptionsPanels has built the filters panel; after that
	 * it returns the criteria composed in that panel.
	 */
	public Criteria createSpecificAdvancedFilter() {
		if (filtersPanel==null)
			return null;
		return filtersPanel.getCriteria(); 
	}

	/**
	 * Loads the stored transaction settings into a fresh object; when nothing loads, the failure
	 * is only logged and the default-constructed settings are still returned.
	 */
	private TransactionSettings getSettings() {
		TransactionSettings settings = new TransactionSettings();
		ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty()) {
			GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
		}
		return settings;
	}

	/**
	 * Projects only the ids of controllable objects, so the query returns ids rather than whole
	 * objects.
	 */
	public Criteria createBaseSearchCriteria() {
		Criteria crit= Query.criteriaFor(XatlasControllableObject.class);
		crit.setProjection(Projections.id());
		return crit;
	}
	
	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
      optionDevicePanel = new DeviceTinyPanel();
      // The text-match panel gets the right (search) action as its default action listener.
      optionDevicePanel.setDefaultActionListener(getRightAction());
      list.add(optionDevicePanel);

      try {
    	  // When a panel constructor throws RightException, the exception is swallowed and that
    	  // field stays null, so createBaseSearchFilter skips the panel.
    	  optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
      }catch (RightException e){}
      list.add(optionDeviceDisabledPanel);
		// The site list is offered only when isToaddFilterPanel counts more than one site.
		if (isToaddFilterPanel((short) 13)){
			try { 
				sitePanel=new SiteListTinyPanel();
				list.add(sitePanel);

			}catch (RightException e){}
		}

		try  {
			netDevicePanel=new NetDeviceListTinyPanel();
			list.add(netDevicePanel);	  
		}catch (RightException e){}
		try  {
			synopticDevicePanel=new SynopticDeviceListTinyPanel();
			list.add(synopticDevicePanel);
		}catch (RightException e) {}

		// Passing a typed array makes toArray return JComponent[] instead of Object[].
		return (JComponent[])list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		filtersPanel=new FiltersTinyPanel(getSearchBeanType(),true);
		return new JComponent[]{filtersPanel};
	}

	/**
	 * The selected option is stored as the text type; option 3 puts the typed text in the name,
	 * option 4 puts it in the description, and any other option sets neither.
	 */
	protected DeviceFilter createBaseSearchFilter() {
		XPointFilter filter=new XPointFilter();
		if (optionDevicePanel!=null) {
			filter.setFilterTextType((short)optionDevicePanel.getSelectedOption());
			if (optionDevicePanel.getSelectedOption() == 3) {
				filter.setName(optionDevicePanel.getText());
			} else if (optionDevicePanel.getSelectedOption() == 4) {
				filter.setDescription(optionDevicePanel.getText());
			}
		}
		
		if (this.optionDeviceDisabledPanel != null) {	
			filter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());
		}

		// Uses the type given to the constructor, not the 72 returned by getSearchBeanType.
		filter.setTypeId(beanType);
 
		// Each list panel's selected descriptors are reduced to their ids. For example, selecting
		// sites with ids 4 and 9 gives setSiteId([4, 9]), and an empty selection gives an empty
		// array.
		if (sitePanel!=null){
			Object[] selectedValues = sitePanel.getSelectedValues();
			int size = selectedValues.length;
			int ids [] = new int [size];
			for (int i=0; i<selectedValues.length; i++) {
				Descriptor desc = (Descriptor)selectedValues[i];
				ids[i] = desc.getId();
			}
			filter.setSiteId(ids);			 
	   }  	  
		if (netDevicePanel!=null){
			Object[] selectedValues = netDevicePanel.getSelectedValues();
			int size = selectedValues.length;
			int ids [] = new int [size];
			for (int i=0; i<selectedValues.length; i++) {
				Descriptor desc = (Descriptor)selectedValues[i];
				ids[i] = desc.getId();
			}
			filter.setNetDeviceIds(ids);			 
	   } 		
		if (synopticDevicePanel!=null){
			Object[] selectedValues = synopticDevicePanel.getSelectedValues();
			int size = selectedValues.length;
			int ids [] = new int [size];
			for (int i=0; i<selectedValues.length; i++) {
				Descriptor desc = (Descriptor)selectedValues[i];
				ids[i] = desc.getId();
			}
			filter.setSynopticId(ids);			 
	   }
		// Runs last, after all panel values have been copied in, through the superclass hook.
		manageDisusedFilter(filter);
		return filter;
		
	}
	
	/**
	 * Utility method to know if a panel have to be added to a {@link PhysicalConfigurationAdvancedSearchPanel}
	 * @param type a bean type
	 * @return false if there is not a sufficient number of instances of the higher level type searchable object.
	 */
	public static boolean isToaddFilterPanel(short type) {
	// Type codes 13 and 53 both count Site rows; type 13 needs more than one site and type 53
	// needs at least one.
	Criteria toReturn=null;
	switch(type){	
		case 13:
			toReturn=Query.criteriaFor(Site.class);
		break;
		case 53:
			toReturn=Query.criteriaFor(Site.class);
		break;
		}
	ProjectionList list=Projections.projectionList();
	list.add(Projections.count("id"));
	toReturn.setProjection(list);
	try {
		// A count projection yields one row whose first column is the count; any other row count,
		// or a RemoteException, returns false. With 3 sites both types return true, while with 1
		// site type 13 returns false and 53 returns true.
		List result = ServiceManager.instance().query(toReturn);
		if (result.size() == 1) { 
		    Iterator iter = result.iterator();
		    Integer typeId =0;
			while (iter.hasNext()) {
				CriteriaResultsDTO rr = (CriteriaResultsDTO) iter.next();
				Object[] c = rr.getColumns();
		         typeId = (Integer) c[0];
		
			}
			if(typeId>1 && type==13)
				return true;
			if(typeId>0 && type==53)
				return true;
			return false;
		}else
			return false;
	} catch (RemoteException e) {
		return false;
	}
	}
	
        protected Criteria createAdvancedSearchFilter() {
    		// Selects xpoint ids sorted by name in ascending order.
    		Criteria criteria=Query.criteriaFor(Xpoint.class);
    		criteria.setProjection(Projections.id());
    		criteria.getOrders().add(Query.asc("name"));
    		return criteria;
        }

  
	@Override
	protected ActionListener createCenterAction() {
		// Builds the menu-item listener here as a side effect, so it stays null until the center
		// action has been created.
		menuItemsListener = new XPointsSearchPanelClosure(this);
		return new XPointsSearchPanelClosure2(this);
	}
	
	/**
	 * Create an operation group wizard 
	 */
	private void openOperationGroupWizard() {
		// If loading the elements fails, the error is ignored and the wizard still opens; only a
		// ClassNotFoundException from the wizard constructor is logged, and in that case no dialog
		// is shown.
		try {
			Wizard wiz = new OperationGroupWizard(this.beanType); 
			try {
			   ((OperationGroupWizard)wiz).setElements(createResults());
			} catch (Exception e) {}
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}	
	}
	
	/**
	 * Create an operation group events wizard 
	 */
	private void openOperationGroupEventsWizard() {
		// Works like openOperationGroupWizard, but with the events wizard.
		try {
			Wizard wiz = new OperationGroupEventsWizard(this.beanType); 
			try {
			   ((OperationGroupEventsWizard)wiz).setElements(createResults());
			} catch (Exception e) {}
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}	
	}
	
	
	/**
	 * Create a command group wizard 
	 */
	private void openCommandGroupWizard() {
		// Works like openOperationGroupWizard, but with the command group wizard.
		try {
			CommandGroupWizard wiz;
			wiz = new CommandGroupWizard(beanType);
			try {
			   ((CommandGroupWizard)wiz).setElements(createResults());
			} catch (Exception e) {}
			wiz.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}	
	}

	
	
	/**
	 * Reads type-72 descriptors that match the current base filter; any exception returns null
	 * without logging.
	 */
	public Collection createResults() {
		Collection resultList = null;
		try {
			resultList = ServiceManager.instance().readDescriptor((short) 72, createBaseSearchFilter());
		} catch (Exception e) {return null;}
		return resultList;
	}
	
	
	/**
	 * The search action is handled by a ConfigurationPhisicalSearchListener bound to this panel;
	 * it is also the text panel's default action.
	 */
	protected ActionListener createRightAction() {
		return new ConfigurationPhisicalSearchListener(this);
	}

	
	@Override
	protected JButton createCenterButton() {
		JButton center=new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		center.setToolTipText(ResourceManager.getString("Search.button.otherOperations"));
		return center;
	}

	@Override
	protected JButton createRightButton() {
		  // Without view rights for type 72 there is no search button.
		  if (VisibilityUtils.hasViewRight(getSearchBeanType())){
			  JButton right=new JButton(ResourceManager.getString("search"));
			  right.setIcon(ImageLoader.getMenuIcon("search.svg"));
			  return right;
		  }
			return null;
	}
	
	/**
	 * Creates a text field of fixed height with a tooltip about using quotes.
	 */
	public static JTextField createTextField(){
		JTextField toReturn=new JTextField();
		// Keeps the default preferred width but fixes the height at 25 pixels.
		toReturn.setPreferredSize(new Dimension(toReturn.getPreferredSize().width,25));
		toReturn.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return toReturn;
	}

	/**
	 * No results list, top options, custom options or custom filter are provided; these hooks
	 * return null.
	 */
	@Override
	protected SearchList createResultsList() {
		return null;
	}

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

	/**
	 * Static accessors that let other classes in the package read or set the private menu items
	 * and listener, and open the wizards; each takes the panel explicitly. The 002, 202 and 402
	 * variants assign the item and return the assigned value.
	 */
	static JMenuItem access$000(XPointsSearchPanel panel) {
		return panel.operationGroupItem;
	}

	static void access$100(XPointsSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(XPointsSearchPanel panel) {
		return panel.operationGroupEventsItem;
	}

	static void access$300(XPointsSearchPanel panel) {
		panel.openOperationGroupEventsWizard();
	}

	static JMenuItem access$400(XPointsSearchPanel panel) {
		return panel.commandGroupItem;
	}

	static void access$500(XPointsSearchPanel panel) {
		panel.openCommandGroupWizard();
	}

	static JMenuItem access$002(XPointsSearchPanel panel, JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$600(XPointsSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(XPointsSearchPanel panel, JMenuItem operationGroupEventsItem) {
		panel.operationGroupEventsItem = operationGroupEventsItem;
		return operationGroupEventsItem;
	}

	static JMenuItem access$402(XPointsSearchPanel panel, JMenuItem commandGroupItem) {
		panel.commandGroupItem = commandGroupItem;
		return commandGroupItem;
	}
	
}
