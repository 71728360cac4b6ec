/*
 * Runs a search over controllable objects and feeds the physical-configuration search listener.
 * The base search offers one object-type panel built from the controllable types, and the base
 * criteria select only the ids of XatlasControllableObject. The advanced search offers a filters
 * panel, and the criteria it produces become the specific advanced filter. Print and search
 * buttons appear only when the user holds the needed rights for this panel's bean type. The
 * refresh, register and unregister methods forward to tiny panels that stay null until something
 * creates them.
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
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.data.query.TransactionFilter;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

public class ConfigurationPhisicalSearchPanel extends AdvancedSearchPanel{

	private static final long serialVersionUID = 556769080942748909L;
	
	public ConfigurationPhisicalSearchPanel(){
		this.setName("PCC");
	}

	private ObjectPhisicalSearchTinyPanel objectPanel;
	
	private UserTinyPanel userPanel;

	private GateTinyPanel gateCombo;

	private TransactionTinyPanel transactionPanel;

	private CompanyExtTinyPanel companyPanel;

	private FiltersTinyPanel filtersPanel;
	
	@Override
	public void refresh() {
		// Each panel is refreshed only after it has been created, so a panel that was never built
		// is skipped.
		if (gateCombo != null) {
			gateCombo.refresh();
		}
		
		if (this.companyPanel != null) {
			this.companyPanel.refresh();
		}
	}

	@Override
	public void register() {
		// Registration of these three panels with the singleton ServiceManager is paired with
		// unregister below, which removes the same three.
		ServiceManager.instance().register(this.gateCombo);
		ServiceManager.instance().register(this.companyPanel);
		ServiceManager.instance().register(this.filtersPanel);
	}

	@Override
	public void unregister() {
		ServiceManager.instance().unregister(this.gateCombo);
		ServiceManager.instance().unregister(this.companyPanel);
		ServiceManager.instance().unregister(this.filtersPanel);
	}

	@Override
	public short getSearchBeanType() {
		// This bean type code also sizes the filters panel and drives the print-right check, so
		// changing it changes both.
		return 142;
	}
	

	@Override
	public Criteria createSpecificAdvancedFilter() {
		// The filters panel exists only after createAdvancedSearchOptionsPanels has run, so before
		// that call this returns null.
		if (this.filtersPanel == null) {
			return null;
		} else {
			return this.filtersPanel.getCriteria();
		}
	}
	
	/**
	 * Fills an empty TransactionSettings by name through ServiceManager. If nothing loads it logs
	 * an error but still returns the empty object, so callers get defaults rather than null.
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
		// The id projection makes the query return object ids only, not whole objects.
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		if (objectPanel != null){
		}
		return criteria;
	}
	
	/**
	 * Builds a TransactionFilter from whichever optional panels exist, skipping a section when its
	 * panel is null. Values meaning "no choice" (empty user, gate id 0 or less, company ids of 0)
	 * leave that field unset, while the transaction type, entry and performed values are always
	 * copied.
	 */
	protected TemporalDataFilter createSpecificBaseFilter(){
		TransactionFilter filter = new TransactionFilter();
		if (userPanel != null){
			String user = userPanel.getUser();
			// Comma-separated user text becomes several parameters, e.g. "a,b" gives {"a","b"}; it
			// is applied only when the text is non-empty.
			String[] userParams = user.split(",");
			if ( user != null && user.length() > 0){				
				filter.setUserType(userPanel.getUserType());
				filter.setUserParameterType(userPanel.getSelectedOption());
				filter.setUserParameter(userParams);
			}
		}
		if (gateCombo != null ){
			int id = gateCombo.getGate().getId();
			// A gate id of 0 or below leaves the filter unrestricted by gate.
			if ( id> 0){
				filter.setGateId(id);
			}
		}
		if (transactionPanel != null){
			filter.setTransactionType(transactionPanel.getTransactionType());
			filter.setEntry(transactionPanel.getEntryType());
			filter.setPerformed(transactionPanel.getPerformedType());
		}
		if (companyPanel != null) {
			int companyId = companyPanel.getCompanyId();
			// Zero means no company was picked, so the filter keeps no company restriction; the
			// external company is treated the same way.
			if ( companyId != 0 ) {
				filter.setCompanyId(companyId);
			}
			int extCompanyId = companyPanel.getExtCompanyId();
			if ( extCompanyId != 0 ) {
				filter.setExtCompanyId(extCompanyId);
			}
		} 
	return filter;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {
		List list = new ArrayList();
		
		// Kept in a field so createBaseSearchCriteria can see it; it is the only base option
		// panel, built from BeanUtils.getControllableTypes().
		objectPanel = new ObjectPhisicalSearchTinyPanel(BeanUtils.getControllableTypes());
		
		list.add(objectPanel);
		
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		// Stored in a field because createSpecificAdvancedFilter and register/unregister reach the
		// filters panel through it.
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
		return new JComponent[]{filtersPanel};
	}
	
	@Override
	protected Filter createBaseSearchFilter() {
		// An empty Filter adds no base restriction.
		return new Filter();
	}

	@Override
	protected Criteria createAdvancedSearchFilter() {
		return null;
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
		// Only the right (search) button gets a listener, which receives this panel to read its
		// filters.
		return new ConfigurationPhisicalSearchListener(this);
	}
	

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	protected JButton createLeftButton() {
		// The print button exists only with the "print" right on this bean type; otherwise null is
		// returned and no button is shown.
		if (ServiceManager.instance().hasRight(this.getSearchBeanType(),"print")){
			JButton btn = new JButton(ResourceManager.getString("print"));
			btn.setIcon(ImageLoader.getMenuIcon("print.svg"));
			return btn;
		} else {
			return null;
		}
	}

	@Override
	protected JButton createCenterButton() {
		// Count button with icon and tooltip only; createCenterAction returns null, so no listener
		// is supplied here.
		JButton btn = new SmallSquareButton(ImageLoader.getMenuIcon("counter.svg"));
		btn.setToolTipText(ResourceManager.getString("Search.count"));
		return btn;
	}

	@Override
	protected JButton createRightButton() {
		// The search button requires view right on the bean type, checked through VisibilityUtils.
		if (VisibilityUtils.hasViewRight(getSearchBeanType())){
			JButton btn = new JButton(ResourceManager.getString("search"));
			btn.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return btn;
		} else {
			return null;
		}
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
