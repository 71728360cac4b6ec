/*
 * Builds the input port search form for the physical configuration screens and turns its
 * selections into query objects. createBaseSearchOptionsPanels builds the device, enable, site,
 * network device and synoptic panels into the shared list. createBaseSearchFilter later reads the
 * panels that were built to fill an InputFilter with text, enable policy and id arrays. The
 * advanced part is one filters panel whose criteria are returned as they are. Panels whose
 * constructors throw RightException stay null and are skipped when the filter is built.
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
import axs.wsm.data.query.InputFilter;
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

public class InputPortSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	public InputPortSearchPanel() {
		super();
		setName("SearchPanel.io");
	}

	/**
	 * Collects the base option panels in the order they are created; the same list is also handed
	 * to createAdvancedSearchFilter.
	 */
	List list = new ArrayList();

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
	 * Only the gate and company panels are refreshed, and each only once it exists.
	 */
	public void refresh() {
		if (gateCombo != null)
			gateCombo.refresh();
		if (companyPanel != null)
			companyPanel.refresh();
	}

	public void register() {
		ServiceManager.instance().register(gateCombo);
		ServiceManager.instance().register(companyPanel);
		ServiceManager.instance().register(filtersPanel);
	}

	public void unregister() {
		ServiceManager.instance().unregister(gateCombo);
		ServiceManager.instance().unregister(companyPanel);
		ServiceManager.instance().unregister(filtersPanel);
	}

	/**
	 * Unlike the no-argument constructor, this one stores the given type in the inherited beanType
	 * and hides the search type combo.
	 */
	public InputPortSearchPanel(short type) {
		super();
		this.beanType = type;

		setName("SearchPanel.io");
		hideSearchTypeCombo();
	}

	/**
	 * Always returns 6, whatever beanType holds; the value is also handed to FiltersTinyPanel when
	 * the advanced panel is built.
	 */
	public short getSearchBeanType() {
		return 6;
	}

	/**
	 * Returns null until createAdvancedSearchOptionsPanels has built the filters panel.
	 */
	public Criteria createSpecificAdvancedFilter() {
		if (filtersPanel == null) {
			return null;
		}
		return filtersPanel.getCriteria();

	}

	/**
	 * Loads the stored transaction settings into a fresh object; empty contents are only logged,
	 * and the empty settings are still returned.
	 */
	private TransactionSettings getSettings() {
		TransactionSettings settings = new TransactionSettings();

		ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);

		if (settings.getContents().isEmpty()) {
			GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
		}

		return settings;
	}

	public Criteria createBaseSearchCriteria() {

		// Projects only the id column, so the query yields ids rather than whole objects.
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		if (objectPanel != null) {

		}
		return criteria;

	}

	protected JComponent[] createBaseSearchOptionsPanels() {
		optionDevicePanel = new DeviceTinyPanel();
		optionDevicePanel.setDefaultActionListener(getRightAction());
		list.add(optionDevicePanel);

		// If this constructor throws RightException, the field stays null, so
		// createBaseSearchFilter sets no enable policy.
		try {
			optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		} catch (RightException e) {
		}
		list.add(optionDeviceDisabledPanel);

		// The site list is offered only when more than one site exists.
		if (isToaddFilterPanel((short) 13)) {
			try {
				sitePanel = new SiteListTinyPanel();
				list.add(sitePanel);
			} catch (RightException e) {
			}
		}

		try {
			netDevicePanel = new NetDeviceListTinyPanel();
			list.add(netDevicePanel);
		} catch (RightException e) {
		}

		try {
			synopticDevicePanel = new SynopticDeviceListTinyPanel();
			list.add(synopticDevicePanel);
		} catch (RightException e) {
		}

		// The array keeps the order of the adds: device text, enable option, sites, network
		// devices, synoptics.
		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	/**
	 * Runs a count query on sites for type 13 or on synoptics for type 53. It returns true when
	 * sites number more than one, or synoptics more than zero. For example, a count of 2 sites
	 * gives true and a count of 1 gives false. A result with other than one row, or a
	 * RemoteException, gives false.
	 */
	public static boolean isToaddFilterPanel(short type) {
		// The filter panel is added when there are at least two sites
		// or at least one synoptic.
		Criteria criteria = null;
		switch (type) {
		case 53:
			criteria = Query.criteriaFor(Synoptic.class);
			break;
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		}

		ProjectionList list = Projections.projectionList();
		list.add(Projections.count("id"));
		criteria.setProjection(list);

		List list2;
		try {
			list2 = ServiceManager.instance().query(criteria);

			if (list2.size() != 1) {
				return false;
			} else {
				Iterator iterator = list2.iterator();

				Integer integer = new Integer(0);
				while (iterator.hasNext()) {
					CriteriaResultsDTO criteriaresultsdto = (CriteriaResultsDTO) iterator.next();
					// The count sits in the first column of the single result row.
					integer = (Integer) criteriaresultsdto.getColumns()[0];
				}

				if (integer.intValue() > 1 && type == 13) {
					return true;
				} else if (integer.intValue() > 0 && type == 53) {
					return true;
				} else {
					return false;
				}
			}
		} catch (RemoteException e) {
			return false;
		}

	}

	protected JComponent[] createAdvancedSearchOptionsPanels() {
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);

		return new JComponent[] { filtersPanel };
	}

	protected Filter createBaseSearchFilter() {
		InputFilter inputFilter = new InputFilter();

		// The selected option is stored as the text type; option 3 puts the typed text into the
		// name, option 4 into the description, and any other option sets neither.
		inputFilter.setFilterTextType((short) optionDevicePanel.getSelectedOption());

		if (optionDevicePanel.getSelectedOption() == 3) {
			inputFilter.setName(optionDevicePanel.getText());
		} else if (optionDevicePanel.getSelectedOption() == 4) {
			inputFilter.setDescription(optionDevicePanel.getText());
		}

		if (optionDeviceDisabledPanel != null)
			inputFilter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());

		/**
		 * * site panel
		 */
		if (sitePanel != null) {
			// Maps the selected entries to their descriptor ids in selection order, so sites 4 and
			// 9 give {4, 9}; no selection gives an empty array rather than null.
			Object ss[] = sitePanel.getSelectedValues();
			int[] id = new int[ss.length];
			for (int i = 0; i < ss.length; i++) {
				id[i] = ((Descriptor) ss[i]).getId();
			}
			inputFilter.setSiteId(id);
		}

		if (netDevicePanel != null) {
			Object ss[] = netDevicePanel.getSelectedValues();
			int[] id = new int[ss.length];
			for (int i = 0; i < ss.length; i++) {
				id[i] = ((Descriptor) ss[i]).getId();
			}
			inputFilter.setNetDeviceIds(id);
		}

		if (synopticDevicePanel != null) {
			Object ss[] = synopticDevicePanel.getSelectedValues();
			int[] id = new int[ss.length];
			for (int i = 0; i < ss.length; i++) {
				id[i] = ((Descriptor) ss[i]).getId();
			}
			inputFilter.setSynopticId(id);
		}
		// Runs after all fields are set, so the inherited handling sees the complete filter.
		manageDisusedFilter(inputFilter);
		return inputFilter;
	}

	protected Criteria createAdvancedSearchFilter() {
		// Selects gate ids in ascending name order; the type restriction is added only when
		// objectPanel is set.
		Criteria criteria = Query.criteriaFor(Gate.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));

		if (objectPanel != null) {
			criteria.add(Restrictions.in("type.id", list));
		}
		return criteria;
	}

	/**
	 * This panel supplies no custom filter, no custom or top option panels and no results list.
	 */
	protected Filter createCustomSearchFilter() {
		return null;
	}

	protected JComponent[] createCustomSearchOptionsPanels() {
		return null;
	}

	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	protected SearchList createResultsList() {
		return null;
	}

	public static JTextField createTextField() {
		JTextField field = new JTextField();
		// Keeps the default preferred width but fixes the height at 25 pixels.
		field.setPreferredSize(new Dimension(field.getPreferredSize().width, 25));
		field.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return field;
	}
}
