/*
 * Search panel for input/output ports that builds basic and advanced search options and turns them
 * into server filters. The superclass calls `createBaseSearchOptionsPanels` to create the device
 * text, disabled, site, net device and synoptic panels, which are kept in fields and in `list`.
 * `createBaseSearchFilter` then reads those panels into an `OutputFilter`, so the panels must be
 * created first. `createAdvancedSearchOptionsPanels` creates the `FiltersTinyPanel`, whose
 * criteria become the advanced filter. `register` and `unregister` hand the gate, company and
 * filters panels to the `ServiceManager` singleton.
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
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.OutputFilter;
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

public class OutputPortSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;
	/**
	 * Collects the option panels built in `createBaseSearchOptionsPanels`; being a field, it keeps
	 * its entries across calls, and each call appends more.
	 */
	List list = new ArrayList<>();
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

	public OutputPortSearchPanel() {
		super();
		setName("SearchPanel.io");
		hideSearchTypeCombo();
	}

	public OutputPortSearchPanel(short type) {
		super();
		// Sets the inherited bean type; `getSearchBeanType` below still returns 7 whatever value
		// is passed here.
		beanType = type;
		setName("SearchPanel.io");
		hideSearchTypeCombo();
	}

	@Override
	public void refresh() {
		// Only panels that have been set are refreshed; both fields may be null.
		if (gateCombo != null)
			gateCombo.refresh();
		if (companyPanel != null)
			companyPanel.refresh();
	}

	@Override
	public void register() {
		// `unregister` must pass the same three panels so the registrations match.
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
		return 7;
	}

	@Override
	public Criteria createSpecificAdvancedFilter() {
		// Before the advanced panels exist there is no advanced criteria, and null is returned.
		if (filtersPanel == null)
			return null;
		return filtersPanel.getCriteria();
	}

	private TransactionSettings getSettings() {
		TransactionSettings settings = new TransactionSettings();
		// Fills `settings` in place by name. Empty contents are only logged, and the unfilled
		// object is still returned.
		ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty())
			GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
		return settings;
	}

	@Override
	public Criteria createBaseSearchCriteria() {
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		// Only ids are projected.
		criteria.setProjection(Projections.id());

		if (objectPanel == null)
			;
		else {
		}
		return criteria;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {

		optionDevicePanel = new DeviceTinyPanel();
		// The device panel's default action, such as pressing enter, triggers the panel's right
		// action.
		optionDevicePanel.setDefaultActionListener(getRightAction());
		this.list.add(optionDevicePanel);
		// panels the user has no right for are skipped
		try {
			optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		} catch (RightException excp) {
		}
		this.list.add(optionDeviceDisabledPanel);
		// The site panel is offered only when more than one Site exists, as decided by
		// `isToaddFilterPanel`.
		if (isToaddFilterPanel((short) 13)) {
			try {
				sitePanel = new SiteListTinyPanel();
				this.list.add(sitePanel);
			} catch (RightException excp) {
			}
		}
		try {
			netDevicePanel = new NetDeviceListTinyPanel();
			this.list.add(netDevicePanel);
		} catch (RightException excp) {
		}
		try {
			synopticDevicePanel = new SynopticDeviceListTinyPanel();
			this.list.add(synopticDevicePanel);
		} catch (RightException excp) {
		}

		// Panels appear in the order they were added to `list`.
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	/**
	 * Counts entities with a `count("id")` projection: type 13 queries Site and needs more than
	 * one, type 53 queries Synoptic and needs at least one. For example, 2 sites give true and 1
	 * site gives false. A RemoteException, or a result that is not exactly one row, gives false.
	 */
	public static boolean isToaddFilterPanel(short type) {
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
		ProjectionList list = Projections.projectionList();
		list.add(Projections.count("id"));
		criteria.setProjection(list);
		try {
			List list2 = ServiceManager.instance().query(criteria);
			if (list2.size() != 1)
				return false;
			Iterator iterator = list2.iterator();
			Integer integer = 0;
			while (iterator.hasNext()) {
				CriteriaResultsDTO dto = (CriteriaResultsDTO) iterator.next();
				// The count is in the first column of the single row.
				integer = ((Integer) dto.getColumns()[0]);
			}
			if (integer.intValue() > 1 && type == 13)
				return true;
			if (integer.intValue() > 0 && type == 53)
				return true;

		} catch (RemoteException e) {
			return false;
		}
		return false;
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {

		// The filters panel is built for bean type 7; the panel keeps a reference to it so
		// `createSpecificAdvancedFilter` can read its criteria.
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);

		JComponent[] comps = new JComponent[] { filtersPanel };
		return comps;

	}

	@Override
	protected Filter createBaseSearchFilter() {
		OutputFilter ret = new OutputFilter();
		// The selected option is also stored as the text type. Option 3 puts the typed text into
		// the name, option 4 into the description, and any other option sends no text.
		ret.setFilterTextType((short) optionDevicePanel.getSelectedOption());
		if (optionDevicePanel.getSelectedOption() == 3) {
			ret.setName(this.optionDevicePanel.getText());
		} else if (optionDevicePanel.getSelectedOption() == 4) {
			ret.setDescription(optionDevicePanel.getText());
		}
		// The enabled policy is set only when the disabled-options panel was created.
		if (optionDeviceDisabledPanel != null) {
			ret.setFilterEnabledPolicy(this.optionDeviceDisabledPanel.getSelected());
		}
		if (optionDevicePanel.includeDisabled()) {
			ret.setIncludeDisabled(true);
		} else
			ret.setIncludeDisabled(false);

		if (sitePanel != null) {
			// Selected site descriptors are turned into their ids. An empty selection gives an
			// empty id array.
			Object[] oggetti = sitePanel.getSelectedValues();
			int[] identificativi = new int[oggetti.length];
			for (int i = 0; i < oggetti.length; i++)
				identificativi[i] = ((Descriptor) oggetti[i]).getId();

			ret.setSiteId(identificativi);
		}

		if (netDevicePanel != null) {
			Object[] oggetti = netDevicePanel.getSelectedValues();
			int[] identificativi = new int[oggetti.length];
			for (int i = 0; i < oggetti.length; i++)
				identificativi[i] = ((Descriptor) oggetti[i]).getId();

			ret.setNetDeviceIds(identificativi);
		}

		// A superclass hook adjusts the filter's handling of disused objects before it is
		// returned.
		manageDisusedFilter(ret);
		return ret;
	}

	@Override
	protected Criteria createAdvancedSearchFilter() {

		// Gates are searched by id only, sorted by name in ascending order.
		Criteria criteria = Query.criteriaFor(Gate.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));

		if (objectPanel == null)
			;
		else {
			criteria.add(Restrictions.in("type.id", list));
		}
		return criteria;
	}

	@Override
	protected SearchList createResultsList() {
		// No results list is created here.
		return null;
	}

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	public static JTextField createTextField() {
		JTextField text = new JTextField();

		// Keeps the default preferred width but fixes the height at 25 pixels; the tooltip comes
		// from the resource key about using quotes.
		text.setPreferredSize(new Dimension(text.getPreferredSize().width, 25));
		text.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));

		return text;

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
