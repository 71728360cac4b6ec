/*
 * Search panel for reader devices whose behaviour depends on the type code given to its
 * constructor. createBaseSearchFilter picks a DeviceFilter subclass by that code, then copies in
 * the text option, the enabled policy and the selected sites, net devices and synoptic devices
 * from the panels built in createBaseSearchOptionsPanels, and finally applies the disused policy.
 * The advanced search lists Reader ids in ascending name order, narrowed by the criteria of a
 * FiltersTinyPanel. Option panels exist only after their create methods run, or only when their
 * rights allow them, so every step that reads a panel checks it for null first.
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
import axs.gui.search.panel.tiny.ReportTinyPanel;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.search.panel.tiny.SynopticDeviceListTinyPanel;
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.AR40sReaderFilter;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.FalconPlateReaderFilter;
import axs.wsm.data.query.FdAxBioFilter;
import axs.wsm.data.query.FdAxRfFilter;
import axs.wsm.data.query.FdDoorFilter;
import axs.wsm.data.query.FdNeoMaxFilter;
import axs.wsm.data.query.FdRalFilter;
import axs.wsm.data.query.FdRfid4Filter;
import axs.wsm.data.query.FdRfid4KFilter;
import axs.wsm.data.query.FdRfid5Filter;
import axs.wsm.data.query.FdRfid5KFilter;
import axs.wsm.data.query.FdRioFilter;
import axs.wsm.data.query.FdWb02Filter;
import axs.wsm.data.query.FdX0Filter;
import axs.wsm.data.query.FeDF04Filter;
import axs.wsm.data.query.FeDO04Filter;
import axs.wsm.data.query.FeGA04Filter;
import axs.wsm.data.query.FeGF04Filter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.HidRKL55ReaderFilter;
import axs.wsm.data.query.HidRP10ReaderFilter;
import axs.wsm.data.query.HidRPK40ReaderFilter;
import axs.wsm.data.query.PlateReaderBasicFilter;
import axs.wsm.data.query.PlateReaderFilter;
import axs.wsm.data.query.ReaderFilter;
import axs.wsm.data.query.SeleaPlateReaderFilter;
import axs.wsm.data.query.XioReaderFilter;
import axs.wsm.data.query.Zta5SFilter;
import axs.wsm.data.query.Zta5SKFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Reader;
import axs.xatlas.Site;
import axs.xatlas.XatlasControllableObject;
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

public class ReadersSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {

	private static final long serialVersionUID = 556769080942748909L;

	/**
	 * Collects the base option panels in order for the array returned by
	 * createBaseSearchOptionsPanels; it can hold a null entry when the disabled-option panel
	 * throws RightException.
	 */
	List list = new ArrayList();

	private SiteListTinyPanel sitePanel;
	protected JCheckBox check;
	private NetDeviceListTinyPanel netDevicePanel;
	private SynopticDeviceListTinyPanel synopticDevicePanel;
	private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
	private DeviceWithFwVersionTinyPanel optionDevicePanel;
	private ReportTinyPanel reportPanel;
	private UserTinyPanel userPanel;
	private GateTinyPanel gateCombo;
	private TransactionTinyPanel transactionPanel;
	private CompanyExtTinyPanel companyPanel;
	private FiltersTinyPanel filtersPanel;

	/**
	 * Stores the type code in beanType, which drives the filter class chosen in
	 * createBaseSearchFilter, and hides the search type combo.
	 */
	public ReadersSearchPanel(short typeSearch) {

		super();

		beanType = typeSearch;

		setName("SearchPanel.reader");

		hideSearchTypeCombo();

	}

	/**
	 * The null checks let refresh run safely before the gate and company panels exist.
	 */
	@Override
	public void refresh() {
		if (gateCombo != null)
			gateCombo.refresh();
		if (companyPanel != null)
			companyPanel.refresh();
	}

	/**
	 * Registers the gate, company, filters and report panels with the service manager.
	 */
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
	 * Always returns 32, whatever beanType holds; subclasses override it with their own code.
	 */
	@Override
	public short getSearchBeanType() {
		return 32;
	}

	@Override
	protected Criteria createAdvancedSearchFilter() {
		// Projects only the ids of Reader objects, sorted ascending by name.
		Criteria criteria = Query.criteriaFor(Reader.class);
		criteria.setProjection(Projections.id());
		criteria.getOrders().add(Query.asc("name"));
		return criteria;
	}

	@Override
	public Criteria createSpecificAdvancedFilter() {
		// Returns null until createAdvancedSearchOptionsPanels has created the filters panel.
		if (filtersPanel == null)
			return null;
		return filtersPanel.getCriteria();
	}

	/**
	 * Loads the stored transaction settings into a fresh object; if no contents come back, it logs
	 * an error but still returns the empty settings.
	 */
	private TransactionSettings getSettings() {
		TransactionSettings settings = new TransactionSettings();

		ServiceManager.instance().loadSettings(
				TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		if (settings.getContents().isEmpty())
			GuiLogger
					.error(AnalyserApplication.class,
							"Could not load transaction settings; switching to default behavior");

		return settings;
	}

	/**
	 * This method creates the base listing criteria.
	 * 
	 * @return The base listing query object.
	 */
	@Override
	public Criteria createBaseSearchCriteria() {
		// Projects the ids of every XatlasControllableObject, with no restriction.
		Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
		criteria.setProjection(Projections.id());
		return criteria;
	}

	/**
	 * This method creates the base listing query filter object.
	 * 
	 * @return The base listing query filter object.
	 */
	@Override
	protected DeviceFilter createBaseSearchFilter() {
		DeviceFilter filter;
		// The filter class is chosen by comparing beanType to each code in turn; any code not
		// listed, such as 32, falls through to ReaderFilter. For example, beanType 186 yields a
		// PlateReaderFilter.
		if (beanType.shortValue() == 138)
			filter = new FdNeoMaxFilter();// NEOMAX
		else if (beanType.shortValue() == 190)
			filter = new FdWb02Filter();// WB02
		else if (beanType.shortValue() == 155)
			filter = new FdX0Filter();// FDX0
		else if (beanType.shortValue() == 164)
			filter = new FdDoorFilter();// DOOR
		else if (beanType.shortValue() == 172)
			filter = new FeGA04Filter();// FEGA04
		else if (beanType.shortValue() == 173)
			filter = new FeDO04Filter();// FEDO04
		else if (beanType.shortValue() == 174)
			filter = new FdAxBioFilter();// FdAxBio
		else if (beanType.shortValue() == 175)
			filter = new FdAxRfFilter();// FdAxRf
		else if (beanType.shortValue() == 179)
			filter = new FdRfid4KFilter();// FDRFID4K
		else if (beanType.shortValue() == 201)
			filter = new FdRfid5KFilter();// FDRFID5K
		else if (beanType.shortValue() == 203)
			filter = new FdRfid4Filter();// FDRFID4
		else if (beanType.shortValue() == 204)
			filter = new FdRfid5Filter();// FDRFID5
		else if (beanType.shortValue() == 205)
			filter = new Zta5SFilter();// ZTA5S
		else if (beanType.shortValue() == 206)
			filter = new Zta5SKFilter();// ZTA5SK
		else if (beanType.shortValue() == 184)
			filter = new FeDF04Filter();// FEDF04
		else if (beanType.shortValue() == 185)
			filter = new FeGF04Filter();// FEGF04
		else if (beanType.shortValue() == 186)
			filter = new PlateReaderFilter();// PLATEREADER
		else if (beanType.shortValue() == 191)
			filter = new FdRalFilter();// FDRAL
		else if (beanType.shortValue() == 197)
			filter = new HidRP10ReaderFilter();// HidRP10
		else if (beanType.shortValue() == 198)
			filter = new HidRPK40ReaderFilter();// HidRPK40
		else if (beanType.shortValue() == 199)
			filter = new HidRKL55ReaderFilter();// HidRKL55
		else if (beanType.shortValue() == 202)
			filter = new AR40sReaderFilter();// AR40sReader
		else if (beanType.shortValue() == 217)
			filter = new XioReaderFilter();// XioReader
		else if (beanType.shortValue() == 220)
			filter = new FdRioFilter();// FdRio
		else if (beanType.shortValue() == 240)
			filter = new PlateReaderBasicFilter();// Filtro Platereader_Basic
		else if (beanType.shortValue() == 252)
			filter = new FalconPlateReaderFilter();// Filtro FalconPlateReader
		else if (beanType.shortValue() == 258)
			filter = new SeleaPlateReaderFilter();// Filtro SeleaPlateReader
		else
			filter = new ReaderFilter();// READERS

		// The type id is set from beanType even in the ReaderFilter fallback, so the filter
		// carries the panel's actual type code.
		filter.setTypeId(beanType);

		if (optionDevicePanel != null) {
			// The selected option is always stored as the text type, but the entered text is
			// copied only for options 3, 4 and 5; for option 5 it is copied only when the filter
			// is a ReaderFilter.
			filter.setFilterTextType((short) optionDevicePanel
					.getSelectedOption());
			// 3: name, 4: description, 5: firmware version
			if (optionDevicePanel.getSelectedOption() == 3)
				filter.setName(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption() == 4)
				filter.setDescription(optionDevicePanel.getText());
			else if (optionDevicePanel.getSelectedOption() == 5
					&& filter instanceof ReaderFilter)
				((ReaderFilter) filter)
						.setFsVersion(optionDevicePanel.getText());
		}
		if (optionDeviceDisabledPanel != null) {
			filter.setFilterEnabledPolicy(optionDeviceDisabledPanel
					.getSelected());
		}
		// Turns the selected values into an array of descriptor ids; with no selection, an empty
		// array is set. Each selected value must be a Descriptor, or the cast fails.
		if (sitePanel != null) {
			Object[] sites = sitePanel.getSelectedValues();
			int[] ids = new int[sites.length];
			for (int j = 0; j < sites.length; j++) {
				ids[j] = ((Descriptor) sites[j]).getId();
			}
			filter.setSiteId(ids);
		}
		// Net devices and synoptic devices are turned into ids in the same way as sites.
		if (netDevicePanel != null) {
			Object[] netDevices = netDevicePanel.getSelectedValues();
			int[] netIds = new int[netDevices.length];
			for (int j = 0; j < netDevices.length; j++) {
				netIds[j] = ((Descriptor) netDevices[j]).getId();
			}
			filter.setNetDeviceIds(netIds);
		}
		if (synopticDevicePanel != null) {
			Object[] synopticss = synopticDevicePanel.getSelectedValues();
			int[] synopticIds = new int[synopticss.length];
			for (int j = 0; j < synopticss.length; j++) {
				synopticIds[j] = ((Descriptor) synopticss[j]).getId();
			}
			filter.setSynopticId(synopticIds);
		}

		// The disused policy is applied last, after every option panel has been read.
		manageDisusedFilter(filter);

		return filter;
	}

	/**
	 * Counts Site rows for options 13 and 53. Option 13 returns true only when there is more than
	 * one site, and option 53 returns true when there is at least one. For example, with one site,
	 * 13 gives false and 53 gives true. A result that is not exactly one row, or a
	 * RemoteException, gives false.
	 */
	public static boolean isToaddFilterPanel(short option) {
		Criteria criteria = null;
		switch (option) {
		case 13:
			criteria = Query.criteriaFor(Site.class);
			break;
		case 53:
			criteria = Query.criteriaFor(Site.class);
			break;
		default:
			break;
		}
		ProjectionList projList = Projections.projectionList();
		projList.add(Projections.count("id"));
		criteria.setProjection(projList);

		try {
			List results = ServiceManager.instance().query(criteria);
			if (results.size() != 1)
				return false;
			Iterator it = results.iterator();
			Object[] columns;
			// The count comes from the first column of the single result row, cast to Integer.
			Integer count = 0;
			while (it.hasNext()) {
				columns = ((CriteriaResultsDTO) it.next()).getColumns();
				count = (Integer) columns[0];
			}
			if (count.intValue() > 1 && option == 13)
				return true;
			else if (count.intValue() > 0
					&& option == 53)
				return true;
			return false;

		} catch (RemoteException e) {
			return false;
		}

	}

	@Override
	protected JComponent[] createTopOptionsPanels() {
		return null;
	}

	@Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
		// Built with getSearchBeanType rather than beanType, so in this class it always receives
		// 32.
		filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
		return new JComponent[] { filtersPanel };
	}

	@Override
	protected JComponent[] createBaseSearchOptionsPanels() {

		// Its default action runs the same listener as the search button.
		optionDevicePanel = new DeviceWithFwVersionTinyPanel();
		optionDevicePanel.setDefaultActionListener(getRightAction());
		list.add(optionDevicePanel);
		// If RightException is thrown, the field stays null, and createBaseSearchFilter then
		// leaves the enabled policy unset.
		try {
			optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
		} catch (RightException ex) {
		}
		list.add(optionDeviceDisabledPanel);
		// The site panel is added only when more than one site exists; otherwise sitePanel stays
		// null and no site ids are set on the filter.
		if (isToaddFilterPanel((short) 13)) {
			try {
				sitePanel = new SiteListTinyPanel();
				list.add(sitePanel);
			} catch (RightException ex) {
			}
		}
		// If the user lacks the right, the net device panel and the synoptic panel below are left
		// out of the array, and their fields stay null.
		try {
			netDevicePanel = new NetDeviceListTinyPanel();
			list.add(netDevicePanel);
		} catch (RightException ex) {
		}
		try {
			synopticDevicePanel = new SynopticDeviceListTinyPanel();
			list.add(synopticDevicePanel);
		} catch (RightException ex) {
		}

		return (JComponent[]) list.toArray(new JComponent[list.size()]);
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
	 * Keeps the default preferred width but fixes the preferred height at 25 pixels.
	 */
	public static JTextField createTextField() {
		JTextField text = new JTextField();
		text.setPreferredSize(new Dimension(text.getPreferredSize().width, 25));
		text.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
		return text;
	}

	@Override
	protected SearchList createResultsList() {
		return null;
	}

}
