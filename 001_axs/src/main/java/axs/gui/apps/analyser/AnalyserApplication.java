/*
 * Sets up the analyser screen: a stack of search cards on the left and a result area on the right
 * that is reset for each search. Each search card is created only if the user holds the view right
 * for its bean type, and some cards also depend on stored settings. A search key reaching searchBy
 * is either a Filter or a Criteria. It picks a data source, a table descriptor and a detail panel,
 * which are stored in shared fields and passed to a background AnalyserSearchWorker. Starting a
 * new search interrupts the worker already running, and closing a card or destroying the
 * application clears the stored result objects.
 */
package axs.gui.apps.analyser;

import axs.gui.apps.CardPaneApplication;
import axs.gui.apps.SplitPaneApplication;
import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.apps.analyser.results.AnalyserDataSource;
import axs.gui.apps.analyser.results.AnalyserDetailPanel;
import axs.gui.apps.analyser.results.CachedTableModel;
import axs.gui.apps.analyser.results.GenericAnalyserDetailPanel;
import axs.gui.apps.analyser.results.events.EventAnalyserDetailPanel;
import axs.gui.apps.analyser.results.journals.OperatorJournalAnalyserDetailPanel;
import axs.gui.apps.analyser.results.logs.LogEventAnalyserDetailPanel;
import axs.gui.apps.analyser.results.reservations.ReservationAnalyserDetailPanel;
import axs.gui.apps.analyser.results.selectedUser.SelectedUserAnalyserDetailPanel;
import axs.gui.apps.analyser.results.selectedUser.SelectedUserTableDescriptor;
import axs.gui.apps.analyser.results.transactions.CardFormatCache;
import axs.gui.apps.analyser.results.transactions.ReasonCache;
import axs.gui.apps.analyser.results.transactions.TransactionAnalyserDetailPanel;
import axs.gui.apps.analyser.results.transactions.TransactionsDailyAnalyserDetailPanel;
import axs.gui.apps.analyser.results.visits.VisitAnalyserDetailPanel;
import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.apps.analyser.search.AnalyserSearchWorker;
import axs.gui.apps.analyser.search.events.EventsSearchPanel;
import axs.gui.apps.analyser.search.journals.OperatorJournalsSearchPanel;
import axs.gui.apps.analyser.search.logs.LogEventsSearchPanel;
import axs.gui.apps.analyser.search.reservations.ReservationsSearchPanel;
import axs.gui.apps.analyser.search.selectedUser.SelectedUserSearchPanel;
import axs.gui.apps.analyser.search.transactions.TransactionsDailySearchPanel;
import axs.gui.apps.analyser.search.transactions.TransactionsSearchPanel;
import axs.gui.apps.analyser.search.visits.VisitsSearchPanel;
import axs.gui.components.panels.CardCompositePanel;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.CardStackPanel;
import axs.gui.filters.FiltersUtils;
import axs.gui.filters.results.FiltersDataSource;
import axs.gui.filters.results.events.EventTableDescriptor;
import axs.gui.filters.results.journals.OperatorJournalTableDescriptor;
import axs.gui.filters.results.logs.LogEventTableDescriptor;
import axs.gui.filters.results.reservation.ReservationTableDescriptor;
import axs.gui.filters.results.transactions.TransactionTableDescriptor;
import axs.gui.filters.results.transactions.TransactionsDailyTableDescriptor;
import axs.gui.filters.results.visit.VisitTableDescriptor;
import axs.gui.interfaces.ServiceInterface;
import axs.gui.interfaces.SessionInfo;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.presents.PresentsZoneAnalyserDetailPanel;
import axs.gui.presents.PresentsZoneTableDescriptor;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.functors.SupplierFactory;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.Filter;
import axs.xatlas.AbstractEvent;
import axs.xatlas.AbstractLogEvent;
import axs.xatlas.AbstractTransaction;
import axs.xatlas.AbstractTransactionsDaily;
import axs.xatlas.OperatorJournalInterface;
import axs.xatlas.Reservation;
import axs.xatlas.Visit;
import axs.xatlas.criterion.Criteria;

import com.google.common.base.Supplier;

import javax.swing.Icon;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class AnalyserApplication extends SplitPaneApplication implements CardPaneApplication {

    /**
     * Built once in the constructor. The lifecycle methods pass init, setup and destroy on to it,
     * and columnWidthKeeper casts it to CardStackPanel.
     */
    private CardCompositePanel searchPanel;

    private JSplitPane resultPanel;  // right panel
	private TableModel tableModel;
	private JTable     resultsTable;
	private ListSelectionListener tableSelectionListener; // selection listener 

	/**
	 * These three are replaced on every search by one of the createDataSource overloads, then
	 * handed together to the new worker.
	 */
	private AnalyserDetailPanel detailPanel;
	private TableDescriptor tableDescriptor;
	private TableDataSource tableDataSource;

	public AnalyserApplication() {
		GuiLogger.debug(AnalyserApplication.class, "constructor");
		// left panel
		CardCompositePanel.CardCompositeBuilder pb = CardStackPanel.stackBuilder();
		// Each card supplier is wrapped in ViewRightCardPaneFactory with a bean type, so a card is
		// only instantiated when the user has the view right for that type.
		pb.forApplication(this).
				cardFactory(
						new ViewRightCardPaneFactory((short) 49, TransactionsSearchPanel.class))
				;
		
		// add transaction daily search panel, if needed
		TransactionSettings transactionSettings = (TransactionSettings) ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME,
			new TransactionSettings());
		// The daily transactions card is added only when the policy equals 1 and the user also has
		// the named right; any other policy value leaves it out.
		int transactionDailyPolicy = transactionSettings.getTransactionsDailyPolicy();
		if(1 == transactionDailyPolicy && ServiceManager.instance().hasRight((short) 49, "dailyTransaction.showDailyTransaction"))
			pb.cardFactory(new ViewRightCardPaneFactory((short) 49, TransactionsDailySearchPanel.class));
			
		pb.cardFactory(new ViewRightCardPaneFactory((short) 50, EventsSearchPanel.class)).
				cardFactory(new ViewRightCardPaneFactory((short) 51, VisitsSearchPanel.class)).
				cardFactory(new ViewRightCardPaneFactory((short) 189, ReservationsSearchPanel.class)).
				cardFactory(new ViewRightCardPaneFactory((short) 68, LogEventsSearchPanel.class));

        pb.cardFactory(new ViewRightCardPaneFactory((short) 158, SelectedUserSearchPanel.class));
		PlantSettings settings = (PlantSettings) ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, new PlantSettings());
		// The operator journal card is offered only when the plant settings enable the operator
		// diary.
		if(settings.isShowOperatorDiary())
			pb.cardFactory(new ViewRightCardPaneFactory((short) 125, OperatorJournalsSearchPanel.class));
        searchPanel = pb.build();
	}

	// ---------------------------
	// inherited methods
	// ---------------------------

	public String getName() {
		return "AnalyserApplication";
	}

	public String getDisplayName() {
		return ResourceManager.getString(getName());
	}

	public String getDescription() {
		return ResourceManager.getString("AnalyserApplication.description");
	}

	public Icon getIcon(){
		return null;
	}
	public void setSessionInfo(SessionInfo si) {}

	public void hasServices(ServiceInterface si) {}

	/**
	 * The search panel is initialised before its component is placed on the left. The right pane
	 * starts in its reset state.
	 */
	public void init() {
		GuiLogger.info(AnalyserApplication.class, "init");
		searchPanel.init();
		setLeftComponent(searchPanel.getComponent());
		resetRightPane();
	}

	public void destroy() {
		GuiLogger.info(AnalyserApplication.class, "destroy");
		// Results are torn down before the search panel and the superclass are destroyed.
		destroyResults();
		searchPanel.destroy();
		super.destroy();
	}

	public void startApplication(){
		super.startApplication();
		searchPanel.setup();
	}

	// ----------------------------------------
	// Object operations
	// ----------------------------------------

	public void searchBy(Object key) {
		// Resets the right pane, then builds the data source objects for the key type. A key that
		// is neither Filter nor Criteria leaves the fields from the previous search unchanged. Any
		// running worker is interrupted before a new one is started with the current fields, and
		// the worker is also given the search panel and a listener bound to this application.
		GuiLogger.info(AnalyserApplication.class, "open search results viewer");
		resetRightPane();
		if (key instanceof Filter) {
			createDataSource((Filter)key);
		} else if (key instanceof Criteria) {
			createDataSource((Criteria)key);
		}
		if (currentWorker != null) {
			currentWorker.interrupt();
		}
		currentWorker = new AnalyserSearchWorker(tableDataSource, tableDescriptor, detailPanel, new SearchListener(this,null), searchPanel);
		currentWorker.start();
	}

	/**
	 * A null criteria returns at once and leaves all three fields as they were. Otherwise the data
	 * source always becomes a FiltersDataSource, and the entity class decides the descriptor and
	 * panel.
	 */
	private void createDataSource(Criteria criteria) {
		if(criteria == null) {
			return;
		}
		FiltersUtils.addOrderIfNotAdded(criteria, "id");
		tableDataSource = new FiltersDataSource(criteria);
		// The generic panel is the default. It is kept for operator journal and daily transaction
		// entities and for any entity no branch matches. An unmatched entity also keeps the
		// tableDescriptor from the previous search.
		detailPanel = new GenericAnalyserDetailPanel();
		Class entity = criteria.getEntity();
		if (AbstractTransaction.class.equals(entity)) {
			// The cache is refreshed once and shared, so the transaction descriptor and the
			// transaction detail panel read the same card format data.
			CardFormatCache cache = new CardFormatCache();
			cache.refresh();
			tableDescriptor = new TransactionTableDescriptor(criteria, cache);
			detailPanel = new TransactionAnalyserDetailPanel(cache);
		} else if (AbstractEvent.class.equals(entity)) {
			tableDescriptor = new EventTableDescriptor(criteria);
			detailPanel = new EventAnalyserDetailPanel();
		} else if (AbstractLogEvent.class.equals(entity)) {
			tableDescriptor = new LogEventTableDescriptor(criteria);
			detailPanel = new LogEventAnalyserDetailPanel();
		} else if (OperatorJournalInterface.class.isAssignableFrom(entity)) {
			tableDescriptor = new OperatorJournalTableDescriptor(criteria);
		} else if (Visit.class.equals(entity)) {
			tableDescriptor = new VisitTableDescriptor(criteria);
			detailPanel = new VisitAnalyserDetailPanel();
		} else if (Reservation.class.equals(entity)) {
			tableDescriptor = new ReservationTableDescriptor(criteria);
			detailPanel = new ReservationAnalyserDetailPanel();
		} else if (AbstractTransactionsDaily.class.equals(entity)) {
			tableDescriptor = new TransactionsDailyTableDescriptor(criteria);
		}
	}	


	/**
	 * Returns the selection state of the toggle button on the monitor panel of the currently
	 * selected search card. Any exception on the way yields false, for example a card whose panel
	 * is not an AnalyserSearchPanel or a missing selected card.
	 */
	public boolean columnWidthKeeper() {
		try{
			if(!((AnalyserSearchPanel)((CardStackPanel)searchPanel).getCards().getSelectedCard().getPanel()).getMonitorPanel().getToggleButton().isSelected()) {
				return false;
			}else{
				return true;
			}
		}catch(Exception e ){
			return false;
		}
	}

	/**
	 * A null filter returns without touching the fields. Otherwise the data source is always an
	 * AnalyserDataSource, and the numeric filter type picks a matching pair of table descriptor
	 * and detail panel.
	 */
	private void createDataSource(Filter filter) {
		if(filter == null) {
			return;
		}

		tableDataSource = new AnalyserDataSource(filter);
		switch(filter.getFilterType()) {
			case 9:
				tableDescriptor = new axs.gui.apps.analyser.results.visits.VisitTableDescriptor();
				detailPanel = new VisitAnalyserDetailPanel();
				break;
			case 5:
				tableDescriptor = new axs.gui.apps.analyser.results.events.EventTableDescriptor();
				detailPanel = new EventAnalyserDetailPanel();
				break;
			case 24:
				tableDescriptor = new axs.gui.apps.analyser.results.logs.LogEventTableDescriptor();
				detailPanel = new LogEventAnalyserDetailPanel();
				break;
			case 92:
				tableDescriptor = new axs.gui.apps.analyser.results.reservations.ReservationTableDescriptor();
				detailPanel = new ReservationAnalyserDetailPanel();
			break;
			case 83:
				tableDescriptor = new axs.gui.apps.analyser.results.transactions.TransactionsDailyTableDescriptor();
				detailPanel = new TransactionsDailyAnalyserDetailPanel();
			break;
			case 21:
				tableDescriptor = new PresentsZoneTableDescriptor();
				detailPanel = new PresentsZoneAnalyserDetailPanel();
				break;
			case 41:
				tableDescriptor = new axs.gui.apps.analyser.results.journals.OperatorJournalTableDescriptor();
				detailPanel = new OperatorJournalAnalyserDetailPanel();
				break;
		case 65:
		    tableDescriptor = new SelectedUserTableDescriptor();
		    detailPanel = new SelectedUserAnalyserDetailPanel();
		    break;
		case 1:
			// The card format cache is refreshed and shared by descriptor and panel. The reason
			// cache goes only to the descriptor.
			CardFormatCache cache = new CardFormatCache();
			cache.refresh();
			ReasonCache reasonsCache = new ReasonCache();
			tableDescriptor = new axs.gui.apps.analyser.results.transactions.TransactionTableDescriptor(cache, reasonsCache);
			detailPanel = new TransactionAnalyserDetailPanel(cache);
			break;
			default:
				// An unhandled filter type is logged, and both descriptor and panel are set to
				// null while the new AnalyserDataSource stays in place.
				GuiLogger.warn(AnalyserApplication.class, "not implemented search filter type " + filter.getFilterType());
				detailPanel = null;
				tableDescriptor = null;
				break;
			}
	}

	public void refresh(){
	}	

	public void find() {
	}

	/**
	 * Opening a card only resets the right pane; results from the previous card are not destroyed
	 * here, unlike cardClosed.
	 */
	public boolean cardOpened(CardPanePanel card) {
		GuiLogger.info(AnalyserApplication.class, "card opened " + card.getName());
		return resetRightPane();
	}

	 public boolean cardClosed(CardPanePanel card) {
		 GuiLogger.info(AnalyserApplication.class, "card closed " + card.getName());
		 destroyResults();
		 return resetRightPane();
	 }

	 private AnalyserSearchWorker currentWorker;

	 /**
	  * Each reference is released only if set and is then nulled, so calling this twice is
	  * harmless.
	  */
	 private void destroyResults() {
		 if(tableModel != null){
			 ((CachedTableModel)tableModel).clear();
			 tableModel = null;
		 }
		 if (resultsTable != null) {	
			 // The selection listener is detached before the table reference is dropped, so it
			 // stops receiving selection changes from that table.
			 resultsTable.getSelectionModel().removeListSelectionListener(tableSelectionListener);
			 resultsTable.removeAll();
			 resultsTable = null;
			 tableSelectionListener = null;
		 }
		 if (detailPanel != null) {
			 detailPanel.removeAll();
			 detailPanel = null;
		 }
		 if (resultPanel != null) {
			 resultPanel.removeAll();
			 resultPanel = null;
		 }
	 }

	 /**
	  * Supplier that adds a view right check in front of a plain instantiator for the given panel
	  * class.
	  */
	 private static class ViewRightCardPaneFactory implements Supplier<CardPanePanel>{

		 private final short beanType;
		 private final Supplier<CardPanePanel> delegate;

		 public ViewRightCardPaneFactory( short beanType, Class<? extends CardPanePanel> panelClass ){
			 this.beanType = beanType;
			 this.delegate = SupplierFactory.instantiator(panelClass);
		 }

		 @Override
		 public CardPanePanel get() {
			// Without the view right for the bean type, get returns null instead of creating the
			// panel.
			if (VisibilityUtils.hasViewRight(beanType)) {
				return (CardPanePanel) delegate.get();
			}
			return null;
		 }

	 }

}
