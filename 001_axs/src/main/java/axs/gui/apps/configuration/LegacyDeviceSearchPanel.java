/*
 * Builds a device search panel that turns user choices in small option panels into a
 * LegacyDeviceFilter and hands it to the service layer. The create methods build the option panels
 * and keep them in fields, and createBaseSearchFilter later reads whichever panels exist, so any
 * panel whose construction failed is simply skipped. The beanType given to the constructor becomes
 * the filter's type id and the type for the group wizards, while getSearchBeanType stays fixed at
 * 142. The center button's listener opens one of three wizards seeded with createResults, and
 * static accessors let other classes read or set the menu items and open those wizards.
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
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.DeviceIncludeDisableTinyPanel;
import axs.gui.search.panel.tiny.DeviceWithIpAddressTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.GateTinyPanel;
import axs.gui.search.panel.tiny.NetDeviceListTinyPanel;
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.SynopticDeviceListTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.gui.wizard.Wizard;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.LegacyDevice;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

/**
 * A SearchPanel.
 */
public class LegacyDeviceSearchPanel extends AdvancedSearchPanel {
	
	private static final long serialVersionUID = 556769080942748909L;
	
	/**
	 * Accumulates the option panels built by createBaseSearchOptionsPanels. It is never cleared
	 * here, so each call appends to what is already in it.
	 */
	List list = new ArrayList();
	
	/**
	 * Read-only map from byte keys to property paths. Keys 2 and 6 both map to "userSurname".
	 */
	private static final Map USER_PROPERTIES;
	static {
		final Map map = new HashMap();
		map.put(new Byte((byte) 2), "userSurname");
		map.put(new Byte((byte) 1), "userIdentifier");
		map.put(new Byte((byte) 3), "card.cardClearCode");
		map.put(new Byte((byte) 7), "card.cardCode");
		map.put(new Byte((byte) 6), "userSurname");
		USER_PROPERTIES = Collections.unmodifiableMap(map);
	}
	
	private SiteListTinyPanel sitePanel;
	
	protected JCheckBox check;
	
	private NetDeviceListTinyPanel netDevicePanel;
	
	private SynopticDeviceListTinyPanel synopticDevicePanel;
	
	private JTextField textField ;
	
	private ActionListener menuItemsListener;
	
	private JMenuItem operationGroupItem;
	private JMenuItem operationGroupEventsItem;
	
	private JMenuItem commandGroupItem;
	
	private DeviceWithIpAddressTinyPanel optionDevicePanel;
	
	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
	
	private ReportTinyPanel reportPanel;
	
	private GateTinyPanel gateCombo;
	private CompanyExtTinyPanel companyPanel;
	private FiltersTinyPanel filtersPanel;
	
	/**
	 * Type passed in by the constructor. It goes into the filter's type id and into every wizard
	 * constructor.
	 */
	private short beanType ;
	
	
	/**
	 * Loads the transaction settings through the service manager. An empty result is only logged,
	 * and the empty settings object is still returned, so callers get default behaviour.
	 */
	private TransactionSettings getSettings() {
		TransactionSettings settings = new TransactionSettings();
		ServiceManager.instance().loadSettings(
				TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty()) {
			GuiLogger.error(AnalyserApplication.class,
					"Could not load transaction settings; switching to default behavior");
		}
		return settings;
	}
	
	

	
	
	

	/**
	 * Panels are created lazily, so each one is refreshed only if it exists.
	 */
	@Override
	public void refresh() {
		if(gateCombo!=null){
			gateCombo.refresh();
		}	
		if(companyPanel!=null){
			companyPanel.refresh();
		}	
		
		
	}
	
	/**
	 * Adds the gate, company, filters and report panels to the service manager.
	 */
	@Override
	public void register(){
		ServiceManager.instance().register(gateCombo);
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(filtersPanel);
		ServiceManager.instance().register(reportPanel);
	}
	
	@Override
	public void unregister(){
		ServiceManager.instance().unregister(gateCombo);
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(filtersPanel);
		
	}
	
	
	// Constructor
	public LegacyDeviceSearchPanel(short beanType) {
		// Hiding the search type combo leaves the base search options as the only way to choose
		// the filter text type.
		this.beanType = beanType;
		setName("SearchPanel.legacyDevice");
		hideSearchTypeCombo();
	}
	
	
	/**
	 * Fixed at 142 whatever beanType is. It drives the advanced filters panel and the view-right
	 * check on the search button.
	 */
	@Override
	public short getSearchBeanType() {
		return 142;
	}
	
	/**
	 * Returns null until createAdvancedSearchOptionsPanels has built the filters panel.
	 */
	@Override
	public Criteria createSpecificAdvancedFilter() {
		if(filtersPanel==null) return null;
		return filtersPanel.getCriteria();
	}
	
	
	/**
	 * Queries all controllable objects but projects only their ids.
	 */
	@Override
	public Criteria createBaseSearchCriteria(){
		Criteria crit = Query.criteriaFor(XatlasControllableObject.class);
		crit.setProjection(Projections.id());
		return crit;
	}
	
	/**
	 * Each panel that may throw RightException is built inside its own try. A failure leaves its
	 * field null, which createBaseSearchFilter then treats as "no restriction".
	 */
	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
		
		optionDevicePanel= new DeviceWithIpAddressTinyPanel();
		optionDevicePanel.setDefaultActionListener(getRightAction());
		list.add(optionDevicePanel);
		
		try{
			// If this fails, the field stays null, but the add below still runs, so a null entry
			// goes into the list.
			optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		}catch(RightException ex){
			
		}
		list.add(optionDeviceDisabledPanel);
		
		
		// The site list is offered only when more than one site exists (see isToaddFilterPanel
		// with type 13).
		if ( isToaddFilterPanel((short) 13)) {		
			try{
				sitePanel= new SiteListTinyPanel();
				list.add(sitePanel);
			} catch(RightException ex){
				
			}
		}
		
		try{
			netDevicePanel= new NetDeviceListTinyPanel();
			list.add(netDevicePanel);	
		} catch(RightException ex){
				
		}	
		
		try{
			synopticDevicePanel= new SynopticDeviceListTinyPanel();
			list.add(synopticDevicePanel);	
		} catch(RightException ex){
				
		}	
		
		// The array holds every panel in the list field, in insertion order.
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}
	
   @Override
   protected JComponent[] createCustomSearchOptionsPanels() {
	   return null;
   } 
	
	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		// Built with getSearchBeanType(), so a subclass that overrides it gets filters for its own
		// type.
		filtersPanel= new FiltersTinyPanel(getSearchBeanType(), true);
		return new JComponent[] {filtersPanel};
	}
	
	@Override
   protected JComponent[] createTopOptionsPanels() {
	   return null;
   }
	
	@Override
   protected Filter createCustomSearchFilter() {
	   return null;
   }
	
	/**
	 * Starts from getLegacyDeviceFilter so that subclasses can supply their own filter instance.
	 * Each optional panel then adds its restriction, and the type id is always set.
	 */
	@Override
	protected LegacyDeviceFilter createBaseSearchFilter() {
		LegacyDeviceFilter filter = getLegacyDeviceFilter();
		
		
		if (optionDevicePanel != null) {
			// The selected option is always stored as the text type. The typed text goes to one
			// field only for options 3 to 6; for example, option 5 with text "2.1" sets only
			// fsVersion, and any other option sets no text field.
			filter.setFilterTextType((short) optionDevicePanel.getSelectedOption());
			    
			if (optionDevicePanel.getSelectedOption()==3)	filter.setName(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption()==4)	filter.setDescription(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption()==5)	filter.setFsVersion(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption()==6)	filter.setIpAddress(optionDevicePanel.getText());						
						 
		}
		
		if (optionDeviceDisabledPanel != null) {
			filter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());					
		}	
	
		filter.setTypeId(beanType);
		
		// Selected descriptors become their ids; for example, selected sites with ids 4 and 9 give
		// [4, 9]. An empty selection gives an empty array.
		if (sitePanel != null) {
			Object[] ids= sitePanel.getSelectedValues();
			int[] intIds= new int[ids.length];
			for (int i= 0; i < ids.length; i++) {
				intIds[i]= ((Descriptor)ids[i]).getId();	
			}
		  filter.setSiteId(intIds);
		}
		
		if (netDevicePanel != null) {
			Object[] ids= netDevicePanel.getSelectedValues();
			int[] intIds= new int[ids.length];
			for (int i= 0; i < ids.length; i++) {
				intIds[i]= ((Descriptor)ids[i]).getId();	
			}
		  filter.setNetDeviceIds(intIds);
		}
		
		if (synopticDevicePanel != null) {
			Object[] ids= synopticDevicePanel.getSelectedValues();
			int[] intIds= new int[ids.length];
			for (int i= 0; i < ids.length; i++) {
				intIds[i]= ((Descriptor)ids[i]).getId();	
			}
		  filter.setSynopticId(intIds);
		}
				
		return filter;
	}
	
	/**
	 * Overridable factory; the default returns a fresh filter on each call.
	 */
	protected LegacyDeviceFilter getLegacyDeviceFilter(){
	    return new LegacyDeviceFilter();
	}
	
	// Conta i site nel sistema: per il tipo 13 servono piu' di uno, per il tipo 53 almeno uno
		// Se si allora creo la lista per filtrare altrimenti no
		public static boolean isToaddFilterPanel(short beanType) {

			List list= null;

			Criteria criteria= null;

			switch (beanType) {
			case 53:
            case 13:
					{
						criteria= Query.criteriaFor(Site.class);						
					}
					break;
		
			}

			// Asks the server for a single count of site ids rather than loading the sites
			// themselves.
			ProjectionList projList= Projections.projectionList();
			projList.add(Projections.count("id"));
			criteria.setProjection(projList);

			try {
				list= ServiceManager.instance().query(criteria);

				// A count query is expected to return exactly one row; any other size is treated
				// as "don't add the panel".
				if (list.size() != 1) {
					return false;
				}

				Iterator it= list.iterator();
				// Ottengo una lista e in colonna 0 della riga e' presente il numero di site
				Integer result= 0;
				while (it.hasNext()) {

					result= (Integer) ((CriteriaResultsDTO) it.next()).getColumns()[0];
				}
				// With 1 site, type 13 gives false and type 53 gives true; with 0 sites, both give
				// false.
				if (result > 1 && beanType == 13)
					return true;
				else if (result > 0 && beanType == 53)
					return true;
				else
					return false;

			} catch (RemoteException e) {
				// A failed remote query hides the filter panel instead of propagating the error.
				return false;
			}
		}

	@Override
	protected Criteria createAdvancedSearchFilter() {
		// Ids of legacy devices only, sorted by name in ascending order.
		Criteria criteria = Query.criteriaFor(LegacyDevice.class);
		criteria.setProjection(Projections.id());			
	
		// order the results by name
		criteria.getOrders().add(Query.asc("name"));		
		return criteria;
	}
	
	
	@Override
	protected ActionListener createCenterAction() {
		// Both closures get this panel. The first is kept so that access$600 can return it, and
		// the second becomes the center button's action.
		menuItemsListener = new LegacyDeviceSearchPanelClosure(this);
		return new LegacyDeviceSearchPanelClosure2(this);
	}
	
	private void openOperationGroupWizard(){	
		try {
			Wizard wizard;					 
				wizard = new OperationGroupWizard(beanType);
				// If createResults or setElements throws, the wizard opens with no preset
				// elements.
				try {
					((OperationGroupWizard) wizard).setElements((Collection) createResults());
				} catch (Exception e){
				    // no results found
				}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	private void openOperationGroupEventsWizard(){	
		try {
			Wizard wizard;					 
				wizard = new OperationGroupEventsWizard(beanType);
				// Same flow as the operation group wizard, but for group events.
				try {
					((OperationGroupEventsWizard) wizard).setElements((Collection) createResults());
				} catch (Exception e){
				    // no results found
				}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	
	
	private void openCommandGroupWizard(){
		try {
			Wizard wizard;					 
				wizard = new CommandGroupWizard(beanType);
				// Same flow again, seeding the command group wizard.
				try {
					((CommandGroupWizard) wizard).setElements((Collection) createResults());
				} catch (Exception e){
				    // no results found
				}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}
	
	/**
	 * Reads descriptors of type 142 that match the current base filter. Any exception yields null,
	 * which the wizard openers absorb.
	 */
	public Collection createResults() {
		Collection collection = null;
		try{
			collection = ServiceManager.instance().readDescriptor((short) 142, createBaseSearchFilter());
		}catch (Exception ex){
      		 //no result			     
		}		
		return collection;
	}
	
	@Override
	protected ActionListener createRightAction() {
		// The search button runs this listener, and so does the Enter key in the device text
		// panel, through setDefaultActionListener.
		return new ConfigurationPhisicalSearchListener(this);
	}

	@Override
	protected JButton createLeftButton() {
		// Left button is a print button; its action is ConfigurationPhysicalReportListener.
		JButton button= new JButton(ResourceManager.getString("print"));
		button.setIcon(ImageLoader.getMenuIcon("print.svg"));
		return button;
	}
	
    @Override
	protected ActionListener createLeftAction() {
		return new ConfigurationPhysicalReportListener(this);
	}
	
	@Override
	protected JButton createCenterButton() {
		// Small arrow button whose tooltip labels it as the entry point for other operations.
		JButton button= new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		button.setToolTipText(ResourceManager.getString("Search.button.otherOperations"));
		return button;
	}	
	
	public static JTextField createTextField() {
		JTextField field= new JTextField();
		// Keeps the default preferred width but fixes the height at 25 pixels.
		field.setPreferredSize(new Dimension(field.getPreferredSize().width, 25));
		field.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return field;
	}	
	
	@Override
	protected JButton createRightButton() {
		// Without view rights for the search type, no search button is created and null is
		// returned.
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton button= new JButton(ResourceManager.getString("search"));
			button.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return button;
		}
		return null;
	}
	

	@Override
	protected SearchList createResultsList() {
		// Returns null, so this panel supplies no results list of its own.
		return null;
	}

	/**
	 * Static accessors give other classes in the package the private menu items and the wizard
	 * openers.
	 */
	static JMenuItem access$000(LegacyDeviceSearchPanel panel) {
		return panel.operationGroupItem;
	}

	static void access$100(LegacyDeviceSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(LegacyDeviceSearchPanel panel) {
		return panel.operationGroupEventsItem;
	}

	static void access$300(LegacyDeviceSearchPanel panel) {
		panel.openOperationGroupEventsWizard();
	}

	static JMenuItem access$400(LegacyDeviceSearchPanel panel) {
		return panel.commandGroupItem;
	}

	static void access$500(LegacyDeviceSearchPanel panel) {
		panel.openCommandGroupWizard();
	}

	/**
	 * Setter-style accessors store the item and return it, so a caller can assign and use it in
	 * one expression.
	 */
	static JMenuItem access$002(LegacyDeviceSearchPanel panel, JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$600(LegacyDeviceSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(LegacyDeviceSearchPanel panel, JMenuItem operationGroupEventsItem) {
		panel.operationGroupEventsItem = operationGroupEventsItem;
		return operationGroupEventsItem;
	}

	static JMenuItem access$402(LegacyDeviceSearchPanel panel, JMenuItem commandGroupItem) {
		panel.commandGroupItem = commandGroupItem;
		return commandGroupItem;
	}
	
}
