/*
 * Hosts a split-pane screen for browsing physical configuration data, with a search component on
 * the left and search results on the right. Each search triggered through searchBy resets the
 * right pane, builds an AnalyserDataSource from a Filter, picks a table descriptor and detail
 * panel that match the filter's type, and hands all three to a new
 * ConfigurationPhisicalSearchWorker. The expected call order is hasServices, then init, then
 * startApplication, and finally destroy, because init and destroy both use the service interface
 * stored by hasServices. Card open and close events reset the right pane, and a close also tears
 * down the result components first.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.apps.analyser.results.AnalyserDataSource;
import axs.gui.apps.analyser.results.AnalyserDetailPanel;
import axs.gui.apps.analyser.results.CachedTableConfPhisicalableModel;
import axs.gui.apps.analyser.results.transactions.AR40sReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.AxDoorMultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.DisplayReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.DisplayReaderTableDescriptor;
import axs.gui.apps.analyser.results.transactions.FalconPlateReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdAxBioDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdAxRfDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdDoorDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdIoxDeviceDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdIoxTableDescriptor;
import axs.gui.apps.analyser.results.transactions.FdNeoMaxDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRalDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRfid4DetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRfid4KDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRfid5DetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRfid5KDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdRioDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdTerminalDetailPanel;
import axs.gui.apps.analyser.results.transactions.FdTerminalTableDescriptor;
import axs.gui.apps.analyser.results.transactions.FdWb02DetailPanel;
import axs.gui.apps.analyser.results.transactions.FdX0DetailPanel;
import axs.gui.apps.analyser.results.transactions.FdX1X2DetailPanel;
import axs.gui.apps.analyser.results.transactions.FeDF04DetailPanel;
import axs.gui.apps.analyser.results.transactions.FeDO04DetailPanel;
import axs.gui.apps.analyser.results.transactions.FeGA04DetailPanel;
import axs.gui.apps.analyser.results.transactions.FeGF04DetailPanel;
import axs.gui.apps.analyser.results.transactions.GateDetailPanel;
import axs.gui.apps.analyser.results.transactions.GateTableDescriptor;
import axs.gui.apps.analyser.results.transactions.HidRKL55ReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.HidRP10ReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.HidRPK40ReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.IDoorDetailPanel;
import axs.gui.apps.analyser.results.transactions.IDoorPlusDetailPanel;
import axs.gui.apps.analyser.results.transactions.InputDetailPanel;
import axs.gui.apps.analyser.results.transactions.InputOutputTableDescriptor;
import axs.gui.apps.analyser.results.transactions.IsoPointDetailPanel;
import axs.gui.apps.analyser.results.transactions.LegacyDeviceDetailPanel;
import axs.gui.apps.analyser.results.transactions.LegacyDeviceTableDescriptor;
import axs.gui.apps.analyser.results.transactions.LockOnlineDetailPanel;
import axs.gui.apps.analyser.results.transactions.NetDeviceDetailPanel;
import axs.gui.apps.analyser.results.transactions.NetDeviceTableDescriptor;
import axs.gui.apps.analyser.results.transactions.OutputDetailPanel;
import axs.gui.apps.analyser.results.transactions.PlateReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.PlateReaderTableDescriptor;
import axs.gui.apps.analyser.results.transactions.ReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.ReaderTableDescriptor;
import axs.gui.apps.analyser.results.transactions.SuperGlass4MultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.SuperTraxLiteMultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.X0DeviceMultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.X3BioMultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.X3MultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.X7DetailPanel;
import axs.gui.apps.analyser.results.transactions.XPointDetailPanel;
import axs.gui.apps.analyser.results.transactions.XPointTableDescriptor;
import axs.gui.apps.analyser.results.transactions.XioDeviceDetailPanel;
import axs.gui.apps.analyser.results.transactions.XioDeviceTableDescriptor;
import axs.gui.apps.analyser.results.transactions.XioGateDetailPanel;
import axs.gui.apps.analyser.results.transactions.XioGateTableDescriptor;
import axs.gui.apps.analyser.results.transactions.XioReaderDetailPanel;
import axs.gui.apps.analyser.results.transactions.XioReaderTableDescriptor;
import axs.gui.apps.analyser.results.transactions.XioTerminalDetailPanel;
import axs.gui.apps.analyser.results.transactions.XioTerminalTableDescriptor;
import axs.gui.apps.analyser.results.transactions.ZoneDetailPanel;
import axs.gui.apps.analyser.results.transactions.ZoneTableDescriptor;
import axs.gui.apps.analyser.results.transactions.Zta5KMultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.Zta5MultigateDetailPanel;
import axs.gui.apps.analyser.results.transactions.Zta5SDetailPanel;
import axs.gui.apps.analyser.results.transactions.Zta5SKDetailPanel;
import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchWorker;
import axs.gui.apps.urm.ConfigurationPhisicalDataSearchComponent;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.Filter;
import axs.xatlas.criterion.Criteria;

import javax.swing.Icon;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Split-pane application that also reacts to card open and close events through
 * CardPaneApplication, keeping the search side fixed and rebuilding the result side per search.
 */
public class ConfigurationPhisicalApplication extends SplitPaneApplication implements CardPaneApplication {

    /**
     * Result-side components; destroyResults clears each one that is non-null and nulls it, so it
     * also copes with searches that never produced results.
     */
    private JSplitPane resultPanel;
    private TableModel tableModel;
    private JTable resultsTable;
    /**
     * Kept so destroyResults can detach exactly this listener from the table's selection model
     * before the table reference is dropped.
     */
    private ListSelectionListener tableSelectionListener;
    /**
     * Chosen per filter type in createDataSource, passed to the search worker, and cleared in
     * destroyResults; a new instance is created for every search.
     */
    private AnalyserDetailPanel detailPanel;
    /**
     * Set only by hasServices; init and destroy dereference it, so hasServices must run before
     * either of them.
     */
    private ServiceInterface si;
    /**
     * Descriptor and data source built by the latest createDataSource call; destroyResults does
     * not reset them, so they keep their last values between searches.
     */
    private TableDescriptor tableDescriptor;
    private TableDataSource tableDataSource;
    /**
     * Most recently started search worker; searchBy interrupts it before replacing it so that at
     * most one worker is referenced at a time.
     */
    private ConfigurationPhisicalSearchWorker currentWorker;
    /**
     * Created once in the constructor with this application as owner; it is registered with the
     * service interface in init and unregistered and destroyed in destroy.
     */
    private final ConfigurationPhisicalDataSearchComponent confSearch;

    public ConfigurationPhisicalApplication() {
        GuiLogger.debug(ConfigurationPhisicalApplication.class, "constructor");
        confSearch = new ConfigurationPhisicalDataSearchComponent(this);
    }

    @Override
    public String getName() {
        return "ConfigurationPhisicalApplication";
    }

    @Override
    public String getDisplayName() {
        // getName doubles as the resource key, so the display name is looked up under
        // "ConfigurationPhisicalApplication".
        return ResourceManager.getString(getName());
    }

    public String getDescription() {
        return ResourceManager.getString("configurationPhisicalAnalysisItem");
    }

    public Icon getIcon() {
        return null;
    }

    @Override
    public void setSessionInfo(SessionInfo si) {
    }
    
    @Override
    public void hasServices(ServiceInterface si) {
        this.si = si;
    }

    @Override
    public void init() {
        GuiLogger.info(ConfigurationPhisicalApplication.class, "init");
        // The search component is registered with the service interface before its own init runs,
        // and its panel is installed as the left side only after both have completed.
        si.register(confSearch);
        confSearch.init();
        setLeftComponent(confSearch.getPanel());
        // Clears the right side so the screen opens with no stale results shown next to the fresh
        // search panel.
        resetRightPane();
    }

    @Override
    public void destroy() {
        GuiLogger.info(ConfigurationPhisicalApplication.class, "destroy");
        // Results are torn down before the search component is unregistered and destroyed, and the
        // superclass teardown runs last, after everything this class owns has been released.
        destroyResults();
        si.unregister(confSearch);
        confSearch.destroy();
        super.destroy();
    }

    @Override
    public void startApplication() {
        super.startApplication();
        // The superclass start runs first, then the search component is started.
        confSearch.startApplication();
    }

    public void searchBy(Object crit) {
        GuiLogger.info(ConfigurationPhisicalApplication.class, "open search results viewer");
        // The right pane is reset before the new data source is built, so an earlier result view
        // is never shown alongside the new search.
        resetRightPane();
        // Dispatches on the runtime type: a Filter goes to the overload that fills
        // tableDataSource, tableDescriptor and detailPanel. Anything else, including null, leaves
        // those fields as they were, so the worker then receives the previous search's values, or
        // null when there was no earlier search.
        if (crit instanceof Filter) {
            createDataSource((Filter)crit);
        } else if (crit instanceof Criteria) {
            createDataSource((Criteria)crit);            
        }
        // The old worker is interrupted before the field is overwritten; once replaced, nothing
        // here could reach it again.
        if (currentWorker != null) {
            currentWorker.interrupt();
        }
        // The worker captures the data source, descriptor and detail panel as they stand now, so
        // later changes to these fields do not affect a search already running.
        currentWorker = new ConfigurationPhisicalSearchWorker(tableDataSource, tableDescriptor, detailPanel, new SearchListener());
        currentWorker.start();
    }

    public JTable getResultsTable() {
        return resultsTable;
    }

    private void createDataSource(Criteria crit) {
    }

    /**
     * Builds the data source from the filter and sets the descriptor and detail panel pair for its
     * type; all three fields are overwritten together whenever the filter is non-null.
     */
    private void createDataSource(Filter f) {
        // A null filter leaves all three fields untouched; searchBy never passes one here because
        // instanceof is false for null.
        if (f == null) {
            return;
        }
        
        // The data source depends only on the filter, so it is created before the switch and is
        // the same for every type.
        tableDataSource = new AnalyserDataSource(f);
        
        // pick the table layout and detail panel matching the filter's device type
        switch(f.getFilterType()) {
            // The table descriptor fixes the column layout and the detail panel fixes the per-row
            // view; many types share one descriptor and differ only in their panel.
            case 46:
                tableDescriptor = new ZoneTableDescriptor();
                detailPanel = new ZoneDetailPanel();
                break;
            case 52:
                tableDescriptor = new LegacyDeviceTableDescriptor();
                detailPanel = new LegacyDeviceDetailPanel();
                break;
            case 54:
                tableDescriptor = new FdIoxTableDescriptor();
                detailPanel = new FdIoxDeviceDetailPanel();
                break;
            case 55:
                tableDescriptor = new GateTableDescriptor();
                detailPanel = new GateDetailPanel();
                break;
            case 56:
                // Types 56 and 57 share InputOutputTableDescriptor and differ only in the panel:
                // 56 gets InputDetailPanel and 57 gets OutputDetailPanel.
                tableDescriptor = new InputOutputTableDescriptor();
                detailPanel = new InputDetailPanel();
                break;
            case 57:
                tableDescriptor = new InputOutputTableDescriptor();
                detailPanel = new OutputDetailPanel();
                break;
            case 58:
                tableDescriptor = new XPointTableDescriptor();
                detailPanel = new XPointDetailPanel();
                break;
            case 59:
                tableDescriptor = new FdTerminalTableDescriptor();
                detailPanel = new FdTerminalDetailPanel();
                break;
            case 60:
                // Type 61 and most reader-like cases below reuse ReaderTableDescriptor, so they
                // show the same columns and only the detail panel changes, for example 60 gives
                // FdX1X2DetailPanel and 61 gives ReaderDetailPanel.
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdX1X2DetailPanel();
                break;
            case 61:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new ReaderDetailPanel();
                break;
            case 63:
                tableDescriptor = new NetDeviceTableDescriptor();
                detailPanel = new NetDeviceDetailPanel();
                break;
            case 64:
                tableDescriptor = new DisplayReaderTableDescriptor();
                detailPanel = new DisplayReaderDetailPanel();
                break;
            case 67:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new LockOnlineDetailPanel();
                break;
            case 71:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdNeoMaxDetailPanel();
                break;
            case 72:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdX0DetailPanel();
                break;
            case 73:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdDoorDetailPanel();
                break;
            case 74:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FeGA04DetailPanel();
                break;
            case 75:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FeDO04DetailPanel();
                break;
            case 76:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdAxBioDetailPanel();
                break;
            case 77:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdAxRfDetailPanel();
                break;
            case 78:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new IsoPointDetailPanel();
                break;
            case 81:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRfid4KDetailPanel();
                break;
            case 84:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FeDF04DetailPanel();
                break;
            case 85:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FeGF04DetailPanel();
                break;
            case 90:
                tableDescriptor = new PlateReaderTableDescriptor();
                detailPanel = new PlateReaderDetailPanel();
                break;
            case 93:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdWb02DetailPanel();
                break;
            case 94:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRalDetailPanel();
                break;
            case 100:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new HidRP10ReaderDetailPanel();
                break;
            case 101:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new HidRPK40ReaderDetailPanel();
                break;
            case 102:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new HidRKL55ReaderDetailPanel();
                break;
            case 103:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRfid5KDetailPanel();
                break;
            case 104:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new AR40sReaderDetailPanel();
                break;
            case 105:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRfid4DetailPanel();
                break;
            case 106:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRfid5DetailPanel();
                break;
            case 107:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new Zta5SDetailPanel();
                break;
            case 108:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new Zta5SKDetailPanel();
                break;
            case 111:
                tableDescriptor = new XioGateTableDescriptor();
                detailPanel = new XioGateDetailPanel();
                break;
            case 112:
                tableDescriptor = new XioReaderTableDescriptor();
                detailPanel = new XioReaderDetailPanel();
                break;
            case 113:
                tableDescriptor = new XioTerminalTableDescriptor();
                detailPanel = new XioTerminalDetailPanel();
                break;
            case 114:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new XioDeviceDetailPanel();
                break;
            case 115:
                tableDescriptor = new ReaderTableDescriptor();
                detailPanel = new FdRioDetailPanel();
                break;
            // Types 122 to 130, 133 and 134 all reuse XioDeviceTableDescriptor, each with its own
            // detail panel.
            case 122:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new AxDoorMultigateDetailPanel();
                break;
            case 123:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new X0DeviceMultigateDetailPanel();
                break;
            case 124:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new X3MultigateDetailPanel();
                break;
            case 125:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new X3BioMultigateDetailPanel();
                break;
            case 126:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new SuperTraxLiteMultigateDetailPanel();
                break;
            case 127:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new SuperGlass4MultigateDetailPanel();
                break;
            case 128:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new X7DetailPanel();
                break;
            case 129:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new Zta5MultigateDetailPanel();
                break;
            case 130:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new Zta5KMultigateDetailPanel();
                break;
            case 132:
                tableDescriptor = new PlateReaderTableDescriptor();
                detailPanel = new FalconPlateReaderDetailPanel();
                break;
            case 133:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new IDoorDetailPanel();
                break;
            case 134:
                tableDescriptor = new XioDeviceTableDescriptor();
                detailPanel = new IDoorPlusDetailPanel();
                break;
            // Any type not listed falls back to the same legacy pair as case 52, so an unlisted
            // value such as 47 still gets a descriptor and a panel and the worker is never handed
            // nulls from this method.
            default:
                tableDescriptor = new LegacyDeviceTableDescriptor();
                detailPanel = new LegacyDeviceDetailPanel();
        }

    }
    
    @Override
    public void refresh() {
        // not implemented...
    }

    public void find() {
        // not implemented...
    }

    public boolean cardOpened(CardPanePanel panel) {
        GuiLogger.info(ConfigurationPhisicalApplication.class, "card opened "+panel.getName());
        // Opening a card only clears the right side; its return value is passed straight back from
        // resetRightPane.
        return resetRightPane();
    }

    public boolean cardClosed(CardPanePanel panel) {
        GuiLogger.info(ConfigurationPhisicalApplication.class, "card closed "+panel.getName());
        // Result components are released before the pane is reset, so the reset never runs while
        // the old table and panels are still in place.
        destroyResults();
        return resetRightPane();
    }

    private void destroyResults() {
        // The cast assumes any stored table model is a CachedTableConfPhisicalableModel; a model
        // of another type would make this throw ClassCastException. Clearing it before dropping
        // the reference empties its cached rows.
        if (tableModel != null) {
            ((CachedTableConfPhisicalableModel)tableModel).clear();
            tableModel = null;
        }
        if (resultsTable != null) {
            // The listener is removed while both references are still set; the listener is nulled
            // only afterwards, so the same object that was added is the one taken away.
            resultsTable.getSelectionModel().removeListSelectionListener(tableSelectionListener);
            resultsTable.removeAll();
            resultsTable = null;
            tableSelectionListener = null;
        }
        // The detail panel is emptied and nulled here, so any later result view has to come from
        // the panel that the next createDataSource call builds.
        if (detailPanel != null) {
            detailPanel.removeAll();
            detailPanel = null;
        }
        // The result split pane is emptied last, after the table and detail panel it may contain
        // have been cleared.
        if (resultPanel != null) {
            resultPanel.removeAll();
            resultPanel = null;
        }
    }
}
