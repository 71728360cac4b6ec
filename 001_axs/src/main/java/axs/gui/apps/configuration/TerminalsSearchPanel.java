/*
 * Builds the physical-configuration search panel for terminal devices, keyed by the bean type
 * given to the constructor. createBaseSearchOptionsPanels creates the tiny panels for name or
 * description text, disabled-device policy, sites, network devices and synoptics.
 * createBaseSearchFilter later reads whichever of those panels exist into a TerminalFilter, so the
 * panels must be created first. createResults reads descriptors with that filter, and the two
 * operation group wizards are preloaded with those results. Advanced search takes its criteria
 * from a FiltersTinyPanel, and the static accessors expose the private menu items, menu listener
 * and wizard openers.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchListener;
import axs.gui.group.wizard.OperationGroupEventsWizard;
import axs.gui.group.wizard.OperationGroupWizard;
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
import axs.wsm.data.query.TerminalFilter;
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

public class TerminalsSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {
	private static final long serialVersionUID = 556769080942748909L;

	/**
	 * Collects the base option panels in creation order; createBaseSearchOptionsPanels appends to
	 * it and then converts it into the array it returns.
	 */
	List list = new ArrayList<JComponent>();
	private SiteListTinyPanel sitePanel;
	protected JCheckBox check;
	private NetDeviceListTinyPanel netDevicePanel;
	private SynopticDeviceListTinyPanel synopticDevicePanel;
	private JTextField textField;
	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
	/**
	 * Set by createCenterAction to the first closure, so it stays null until the center action has
	 * been created.
	 */
	private ActionListener menuItemsListener;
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
	 * Stores the type code that createBaseSearchFilter copies into the filter and that the wizards
	 * receive, and hides the search type combo.
	 */
	public TerminalsSearchPanel(short beanType) {
		super();
		this.beanType = beanType;
		setName("SearchPanel.terminal");
		hideSearchTypeCombo();
	}

	@Override
	public void refresh() {
		if (gateCombo != null)
			gateCombo.refresh();

		if (companyPanel != null) {
			companyPanel.refresh();
		}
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
	 * Returns 5 whatever type code the constructor received; the rights check for the search
	 * button and the advanced filters panel both use this value.
	 */
	@Override
	public short getSearchBeanType() {
		return 5;
	}

	@Override
	public Criteria createSpecificAdvancedFilter() {
		if (filtersPanel == null) {
			return null;
		}
		Criteria criteria = filtersPanel.getCriteria();
		return criteria;
	}

	/**
	 * Loads the stored transaction settings into a fresh object; when the contents come back
	 * empty, the failure is only logged and the empty settings are still returned.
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
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		return criteria;
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {

		optionDevicePanel = new DeviceTinyPanel();
		optionDevicePanel.setDefaultActionListener(getRightAction());
		list.add(optionDevicePanel);

		try {
			optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		} catch (RightException e) {
			// option disabled
		}
		list.add(optionDeviceDisabledPanel);

		// With one site or none, no site panel is built, so createBaseSearchFilter sets no site
		// ids.
		if (isToaddFilterPanel((short) 13)) {
			try {
				sitePanel = new SiteListTinyPanel();
				list.add(sitePanel);
			} catch (RightException e) {
				// option disabled
			}
		}

		try {
			netDevicePanel = new NetDeviceListTinyPanel();
			list.add(netDevicePanel);
		} catch (RightException e) {
			// option disabled
		}

		try {
			synopticDevicePanel = new SynopticDeviceListTinyPanel();
			list.add(synopticDevicePanel);
		} catch (RightException e) {
			// option disabled
		}

		return (JComponent[]) list.toArray(new JComponent[list.size()]);
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
		return new JComponent[] { filtersPanel };
	}

	/**
	 * Subclasses may override this to supply another TerminalFilter; createBaseSearchFilter fills
	 * in whatever this returns.
	 */
	protected TerminalFilter getFilter() {
		return new TerminalFilter();
	}

	@Override
	protected DeviceFilter createBaseSearchFilter() {

		TerminalFilter filter = getFilter();
		if (optionDevicePanel != null) {
			// The selected option is stored as the text type, and the text itself goes to the name
			// only for option 3 and to the description only for option 4; any other option sets no
			// text.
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
		filter.setTypeId(beanType);
		// Each list panel's selected values are Descriptors whose ids become the filter's id
		// array, so two selected sites with ids 4 and 9 give [4, 9], and an empty selection gives
		// an empty array.
		if (sitePanel != null) {
			Object[] os = sitePanel.getSelectedValues();
			int[] ids = new int[os.length];
			for (int i = 0; i < os.length; i++) {
				ids[i] = ((Descriptor) os[i]).getId();
			}
			filter.setSiteId(ids);
		}
		if (netDevicePanel != null) {
			Object[] os = netDevicePanel.getSelectedValues();
			int[] ids = new int[os.length];
			for (int i = 0; i < os.length; i++) {
				ids[i] = ((Descriptor) os[i]).getId();
			}
			filter.setNetDeviceIds(ids);
		}
		if (synopticDevicePanel != null) {
			Object[] os = synopticDevicePanel.getSelectedValues();
			int[] ids = new int[os.length];
			for (int i = 0; i < os.length; i++) {
				ids[i] = ((Descriptor) os[i]).getId();
			}
			filter.setSynopticId(ids);
		}

		manageDisusedFilter(filter);

		return filter;
	}

	/**
	 * Counts Site rows on the server to decide whether a filter panel is worth showing. The query
	 * must return exactly one result row, whose first column is the count. For type 13 the answer
	 * is true only when there is more than one site, and for type 53 when there is more than zero.
	 * For example, with one site, type 13 gives false and type 53 gives true. A RemoteException,
	 * or a result with any number of rows other than one, gives false.
	 */
	public static boolean isToaddFilterPanel(short devType) {
		Criteria criteria = null;
		switch (devType) {
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		case 53:
			criteria = Query.criteriaFor(Site.class);
			break;
		}
		ProjectionList rows = Projections.projectionList();
		rows.add(Projections.count("id"));
		criteria.setProjection(rows);
		try {
			List list = ServiceManager.instance().query(criteria);
			if (list.size() != 1) {
				return false;
			}
			Iterator it = list.iterator();
			Integer count = 0;
			while (it.hasNext()) {
				CriteriaResultsDTO resultsDTO = (CriteriaResultsDTO) it.next();
				count = (Integer) resultsDTO.getColumns()[0];
			}
			if (count > 1 && devType == 13) {
				return true;
			} else {
				if (count > 0 && devType == 53) {
					return true;
				} else {
					return false;
				}
			}
		} catch (RemoteException ref) {
			return false;
		}
	}

	@Override
	protected Criteria createAdvancedSearchFilter() {
		Criteria criteria = Query.criteriaFor(Xpoint.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));
		return criteria;
	}

	@Override
	protected ActionListener createCenterAction() {
		menuItemsListener = new TerminalsSearchPanelClosure(this);
		return new TerminalsSearchPanelClosure2(this);
	}

	private void openOperationGroupWizard() {
		// A failure while preloading the elements is swallowed so the wizard still opens; only a
		// ClassNotFoundException from building the wizard stops it, and that exception is logged.
		try {
			Wizard wizard = new OperationGroupWizard(beanType.shortValue());
			try {
				((OperationGroupWizard) wizard).setElements(createResults());
			} catch (Exception ec) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException ex) {
			GuiLogger.printEx(ex);
		}
	}

	/**
	 * Follows the same flow as openOperationGroupWizard, but for the events wizard, which receives
	 * the boxed bean type directly.
	 */
	private void openOperationGroupEventsWizard() {
		try {
			Wizard wizard = new OperationGroupEventsWizard(beanType);
			try {
				((OperationGroupEventsWizard) wizard).setElements(createResults());
			} catch (Exception ec) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException ex) {
			GuiLogger.printEx(ex);
		}
	}

	@Override
	public Collection createResults() {
		Collection results = null;
		try {
			results = ServiceManager.instance().readDescriptor((short) 5,
					createBaseSearchFilter());
		} catch (Exception ex) {
		}
		return results;
	}

	@Override
	protected ActionListener createRightAction() {
		return new ConfigurationPhisicalSearchListener(this);
	}

	@Override
	protected JButton createCenterButton() {
		JButton b = new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		b.setToolTipText(ResourceManager.getString("Search.button.otherOperations"));
		return b;
	}

	@Override
	protected JButton createRightButton() {
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton b = new JButton(ResourceManager.getString("search"));
			b.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return b;
		}
		return null;
	}

	/**
	 * Shared factory for a text field with a fixed 25-pixel preferred height and its default
	 * preferred width, carrying a tooltip taken from the resource bundle.
	 */
	public static JTextField createTextField() {
		JTextField jtextField = new JTextField();
		jtextField.setPreferredSize(new Dimension(jtextField.getPreferredSize().width, 25));
		jtextField.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return jtextField;
	}

	/**
	 * This panel supplies no results list, top options, custom options or custom filter; each of
	 * these factories returns null.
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
	 * These static accessors read or set the private menu items, return the menu listener, and
	 * open either wizard for code that holds a panel reference; each setter returns the value it
	 * stored.
	 */
	static JMenuItem access$000(TerminalsSearchPanel panel) {
		return panel.operationGroupItem;
	}

	static void access$100(TerminalsSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(TerminalsSearchPanel panel) {
		return panel.operationGroupEventsItem;
	}

	static void access$300(TerminalsSearchPanel panel) {
		panel.openOperationGroupEventsWizard();
	}

	static JMenuItem access$400(TerminalsSearchPanel panel) {
		return panel.commandGroupItem;
	}

	static JMenuItem access$002(TerminalsSearchPanel panel, JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$500(TerminalsSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(TerminalsSearchPanel panel, JMenuItem operationGroupEventsItem) {
		panel.operationGroupEventsItem = operationGroupEventsItem;
		return operationGroupEventsItem;
	}

	static JMenuItem access$402(TerminalsSearchPanel panel, JMenuItem commandGroupItem) {
		panel.commandGroupItem = commandGroupItem;
		return commandGroupItem;
	}
}
