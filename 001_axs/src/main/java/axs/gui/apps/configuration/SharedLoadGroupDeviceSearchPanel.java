/*
 * Builds the search panel for shared load groups, bean type 142. Its base filter is restricted to
 * the sites chosen in the site list. The advanced query selects LegacyDevice ids ordered by name,
 * and extra criteria come from a FiltersTinyPanel. The right button runs a
 * ConfigurationPhisicalSearchListener and the left button prints, each shown only with the
 * matching right, while the center count button is always built. refresh, register and unregister
 * pass through to the tiny panels this class holds.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchListener;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchList;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.GateTinyPanel;
import axs.gui.search.panel.tiny.ObjectPhisicalSearchTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.LegacyDevice;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class SharedLoadGroupDeviceSearchPanel extends AdvancedSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;
	/**
	 * Receives the site list panel, when it can be built, and then the include-disabled check box.
	 * createAdvancedSearchFilter also passes this list to an in-restriction on type.id.
	 */
	List list=new ArrayList();

	private static final Map USER_PROPERTIES;

	static {
		// Maps byte codes to user property paths. Codes 2 and 6 both map to userSurname, and the
		// map is read-only once wrapped.
		Map map = new HashMap();
		map.put(new Byte((byte) 2), "userSurname");
		map.put(new Byte((byte) 1), "userIdentifier");
		map.put(new Byte((byte) 3), "card.cardClearCode");
		map.put(new Byte((byte) 7), "card.cardCode");
		map.put(new Byte((byte) 6), "userSurname");
		USER_PROPERTIES = Collections.unmodifiableMap(map);

	}

	private ObjectPhisicalSearchTinyPanel objectPanel;

	private SiteListTinyPanel sitePanel;

	protected JCheckBox check;

	private UserTinyPanel userPanel;

	private GateTinyPanel gateCombo;

	private TransactionTinyPanel transactionPanel;

	private CompanyExtTinyPanel companyPanel;

	private FiltersTinyPanel filtersPanel;

	public SharedLoadGroupDeviceSearchPanel() {
		super();
		setName("SearchPanel.sharedLoadGroup");
	}

	public void refresh(){
		// Both panels are optional, so each is refreshed only if it exists.
		if(this.gateCombo != null){
			this.gateCombo.refresh();
		}

		if(this.companyPanel != null){
			this.companyPanel.refresh();
		}
	}

	public void register(){
		// register and unregister name the same three panels, so the two lists should be kept in
		// step.
		ServiceManager.instance().register(gateCombo);
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(filtersPanel);
	}

	public void unregister(){
		ServiceManager.instance().unregister(gateCombo);
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(filtersPanel);
	}

	public short getSearchBeanType() {
		return 142;
	}

	@Override
	protected ActionListener createCenterAction() {
		return null;
	}

	@Override
	protected ActionListener createLeftAction() {
		return null;
	}

	@Override
	protected SearchList createResultsList() {
		return null;
	}

	@Override
	protected ActionListener createRightAction() {
		return new ConfigurationPhisicalSearchListener(this);
	}

	@Override
	protected Criteria createAdvancedSearchFilter() {
		// Projects only the ids of LegacyDevice rows, sorted ascending by name.
		Criteria criteria=Query.criteriaFor(LegacyDevice.class);
	    criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));
        if (objectPanel != null){ 
           criteria.add(Restrictions.in("type.id",list));
        }
		return criteria;
	}


	public Criteria createSpecificAdvancedFilter(){
		// Null until createAdvancedSearchOptionsPanels has built the filters panel; after that,
		// its criteria are returned as they are.
		if(filtersPanel == null){
			return null;
		}

		return filtersPanel.getCriteria();
	}

	private TransactionSettings getSettings()
    {
    	// Loads the stored transaction settings into a fresh object. Empty contents are logged as
    	// an error, but the empty object is still returned.
    	TransactionSettings transactionSettings=new TransactionSettings();
    	ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME,transactionSettings);
    	if((transactionSettings.getContents()).isEmpty()) {
        	GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
        }
    	return transactionSettings;
    }

	
	
	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	public Criteria createBaseSearchCriteria() {
		// The base criteria project ids of XatlasControllableObject with no further restriction.
		Criteria criteria=Query.criteriaFor(XatlasControllableObject.class);
	    criteria.setProjection(Projections.id());
        if (objectPanel != null){ 
           
        }

		return criteria;
	}

	@Override
	protected Filter createCustomSearchFilter() {
		return null;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
		

        // Building the site list can throw RightException. The panel is then left out and
        // sitePanel stays null, so createBaseSearchFilter adds no site restriction.
        try {
            sitePanel = new SiteListTinyPanel();
            list.add(sitePanel);
        } catch(RightException re) {
            // skip site list panel
        }

        // The include-disabled check box is always added, after the site list if that is present.
        check = TinyPanelFactory.createCheckBox();
        check.setText(ResourceManager.getString("TinyPanel.includeDisabled"));
        check.setVisible(true);
        
        list.add(check);

        // Converts the collected components into the returned array, keeping their order.
        return (JComponent[] )list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		// Kept in a field because createSpecificAdvancedFilter, register and unregister all read
		// it.
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
		 return new JComponent[]{filtersPanel};
	}

	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
		return null;
	}

	@Override
	protected JButton createLeftButton() {
		// The print button is offered only with the print right for bean type 142; null is
		// returned otherwise.
		if(ServiceManager.instance().hasRight(getSearchBeanType(), "print")) {
			JButton button = new JButton(ResourceManager.getString("print"));
	        button.setIcon(ImageLoader.getMenuIcon("print.svg"));
	        return button;
		}
        return null;
	}

	@Override
	protected JButton createCenterButton() {
		// The count button is built regardless of rights, with its tooltip taken from the resource
		// bundle.
		JButton button = new SmallSquareButton(ImageLoader.getMenuIcon("counter.svg"));
		button.setToolTipText(ResourceManager.getString("Search.count"));
		return button;
	}

	@Override
	protected JButton createRightButton() {
        // The search button requires the view right for bean type 142.
        if(VisibilityUtils.hasViewRight(getSearchBeanType())) {
            JButton button = new JButton(ResourceManager.getString("search"));
            button.setIcon(ImageLoader.getMenuIcon("search.svg"));
            return button;
        }
		return null;
	}

	@Override
	protected LegacyDeviceFilter createBaseSearchFilter() {
        LegacyDeviceFilter filter = new LegacyDeviceFilter();
        if(objectPanel!=null) filter.setTypeId(objectPanel.getObjectType());

        if(sitePanel != null) {
            // Each selected value is a Descriptor whose site id is copied in order; for example,
            // selections with sites 4 and 9 give siteId [4, 9].
            Object[] values = sitePanel.getSelectedValues();
            int[] siteIds = new int[values.length];
            for(int i = 0 ; i < values.length ; i++) {
                siteIds[i] = ((Descriptor)values[i]).getSite();
            }
            filter.setSiteId(siteIds);
        }
        return filter;
	}
}
