/*
 * Searches display readers. createBaseSearchOptionsPanels builds the option panels: device text,
 * disabled policy, sites, net devices and synoptic devices. A panel is kept only when its
 * constructor does not throw RightException, and sites appear only when more than one exists.
 * createBaseSearchFilter copies whichever panels exist into a DisplayReaderFilter, and
 * createResults passes that filter to ServiceManager.readDescriptor for type 36. Three group
 * wizards, opened from the center menu, receive those results. Advanced criteria select
 * DisplayReader ids sorted by name, narrowed by the filters panel's criteria.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.group.wizard.OperationGroupEventsWizard;
import axs.gui.group.wizard.OperationGroupWizard;
import axs.gui.group.wizard.group.command.CommandGroupWizard;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.DeviceIncludeDisableTinyPanel;
import axs.gui.search.panel.tiny.DeviceWithFwVersionTinyPanel;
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
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.wizard.Wizard;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.DisplayReaderFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.DisplayReader;
import axs.xatlas.Site;
import axs.xatlas.XatlasControllableObject;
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

public class DisplayReadersSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	
	/**
	 * An instance field rather than a local, so the panels added in createBaseSearchOptionsPanels
	 * build up here across calls.
	 */
	List list = new ArrayList();

	private SiteListTinyPanel sitePanel;

	protected JCheckBox check ;

	private NetDeviceListTinyPanel netDevicePanel;

	private SynopticDeviceListTinyPanel synopticDevicePanel;

	private JTextField textField;

	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;

	private ActionListener menuItemsListener;

	private JMenuItem operationGroupItem;

	private JMenuItem operationGroupEventsItem;

	private JMenuItem commandGroupItem;

	private DeviceWithFwVersionTinyPanel optionDevicePanel;

	private ReportTinyPanel reportPanel;

	private UserTinyPanel userPanel;

	private GateTinyPanel gateCombo;

	private TransactionTinyPanel transactionPanel;

	private CompanyExtTinyPanel companyPanel;

	private FiltersTinyPanel filtersPanel;
	
	public DisplayReadersSearchPanel(short type){
		// The type passed in goes into the inherited beanType, which sets the filter's type id and
		// the wizards' type; getSearchBeanType still returns 36 whatever is passed.
		beanType = type;
		setName("SearchPanel.displayReader");
		hideSearchTypeCombo();

	}

	@Override
	public void refresh() {
		if (gateCombo != null) {
			gateCombo.refresh();
		}
		
		if (this.companyPanel != null) {
			this.companyPanel.refresh();
		}
	}

	@Override
	public void register() {
		ServiceManager.instance().register(this.gateCombo);
		ServiceManager.instance().register(this.companyPanel);
		ServiceManager.instance().register(this.filtersPanel);
		// Four panels are registered here, the report panel included.
		ServiceManager.instance().register(this.reportPanel);
	}

	@Override
	public void unregister() {
		ServiceManager.instance().unregister(this.gateCombo);
		ServiceManager.instance().unregister(this.companyPanel);
		ServiceManager.instance().unregister(this.filtersPanel);
	}

	@Override
	public short getSearchBeanType() {
		return 36;
	}
	

	@Override
	public Criteria createSpecificAdvancedFilter() {
		if (this.filtersPanel == null) {
			return null;
		} else {
			return this.filtersPanel.getCriteria();
		}
	}
	
	/**
	 * Loads transaction settings by name into a new object and logs an error when none load, still
	 * returning the empty settings so callers fall back to defaults.
	 */
	private TransactionSettings getSettings() {
		//Reading settings
		TransactionSettings settings = new TransactionSettings();
		ServiceManager.instance().loadSettings(
				TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty()) {
			GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
		}
		return settings;
	}
	
	@Override 
	public Criteria createBaseSearchCriteria() {
		// The id projection makes the base query return only object ids.
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		return criteria;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
		
		optionDevicePanel = new DeviceWithFwVersionTinyPanel() ;
	    // The text panel's default action is the right (search) action, so triggering it there
	    // runs the search.
	    optionDevicePanel.setDefaultActionListener(getRightAction());
	         
	    list.add(optionDevicePanel);

	    try
		{
		// On RightException the field stays null, which makes createBaseSearchFilter skip the
		// disabled policy.
		optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		}
		catch (RightException e) { }
	    
	    list.add(optionDeviceDisabledPanel);
	    // The site panel is offered only when isToaddFilterPanel finds more than one site.
	    if ( isToaddFilterPanel((short) 13)) {
	    	try	{
	    		sitePanel = new SiteListTinyPanel();	
	    		list.add(sitePanel);
	    	}
	    	catch (RightException re) { }
	    	
		}
	    
	    try
	     {
	     // Added to the list only when construction succeeds; on RightException the field stays
	     // null and the filter ignores net devices.
	     netDevicePanel=new NetDeviceListTinyPanel() ;
	     list.add(netDevicePanel);
	     }
	   catch (RightException re) {}
	   

	    try
	     {
	     // Same rule as the net device panel: the synoptic panel appears and filters only when the
	     // user's rights allow it.
	     synopticDevicePanel=new SynopticDeviceListTinyPanel() ;
	     list.add(synopticDevicePanel);
	     }
	   catch (RightException re) {}

		
		// The sized array lets toArray fill it directly, giving a JComponent[] in list order.
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
		return new JComponent[]{filtersPanel};
	}
	
	@Override
	protected DeviceFilter createBaseSearchFilter() 
	{
	DisplayReaderFilter retVal = new DisplayReaderFilter(); 

	if (optionDevicePanel != null)
	 {
	 // The selected option is stored as the text type and also picks the field the text goes to: 3
	 // sets the name, 4 the description, 5 the firmware version; any other option sets only the
	 // type.
	 retVal.setFilterTextType((short)optionDevicePanel.getSelectedOption());
	 if (optionDevicePanel.getSelectedOption()==3)
	 	retVal.setName(optionDevicePanel.getText());
     else if (optionDevicePanel.getSelectedOption()==4) 
    	 retVal.setDescription(optionDevicePanel.getText()) ;
     else if (optionDevicePanel.getSelectedOption()==5) 
           retVal.setFsVersion(optionDevicePanel.getText()) ;   
     
	 }
	

	if (optionDeviceDisabledPanel != null)
	 retVal.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());

	 // The type id always comes from beanType, set in the constructor.
	 retVal.setTypeId(beanType) ; 
	
	if (sitePanel != null) {
		// Each selected entry is cast to Descriptor and its id copied, e.g. two sites with ids 4
		// and 9 give {4, 9}; no selection gives an empty array.
		Object[] selectedSites = sitePanel.getSelectedValues(); 
		int[] siteIds = new int[selectedSites.length];
		for (int i=0; i < selectedSites.length; i++){
			siteIds[i] = ((Descriptor) selectedSites[i]).getId();
		}
		retVal.setSiteId(siteIds);
	}
	
	if (netDevicePanel != null) {
		Object[] selectedNetDevices= netDevicePanel.getSelectedValues(); 
		int[] netDeviceIds = new int[selectedNetDevices.length];
		for (int i=0; i < selectedNetDevices.length; i++){
			netDeviceIds[i] = ((Descriptor) selectedNetDevices[i]).getId();
		}
		retVal.setNetDeviceIds(netDeviceIds);
	}
	
	if (synopticDevicePanel != null) {
		Object[] select = synopticDevicePanel.getSelectedValues(); 
		int[] synoticoDeviceId = new int[select.length];
		for (int i=0; i < select.length; i++){
			synoticoDeviceId[i] = ((Descriptor) select[i]).getId();
		}
		retVal.setSynopticId(synoticoDeviceId);
	}
	
	manageDisusedFilter(retVal);
	return retVal;
	}

	// Counts the sites to decide whether the filter panel for the given type is worth showing
	public static boolean isToaddFilterPanel(short typeId) {
		// Counts sites with a count("id") projection and expects exactly one result row. Type 13
		// answers true only when there is more than one site, type 53 when there is at least one,
		// so one site gives false for 13 but true for 53. Any other row count, or a
		// RemoteException, answers false.
		Criteria criteria = null;
		switch (typeId) {
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		case 53:
			// Case 53 continues into default, which only breaks, so it ends with the same Site
			// criteria as case 13.
			criteria = Query.criteriaFor(Site.class) ;
		default:
			break;
		}
		ProjectionList lista = Projections.projectionList();
		lista.add(Projections.count("id"));
		criteria.setProjection(lista);
		
		try{
			List results = ServiceManager.instance().query(criteria);
			if (results.size()==1){
				Iterator iterator = results.iterator();
				Integer count = 0;
				// The loop keeps the last row's first column; with exactly one row that is the
				// count itself.
				while (iterator.hasNext()){
					CriteriaResultsDTO object  = (CriteriaResultsDTO)iterator.next();
					Object[] columns = object.getColumns();
					count = (Integer)columns[0];	
				}
				if ( count > 1 && typeId==13){
					return true;
				} else if ( count > 0 && typeId==53){
					return true;
				} else {
					return false;
				}
			} 
			return false;
		} catch (RemoteException e) {
			return false;
		}
	}
	
	@Override
	protected Criteria createAdvancedSearchFilter() {
		// Selects DisplayReader ids only, in ascending name order.
		Criteria criteria = Query.criteriaFor(DisplayReader.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));
		return criteria;
	}

	@Override
	protected ActionListener createCenterAction()
	 {
     // The menu listener is stored in a field and read back through access$600, while a second
     // listener object becomes the center action.
     menuItemsListener = new DisplayReadersSearchPanelClosure(this) ;
		 
	 return new DisplayReadersSearchPanelClosure2(this);
	 }

  @Override
  public Collection createResults()
	{
	Collection results = null;

	try
		{
  		// Runs a fresh base filter for type 36; any exception is swallowed and leaves results
  		// null, which is what the wizards then receive.
  		results = ServiceManager.instance().readDescriptor((short) 36,createBaseSearchFilter());
  		}
	catch (Exception ex)
		{
  		}

	return results;
	}



  private void  openOperationGroupWizard()
	{
	 	Wizard operWizard ;
	 	
   try{
	   // If setting the elements fails, the wizard still opens; if the constructor throws
	   // ClassNotFoundException, the error is logged and no dialog is shown.
	   operWizard = new OperationGroupWizard(beanType.shortValue());
		
	   try{((OperationGroupWizard) operWizard).setElements(this.createResults());
	    } 	catch (Exception excRes)  {  }

	   operWizard.showModalDialog();

		}
	catch (ClassNotFoundException e) {	GuiLogger.printEx(e);}
	}
	
	private void  openOperationGroupEventsWizard()
	{
	 OperationGroupEventsWizard operWizard ;
	 	
   try{
		// Follows the same pattern as the operation group wizard, passing beanType directly.
		operWizard = new OperationGroupEventsWizard(beanType);
	   try{
		   operWizard.setElements(this.createResults());
		   } 	
	   catch (Exception excRes)
	         { 	
		       }

	   operWizard.showModalDialog();

	    } 	
	catch (ClassNotFoundException e)
	     {	 
	      GuiLogger.printEx(e);
	      }
	}
	
	private void  openCommandGroupWizard()
	{
	 CommandGroupWizard operWizard ;
	 	
    try{
	    // Same pattern again: elements come from createResults, and a construction failure is
	    // logged instead of opening the dialog.
	    operWizard = new CommandGroupWizard(beanType);
	   try{
		   operWizard.setElements(this.createResults());
		   } 	
	   catch (Exception excRes)
	         { 	
		       }

	   operWizard.showModalDialog();

	    } 	
	catch (ClassNotFoundException e)
	     {	 
	      GuiLogger.printEx(e);
	      }
	}

	
	@Override
	protected JButton createCenterButton() {
		// Arrow button for other operations; its listener comes from createCenterAction.
		JButton btn = new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		btn.setToolTipText(ResourceManager.getString("Search.button.otherOperations"));
		return btn;
	}
	

	/**
	 * Keeps the default preferred width but fixes the height at 25 pixels, with a tooltip about
	 * quoting search text.
	 */
	public static JTextField createTextField()
	     {
	      JTextField returning ;
          returning=new JTextField() ;

          returning.setPreferredSize(new Dimension(returning.getPreferredSize().width, 25));
          returning.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
         return returning ;
	      }
	
	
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

	// Accessors used by the menu listeners created in createCenterAction
	static JMenuItem access$000(DisplayReadersSearchPanel panel) {
		return panel.operationGroupItem;
	}

	static void access$100(DisplayReadersSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(DisplayReadersSearchPanel panel) {
		return panel.operationGroupEventsItem;
	}

	static void access$300(DisplayReadersSearchPanel panel) {
		panel.openOperationGroupEventsWizard();
	}

	static JMenuItem access$400(DisplayReadersSearchPanel panel) {
		return panel.commandGroupItem;
	}

	static void access$500(DisplayReadersSearchPanel panel) {
		panel.openCommandGroupWizard();
	}

	/**
	 * Each setter-style accessor returns the value it stores, so the caller can assign and use the
	 * menu item in one expression.
	 */
	static JMenuItem access$002(DisplayReadersSearchPanel panel, JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$600(DisplayReadersSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(DisplayReadersSearchPanel panel, JMenuItem operationGroupEventsItem) {
		panel.operationGroupEventsItem = operationGroupEventsItem;
		return operationGroupEventsItem;
	}

	static JMenuItem access$402(DisplayReadersSearchPanel panel, JMenuItem commandGroupItem) {
		panel.commandGroupItem = commandGroupItem;
		return commandGroupItem;
	}

}
