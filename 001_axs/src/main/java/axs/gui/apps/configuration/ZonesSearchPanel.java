/*
 * Builds the zone search panel for physical configuration: it creates the option sub-panels the
 * user fills in, then turns their selections into query objects. createBaseSearchOptionsPanels
 * fills the shared list with the base option panels, and createBaseSearchFilter later reads those
 * same panels back into a ZoneFilter, so the panels must be built before a filter is requested.
 * Any base panel that is still null is skipped by the filter builder. The advanced path works the
 * same way through filtersPanel, which createAdvancedSearchOptionsPanels creates and
 * createSpecificAdvancedFilter reads. register and unregister hand the gate, company and filters
 * panels to the ServiceManager singleton.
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
import axs.wsm.data.query.ZoneFilter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Gate;
import axs.xatlas.Site;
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

public class ZonesSearchPanel extends PhysicalConfigurationAdvancedSearchPanel {
    private static final long serialVersionUID = 556769080942748909L;
    /**
     * Collects the base option panels in the order they are created, and is also the value set for
     * the "type.id" restriction in createAdvancedSearchFilter.
     */
    List list = new ArrayList();
    private ObjectPhisicalSearchTinyPanel objectPanel;
    private SiteListTinyPanel sitePanel;
    protected JCheckBox check;
    private NetDeviceListTinyPanel netDevicePanel;
    private SynopticDeviceListTinyPanel synopticDevicePanel;
    private DeviceTinyPanel optionDevicePanel;
    private DeviceIncludeDisableTinyPanel optionDeviceDisabledPanel;
    private UserTinyPanel userPanel;
    private GateTinyPanel gateCombo;
    private TransactionTinyPanel transactionPanel;
    private CompanyExtTinyPanel companyPanel;
    private FiltersTinyPanel filtersPanel;

    public ZonesSearchPanel() {
        super();
        setName("SearchPanel.zone");
    }

    /**
     * Unlike the no-argument constructor, this one stores the given bean type in the inherited
     * field and hides the search type combo.
     */
    public ZonesSearchPanel(short beanType) {
        this.beanType = beanType;
        setName("SearchPanel.zone");
        hideSearchTypeCombo();
    }

    @Override
    public void refresh() {
        // Each refresh is guarded, so calling refresh before a panel exists does nothing for that
        // panel instead of throwing.
        if (gateCombo != null) {
            gateCombo.refresh();
        }
        if (companyPanel != null) {
            companyPanel.refresh();
        }

    }

    @Override
    public void register() {
        // register and unregister name the same three panels, so an unregister call undoes the
        // matching register.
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
        // The same fixed type is passed to FiltersTinyPanel in createAdvancedSearchOptionsPanels.
        return 2;
    }

    @Override
    public Criteria createSpecificAdvancedFilter() {
        // This returns null until createAdvancedSearchOptionsPanels has built filtersPanel.
        if (filtersPanel == null) {
            return null;
        }
        return filtersPanel.getCriteria();
    }

    /**
     * The settings are loaded into a fresh object. If nothing is loaded, the error is only logged
     * and the empty settings are still returned, so the caller falls back to default behaviour
     * instead of getting an exception.
     */
    private TransactionSettings getSettings() {
        TransactionSettings settings = new TransactionSettings();
        ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);

        if (settings.getContents().isEmpty()) {
            GuiLogger.error(AnalyserApplication.class,
                    "Could not load transaction settings; switching to default behavior");
        }

        return settings;
    }

    @Override
    public Criteria createBaseSearchCriteria() {
        // The projection keeps only the ids of the matching objects.
        Criteria criteria = Query.criteriaFor(XatlasControllableObject.class);
        criteria.setProjection(Projections.id());
        if (objectPanel != null) {
        }

        return criteria;
    }

    @Override
    protected ZoneFilter createBaseSearchFilter() {
        ZoneFilter filter = new ZoneFilter();
        if (optionDeviceDisabledPanel != null) {
            filter.setFilterEnabledPolicy(optionDeviceDisabledPanel.getSelected());
        }
        if (optionDevicePanel != null) {
            // Option 3 puts the typed text into the name and option 4 into the description; any
            // other option sets neither, so the text is ignored.
            if (optionDevicePanel.getSelectedOption() == 3) {
                filter.setName(optionDevicePanel.getText());
            } else if (optionDevicePanel.getSelectedOption() == 4) {
                filter.setDescription(optionDevicePanel.getText());
            }
        }
        if (sitePanel != null) {
            // The selected Descriptors become their int ids. For example, sites with ids 5 and 9
            // give {5, 9}, and an empty selection gives an empty array rather than null. Any value
            // that is not a Descriptor makes the cast throw ClassCastException.
            Object[] selectedValues = sitePanel.getSelectedValues();
            int[] ids = new int[selectedValues.length];
            for (int i = 0; i < selectedValues.length; i++) {
                ids[i] = ((Descriptor) selectedValues[i]).getId();
            }
            filter.setSiteId(ids);
        }
        if (netDevicePanel != null) {
            // This uses the same Descriptor-to-id conversion as the site list, here for network
            // devices.
            Object[] selectedValues = netDevicePanel.getSelectedValues();
            int[] ids = new int[selectedValues.length];
            for (int i = 0; i < selectedValues.length; i++) {
                ids[i] = ((Descriptor) selectedValues[i]).getId();
            }
            filter.setNetDeviceId(ids);
        }
        if (synopticDevicePanel != null) {
            // This uses the same conversion again, for synoptic devices.
            Object[] selectedValues = synopticDevicePanel.getSelectedValues();
            int[] ids = new int[selectedValues.length];
            for (int i = 0; i < selectedValues.length; i++) {
                ids[i] = ((Descriptor) selectedValues[i]).getId();
            }
            filter.setSynopticId(ids);
        }

        return filter;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }

    @Override
    protected Criteria createAdvancedSearchFilter() {
        // The query returns only Gate ids, sorted ascending by name.
        Criteria criteria = Query.criteriaFor(Gate.class);
        criteria.setProjection(Projections.id());
        criteria.getOrders().add(Query.asc("name"));
        if (objectPanel != null) {
            criteria.add(Restrictions.in("type.id", list));
        }
        return criteria;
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
    protected JComponent[] createBaseSearchOptionsPanels() {
        // The device panel is created first and uses the right action as its default action
        // listener.
        optionDevicePanel = new DeviceTinyPanel();
        optionDevicePanel.setDefaultActionListener(getRightAction());
        list.add(optionDevicePanel);

        // If a RightException is thrown, the field is left unassigned, and while it stays null
        // createBaseSearchFilter skips the enabled-policy setting.
        try {
            optionDeviceDisabledPanel = new DeviceIncludeDisableTinyPanel();
        } catch (RightException e) {

        }
        list.add(optionDeviceDisabledPanel);
        // The site list is offered only when isToaddFilterPanel reports more than one site.
        if (isToaddFilterPanel((short) 13)) {
            try {
                sitePanel = new SiteListTinyPanel();
                list.add(sitePanel);
            } catch (RightException e) {}
        }
        // The synoptic panel joins the list only if its construction succeeds.
        try {
            synopticDevicePanel = new SynopticDeviceListTinyPanel();
            list.add(synopticDevicePanel);
        } catch (RightException e) {
        }

        // The presized typed array gives a JComponent[] holding the list entries in insertion
        // order.
        return (JComponent[]) list.toArray(new JComponent[list.size()]);
    }

    /**
     * Counts the objects of the given type to decide whether a filter panel for it is worth showing.
     */
    public static boolean isToaddFilterPanel(short type) {

        Criteria criteria = null;

        // Types 13 and 53 both count Site rows; they differ only in the threshold applied below.
        switch (type) {
            case 13:
                criteria = Query.criteriaFor(Site.class);
                break;
            case 53:
                criteria = Query.criteriaFor(Site.class);
                break;
            default:
                break;
        }
        // A single count("id") projection is set, so the server returns one row whose first column
        // is the count.
        ProjectionList list = Projections.projectionList();
        list.add(Projections.count("id"));
        criteria.setProjection(list);
        try {
            List results = ServiceManager.instance().query(criteria);
            // Exactly one result row is expected; any other size means the panel is not shown.
            if (results.size() != 1) {
                return false;
            }
            Iterator it = results.iterator();
            Integer count = 0;
            // The loop keeps the first column of the last row, which is the count when there is
            // one row.
            while (it.hasNext()) {
                count = (Integer) ((CriteriaResultsDTO) it.next()).getColumns()[0];
            }
            // For example, a count of 2 gives true for type 13, while a count of 1 gives false for
            // type 13 but true for type 53.
            if (count > 1 && type == 13) {
                return true;
            } else if (count > 0 && type == 53) {
                return true;
            }
        } catch (RemoteException e) {
            return false;
        }
        return false;

    }

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }

    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Assigning the field here is what lets createSpecificAdvancedFilter return real criteria
        // afterwards.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
        return new JComponent[] {filtersPanel};
    }

    public static JTextField createTextField() {
        JTextField textField = new JTextField();
        // The field keeps its default preferred width but gets a fixed height of 25 pixels, and
        // its tooltip text comes from the TinyPanel.useQuotes resource key.
        textField.setPreferredSize(new Dimension(textField.getPreferredSize().width, 25));
        textField.setToolTipText(ResourceManager.getString("TinyPanel.useQuotes"));
        return textField;
    }
}
