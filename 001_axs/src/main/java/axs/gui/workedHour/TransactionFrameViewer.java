/*
 * Shows a user's access transactions for a date period in a dialog holding a sortable-looking
 * table with custom renderers, plus a reload button. build stores the user and period, prepares
 * the table and columns, starts the first load and then shows the dialog. Loading goes through
 * rebuildTableAndLastZone, which either builds two queries (transactions in the period, and
 * worked-hour presences overlapping it) and hands them to a background worker, or clears the table
 * and shows an unknown-zone text. Only one worker is kept at a time: starting a new refresh
 * cancels the previous one under a lock. Change events for the edited bean re-enable the reload
 * button.
 */
package axs.gui.workedHour;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.varied.BitMaskAnalyserTableCellRenderer;
import axs.gui.bean.editors.varied.LastTransactionsEditor;
import axs.gui.bean.editors.varied.LastTransactionsTableModel;
import axs.gui.bean.editors.varied.StatusUserEditor;
import axs.gui.bean.editors.varied.TransactionsTableModel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.TransactionTable;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.TransactionComponentRefreshJob;
import axs.gui.thread.job.WorkerJob;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.gui.util.MonitorUtils;
import axs.gui.util.renderer.BooleanTypeTableRenderer;
import axs.gui.util.renderer.DateTableCellRenderer;
import axs.gui.util.renderer.EntryTypeTableRenderer;
import axs.wsm.data.TransactionSettings;
import axs.xatlas.AbstractTransaction;
import axs.xatlas.Presences;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.impl.OrderImpl;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class TransactionFrameViewer extends PropertyEditor implements ActionListener, ObjectChangeListener {

	private JDialog dialog;
	/**
	 * Page size for the transaction query, so at most this many newest rows are requested per
	 * load.
	 */
	private static final int MAX_TRANSACTION=200;
	private final String COMMAND_RELOAD_TABLE=new String("reloadTable");
	private JPanel panel;
	private JButton reloadTable;
	private TransactionTable table;
	private AbstractTableModel model;
	private long endDate;
	private long startDate;
	/**
	 * Latest background refresh, read and replaced only while holding lock.
	 */
	private InterruptibleWorker refresher = null;
	private final Object lock=new Object();
	/**
	 * Set by build and used as the equality filter in both queries.
	 */
	String userIdentifier="";

	/**
	 * Assumes build has already created the dialog; afterwards dialog is null.
	 */
	@Override
	public void destroy() {
		dialog.setVisible( false );
        dialog.dispose();
        dialog=null;
	}

	@Override
	public Object getValue() {
		return null;
	}


	@Override
	public void setValue(Object value) {
	}

	@Override
	public JComponent getComponentEditor() {
		return panel;
	}

        /**
         * startDate and endDate are epoch milliseconds and are stored before any query is built,
         * since both criteria methods read them.
         */
        public void build(String userIdentifier, final String title, final long startDate, final long endDate, String zone) {
            this.userIdentifier=userIdentifier;
            this.startDate=startDate;
            this.endDate=endDate;
            register( this );
            this.reloadTable =new JButton();
            this.reloadTable.setPreferredSize( new Dimension( 75 , 25 ) );
            this.reloadTable.setMargin( new Insets( 5 , 5 , 5 , 5 ) );
            this.reloadTable.setText( ResourceManager.getString( "reload" ) );
            this.reloadTable.addActionListener( this );
            this.reloadTable.setActionCommand( this.COMMAND_RELOAD_TABLE );
            // The button starts disabled for a bean id other than 0 and is enabled later by
            // objectChanged.
            this.reloadTable.setEnabled( getBeanId() != 0 );
        
            this.table=new TransactionTable();
            this.model=new TransactionsTableModel();
            this.table.setModel( this.model );
            // The renderer is registered for the class of column 0, so it serves every column of
            // that class that has no renderer of its own.
            this.table.setDefaultRenderer( this.table.getColumnClass( 0 ) , new TransactionCellRenderer(zone) );
            this.table.getTableHeader().setResizingAllowed( true );
            this.table.setShowHorizontalLines( false );
            this.table.setRowHeight( 18 );
            Dimension viewportSize=new Dimension( 600 , 200 );
            Dimension minimumDialogSize=new Dimension( 700 , 350 );
            this.table.setPreferredScrollableViewportSize( viewportSize );
            // Column setup must come before the first load and before the table is placed in the
            // scroll pane.
            setTableHeaders();
            // Starts the first load; with a bean id of 0 it only queues a worker, so rows arrive
            // after the dialog is shown.
            rebuildTableAndLastZone();
            this.panel=new JPanel();
        
            panel.setLayout( new GridBagLayout() );
            GridBagConstraints constraints=new GridBagConstraints();
            JScrollPane pane=new JScrollPane( this.table );
            constraints.gridx=1;
            constraints.gridy=0;
            constraints.anchor=GridBagConstraints.CENTER;
            constraints.fill=GridBagConstraints.NONE;
            constraints.weightx=1.0D;
        
            panel.setMinimumSize( viewportSize );
            panel.add( pane , constraints );
            this.dialog=new JDialog();
            this.dialog.setTitle( ResourceManager.getString( "Timbrature.associate.a" ) + " " + title);
            this.dialog.setName( "axsPropertiesViewer" );
            this.dialog.add( this.panel );
            this.dialog.setMinimumSize( new Dimension( minimumDialogSize ) );
        
            Frame currentFrame=GuiManager.getFrame();
            this.dialog.setLocationRelativeTo( currentFrame );
            // Centres on the main frame first, then lets MonitorUtils adjust the placement against
            // that frame.
            MonitorUtils.placeComponent( this.dialog,currentFrame );
            this.dialog.addWindowListener( new TransactionFrameViewerClosure( this ) );
            // The dialog is shown last, once the panel, title and close listener are all in place.
            this.dialog.setVisible( true );
        }

	
        private void setTableHeaders() {
            // Firing a structure change first rebuilds the column model from the model, so the
            // lookups of columns 0 to 4 below see fresh columns; the model must expose at least
            // five.
            this.model.fireTableStructureChanged();
            TableColumn columnFirst=this.table.getColumnModel().getColumn( 0 );
            columnFirst.setPreferredWidth( 50 );
            columnFirst.setCellRenderer( new BitMaskAnalyserTableCellRenderer( null ) );
            columnFirst.setMinWidth( 50 );
            TableColumn column=this.table.getColumnModel().getColumn( 1 );
            column.setPreferredWidth( 150 );
            column.setMinWidth( 150 );
            column.setCellRenderer( new DateTableCellRenderer( LocaleUtils.getInstance( 6 ) ) );
            TableColumn columnThird=this.table.getColumnModel().getColumn( 2 );
            columnThird.setPreferredWidth( 100 );
            columnThird.setMinWidth( 100 );
            TableColumn columnFourth=this.table.getColumnModel().getColumn( 3 );
            columnFourth.setPreferredWidth( 130 );
            columnFourth.setMinWidth( 130 );
            final TableColumn columnFifth;
            // The transaction settings decide how column 4 is drawn: as a boolean or as an entry
            // type. Width and minimum width are the same in both branches.
            if( getTransactionCfg().isEntryExitAsBoolean() ) {
                    columnFifth=this.table.getColumnModel().getColumn( 4 );
                    columnFifth.setPreferredWidth( 80 );
                    columnFifth.setMinWidth( 80 );
                    columnFifth.setCellRenderer( new BooleanTypeTableRenderer() );
            } else {
                    columnFifth=this.table.getColumnModel().getColumn( 4 );
                    columnFifth.setPreferredWidth( 80 );
                    columnFifth.setMinWidth( 80 );
                    columnFifth.setCellRenderer( new EntryTypeTableRenderer() );
            }
        }

	/**
	 * Called by build and by the reload button. A bean id of 0 triggers an asynchronous query; any
	 * other id empties the table and sets the last-zone text to the unknown-zone resource string.
	 */
	public void rebuildTableAndLastZone() {
            if( getBeanId() == 0 ) {
                    Criteria criteria=criteriaTransactions();
                    Criteria criteriaLastZone=criteriaLastZone();
                    GuiLogger.info( LastTransactionsEditor.class ,"rebuild last transaction table and Last Zone");
                    StatusUserEditor statusUserEditor=(StatusUserEditor)getEditor( "status" );
                    refreshAsynchronously( ( TransactionsTableModel )model,criteria,statusUserEditor,criteriaLastZone );
            } else {
                    ((LastTransactionsTableModel)this.model).clear();

                    ((LastTransactionsTableModel) this.model).setData(null);
                    setLastZone(ResourceManager.getString( "lastTransactions.zoneUser.unknown" ));
            }
	}

	/**
	 * The period is widened by one day on each side. For example, a three-day period becomes five
	 * days, from the day before startDate to the day after endDate at the same time of day.
	 */
	private Criteria criteriaTransactions() {
            GregorianCalendar startGC=new GregorianCalendar();
            startGC.setTimeInMillis( this.startDate );
            startGC.add( Calendar.DATE , -1 );
            GregorianCalendar endGC=new GregorianCalendar();
            endGC.setTimeInMillis( this.endDate );
            endGC.add( Calendar.DATE , 1 );
            Criteria criteria=Query.criteriaFor( AbstractTransaction.class );
            // Both time bounds are inclusive (ge and le).
            Criterion criterionIdentifier=Restrictions.eq( "userIdentifier" , this.userIdentifier );
            Criterion startCriterion=Restrictions.ge( "eventTimestamp" , new Timestamp( startGC.getTimeInMillis() ) );
            Criterion endCriterion=Restrictions.le( "eventTimestamp" , new Timestamp (endGC.getTimeInMillis() ) );

            criteria.add( criterionIdentifier );
            criteria.add( startCriterion );
            criteria.add( endCriterion );
            ProjectionList projectionList=Projections.projectionList();

            // The projection order defines each result row's column order: eventTimestamp is
            // element 0, and id is the last of the 17 elements.
            projectionList.add( Projections.property( "eventTimestamp") );
            projectionList.add( Projections.property( "gate.name") );
            projectionList.add( Projections.property( "arrivalZone.name") );
            projectionList.add( Projections.property( "entry") );
            projectionList.add( Projections.property( "arrivalZone.external") );
            projectionList.add( Projections.property( "anomaly") );
            projectionList.add( Projections.property( "transactionPerformed") );
            projectionList.add( Projections.property( "apbControlRequested") );
            projectionList.add( Projections.property( "apbControlPerformed") );
            projectionList.add( Projections.property( "result") );
            projectionList.add( Projections.property( "transactionUnderDuress") );
            projectionList.add( Projections.property( "transactionCustom1") );
            projectionList.add( Projections.property( "transactionCustom2") );
            projectionList.add( Projections.property( "transactionCustom3") );
            projectionList.add( Projections.property( "transactionCustom4") );
            projectionList.add( Projections.property( "transactionCustom5") );
            projectionList.add( Projections.property("id") );
            criteria.setProjection( projectionList );
            // Aliases for the two associations whose names the projection reads through dotted
            // paths.
            criteria.createAlias( "gate" );
            criteria.createAlias( "arrivalZone" );
            criteria.setPageSize( MAX_TRANSACTION );
            // Newest first, so with the page size of 200 the most recent transactions are kept.
            criteria.addOrder( OrderImpl.desc( "eventTimestamp" ) );
            return criteria;
	}

	/**
	 * Uses the same one-day widening as criteriaTransactions, so both queries cover the same
	 * window.
	 */
	private Criteria criteriaLastZone() {
        Criteria criteria=Query.criteriaFor( Presences.class );
        GregorianCalendar startGC=new GregorianCalendar();
        startGC.setTimeInMillis( this.startDate );
        startGC.add( Calendar.DATE , -1 );
        GregorianCalendar endGC=new GregorianCalendar();
        endGC.setTimeInMillis( this.endDate );
        endGC.add( Calendar.DATE , 1 );

        Criterion criterionIdentifier=Restrictions.eq( "userIdentifier" , this.userIdentifier );
        criteria.add( criterionIdentifier );

        // Only presences flagged as worked-hour records are counted.
        Criterion criterionWorkedHour=Restrictions.eq( "workedHour" , true );
        criteria.add( criterionWorkedHour );
        // presences overlapping the period widened by one day on each side
        Criterion criterionEnter=Restrictions.or(
                Restrictions.isNull( "enterTime" ),
                Restrictions.le( "enterTime",endGC.getTime() )
        );
        Criterion criterionExit=Restrictions.or(
                Restrictions.isNull( "exitTime" ),
                Restrictions.ge( "exitTime",startGC.getTime() )
        );
        Criterion criterionBetween=Restrictions.and(criterionEnter,criterionExit);
        criteria.add(criterionBetween);
        // Only the enter and exit ids are projected, in that order.
        ProjectionList projectionList=Projections.projectionList();
        projectionList.add( Projections.property( "enterId") );
        projectionList.add( Projections.property( "exitId") );
        criteria.setProjection( projectionList );
        return criteria;
	}

	/**
	 * Does nothing when no "status" editor is registered.
	 */
	private void setLastZone(String zone) {
            StatusUserEditor statusUserEditor=(StatusUserEditor)getEditor( "status" );
            if( statusUserEditor!=null ) {
                    statusUserEditor.setValueZoneUser( zone );
            }
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// compareTo returning 0 means the command equals the reload command exactly.
		if( e.getSource() instanceof JButton && ( (JButton)e.getSource() ).getActionCommand().compareTo( this.COMMAND_RELOAD_TABLE )==0 ) {
			rebuildTableAndLastZone();
		}
	}


	/**
	 * Wraps the model, both criteria and the status editor in one job, so the table and the last
	 * zone are refreshed by the same worker.
	 */
	public InterruptibleWorker refreshAsynchronously(final TransactionsTableModel model , final Criteria criteria, final StatusUserEditor statusUserEditor,Criteria criteriaLastZone) {
		return setupRefreshWorker( new TransactionComponentRefreshJob( model,criteria,statusUserEditor,criteriaLastZone) );
	}

	/**
	 * A null job starts nothing, returns null and leaves any running refresher untouched.
	 */
	public InterruptibleWorker refreshAsynchronously(WorkerJob job) {
		if( job!=null ) {
			return setupRefreshWorker( job );
		}
		return null;
	}

	/**
	 * Holding lock makes cancel-and-replace atomic, so two quick reloads cannot leave two workers
	 * recorded. The previous worker is cancelled before the new one starts.
	 */
	protected final InterruptibleWorker setupRefreshWorker(final WorkerJob job) {
		synchronized ( this.lock ) {
			if( refresher!=null ) {
				refresher.cancel();
			}

			refresher=new InterruptibleWorker( job );
			refresher.start();
			return refresher;
		}
	}

	@Override
	public void objectChanged(ObjectChangeEvent e) {
		// Reacts only to event type 1 for this editor's own bean type and id, and only turns the
		// reload button on, never off.
		if( e.getEventType()== 1 &&
				e.getBeanType()==getBeanType() &&
				e.getBeanId()== getBeanId()) {
			reloadTable.setEnabled( true );
		}
	}

    /**
     * Settings are loaded through ServiceManager on every call, with a new TransactionSettings
     * passed along with the settings name; nothing is cached here.
     */
    public TransactionSettings getTransactionCfg() {
        TransactionSettings settings=(TransactionSettings)ServiceManager.instance().loadSettings( TransactionSettings.TRANSACTION_SETTINGS_NAME ,new TransactionSettings() );
        return settings;
    }
}
