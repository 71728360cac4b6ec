/*
 * Builds an operations workspace whose left side is a stack of cards holding search operations,
 * with cards chosen by the current user's rights. The constructor checks hasSecureRights and
 * hasHrRights and adds up to two OperationSelectorPanel cards, each fed with Operation suppliers
 * from initCustomSearch or initCustomSearchHR. The composite panel built there is then driven
 * through init, destroy and startApplication, which forward to its init, destroy and setup. The
 * right pane is reset whenever a card opens or closes.
 */
package axs.gui.apps.tailored;

import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.tailored.search.GateUserSearch;
import axs.gui.apps.tailored.search.HRTransactionSearch;
import axs.gui.apps.tailored.search.KeyTransactionsUserSearch;
import axs.gui.apps.tailored.search.KeywatcherKeyUserSearch;
import axs.gui.apps.tailored.search.PresencesSiteUserSearch;
import axs.gui.apps.tailored.search.TakebackVisitSearch;
import axs.gui.apps.tailored.search.UnwelcomeUsersListSearch;
import axs.gui.components.panels.CardCompositePanel;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.CardStackPanel;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.functors.KeyedFactoryCollectionBuilder;
import axs.gui.util.functors.SupplierFactory;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import javax.swing.Icon;

public class TailoredOperationsApplication extends SplitPaneApplication  implements CardPaneApplication,ITailoredOperationsApplication 
{
    
    /**
     * Built once in the constructor and never replaced. It holds one or two cards depending on the
     * rights checks, and none when neither check passes.
     */
    private CardCompositePanel operationsPanel;

    public CardCompositePanel getOperationsPanel() {
        return operationsPanel;
    }

    /** Creates a new instance of TailoredOperationsApplication */
    public TailoredOperationsApplication() {
        GuiLogger.debug(TailoredOperationsApplication.class, "constructor");
        CardCompositePanel.CardCompositeBuilder builder = CardStackPanel.stackBuilder();
        // Rights are read only here, so a change in them shows up only in a new instance.
        if (hasSecureRights()) {
            builder.card(new OperationSelectorPanel(
                    "TailoredOperationsCustomSearch",
                    initCustomSearch()));
        }
        if (hasHrRights()) {
            builder.card(new OperationSelectorPanel(
                    "TailoredOperationsCustomSearchHR",
                    initCustomSearchHR()));
        }
        this.operationsPanel = builder.forApplication(this).build();
    }

    /**
     * Each operation is constructed as soon as this runs, and Suppliers.ofInstance hands back that
     * same object on every get, so the card reuses one instance per operation. The strings passed
     * to put are the keys the entries are stored under.
     */
    private static Iterable<Supplier<Operation>> initCustomSearch() {

        KeyedFactoryCollectionBuilder<Operation> b =
                KeyedFactoryCollectionBuilder.<Operation>withInsetionOrder();
        b.put("KeywatcherKeyUserSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new KeywatcherKeyUserSearch())));
        b.put("GateUserSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new GateUserSearch())));
        b.put("PresencesSiteUserSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new PresencesSiteUserSearch())));
        b.put("KeyTransactionsUserSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new KeyTransactionsUserSearch())));
        b.put("UnwelcomeUsersListSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new UnwelcomeUsersListSearch())));
        b.put("TakebackVisitSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new TakebackVisitSearch())));
        return b.toCollection();
    }

    /**
     * Built the same way as initCustomSearch, but with a single HR operation.
     */
    private static Iterable<Supplier<Operation>> initCustomSearchHR() {

        KeyedFactoryCollectionBuilder<Operation> b =
                KeyedFactoryCollectionBuilder.<Operation>withInsetionOrder();
        b.put("HRTransactionSearch",
                SupplierFactory.profiled(Suppliers.<Operation>ofInstance(new HRTransactionSearch())));
        return b.toCollection();
    }

    //implementacion de panpane
    public boolean cardOpened(CardPanePanel card)    {
        String name = card.getName();
        GuiLogger.info(AnalyserApplication.class, "card opened " + name);

        return resetRightPane();
    }

    public boolean cardClosed(CardPanePanel card)    {
        GuiLogger.info(AnalyserApplication.class, "card closed " + card.getName());

        return resetRightPane();
    }

    public void find() {
    }
    /**
     * ****************************************************************
     * Document application implementation
     * *****************************************************
     */
    //implementacion de property viewer application
    @Override
    public String getName() {
        return "TailoredOperationsApplication";
    }

    @Override
    public String getDisplayName() {
        return ResourceManager.getString(getName());
    }

    public String getDescription() {
        return ResourceManager.getString("TailoredOperationsApplication.description");
    }

    public Icon getIcon() {
        return null;
    }

    @Override
    public void hasServices(ServiceInterface service) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void init() {
        GuiLogger.info(AnalyserApplication.class, "init");
        // The panel is initialised before its component is placed on the left side.
        operationsPanel.init();
        setLeftComponent(operationsPanel.getComponent());
        resetRightPane();
    }

    @Override
    public void destroy() {
        GuiLogger.info(AnalyserApplication.class, "destroy");
        operationsPanel.destroy();
        super.destroy();
    }

    @Override
    public void startApplication() {
        super.startApplication();
        // setup runs after the superclass start and on every start, whereas the panel's init runs
        // once from init.
        operationsPanel.setup();
    }


    //implementacion documento application para ver documentos
    @Override
    public void setSessionInfo(SessionInfo sessionInfo) {
    }


    @Override
    public boolean resetRightPane() {
        return super.resetRightPane();
    }

    /**
     * All three checks must hold: the application right for the HR search plus view rights 11 and
     * 21.
     */
    public boolean hasHrRights() {
        return
                VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearchHR.PresencesSiteUserSearch")
                && VisibilityUtils.hasViewRight((short) 11)
                && VisibilityUtils.hasViewRight((short) 21);
    }

    /**
     * True if any one of three groups passes: the keywatcher right with view right 107, the gate
     * right with view rights 1 and 13, or the presence right with view rights 1 and 13. Evaluation
     * stops at the first group that passes.
     */
    public boolean hasSecureRights() {
        return
                (VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch.KeywatcherKeyUserSearch")
                && VisibilityUtils.hasViewRight((short) 107)) ||

                (VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch.GateUserSearch")
                && VisibilityUtils.hasViewRight((short) 1)
                && VisibilityUtils.hasViewRight((short) 13)) ||

                (VisibilityUtils.hasApplicationRight("TailoredOperationsApplication", "TailoredOperationsCustomSearch.PresenceSiteUserSearch")
                && VisibilityUtils.hasViewRight((short) 1)
                && VisibilityUtils.hasViewRight((short) 13));
    }
}
