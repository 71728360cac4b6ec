/*
 * Shows a user's most recent transit transactions in a table, and their last known zone in a
 * companion "status" editor. build() lays out the table and a reload button, registers for change
 * events and starts a first load. The reload button leads back to rebuildTableAndLastZone(), and a
 * matching change event re-enables that button. Each rebuild turns the current bean id into query
 * criteria and hands them to a LastTransactionComponentRefreshJob started through
 * setupRefreshWorker, which keeps a single worker and cancels any earlier one. When the bean id is
 * 0 nothing is queried: the table is emptied and the zone is set to the "unknown" resource string.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.LastTransactionComponentRefreshJob;
import axs.gui.thread.job.WorkerJob;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.gui.util.renderer.BooleanTypeTableRenderer;
import axs.gui.util.renderer.DateTableCellRenderer;
import axs.gui.util.renderer.EntryTypeTableRenderer;
import axs.wsm.data.TransactionSettings;
import axs.xatlas.LastTransaction;
import axs.xatlas.Transaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.impl.OrderImpl;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * @ class LastTransactionsEditor
 *  classe che definisce i 50 ultimi eventi di transito di un utente 
 */

public class LastTransactionsEditor  extends PropertyEditor implements ActionListener, ObjectChangeListener {
  	
	/**
	 * Used as the page size of the transactions query, so at most this many rows are requested.
	 */
	private static final int MAX_TRANSACTION = 50;
	
	private final String COMMAND_RELOAD_TABLE = new String("reloadTable");
	
	/**
	 * Works out to 259,200,000 ms, three days; the product stays within int range, so the int
	 * arithmetic does not overflow before widening to long.
	 */
	public final static long TIME_MAX_LAST_TRANSACTION = 1000*60*60*24*3;
	
	private JPanel panel;
	private JButton reloadTable;
	private AxsTable table;
	private AbstractTableModel model;
	/**
	 * The worker of the latest refresh; replaced under lock by setupRefreshWorker and cancelled by
	 * destroy().
	 */
	private InterruptibleWorker refresher  = null;
	
	/**
	 * Object representing a mutex used exclusively for thread synchronization.
	 */
	private final Object lock = new Object();
	
	public LastTransactionsEditor(){
		super();
	}
	
	@Override
	public void destroy() {
		// Cancels any refresh still running, before the editor is torn down and unregistered;
		// registration happens in build().
		if (refresher != null){
			 refresher.cancel();
		}
		super.destroy();
		unregister(this);
	}

	/**
	 * Returns null, and setValue ignores its argument.
	 */
	public Object getValue(){
		return null;
	}

	public void setValue(Object value){
	}

	/**
	 * Returns null until build() has run, because panel is created there.
	 */
	public JComponent getComponentEditor(){
		return panel;
	} 

	@Override
   public void build() {
      super.build();     
      // Paired with unregister(this) in destroy(); objectChanged is only reached while registered.
      register(this);
      
      reloadTable = new JButton();
      reloadTable.setPreferredSize(new Dimension(75,25));
      reloadTable.setMargin(new Insets(1,1,1,1));
      reloadTable.setText(ResourceManager.getString("reload"));
      reloadTable.addActionListener(this);
      reloadTable.setActionCommand(COMMAND_RELOAD_TABLE);
      // With bean id 0 there is no user to query, so reloading starts disabled; objectChanged can
      // enable it later.
      reloadTable.setEnabled(getBeanId() != 0);
      
      this.table = new AxsTable();
		this.model = new LastTransactionsTableModel();

		this.table.setModel(model);
		this.table.getTableHeader().setResizingAllowed(true);
		this.table.setShowHorizontalLines(false);
		this.table.setRowHeight(18);
		this.table.setPreferredScrollableViewportSize(new Dimension(600, 200));
		
		// Columns must exist and have their renderers before the first load fills the model.
		setTableHeaders();
      rebuildTableAndLastZone();
      
      TableMouseListener listener = new TableMouseListener(table);
   
	   table.addMouseListener(listener);
	   table.addMouseMotionListener(listener);
 
      panel = new JPanel();		
      panel.setLayout(new GridBagLayout());
      
      GridBagConstraints gbc = new GridBagConstraints();
  
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.VERTICAL;  
      gbc.weightx = 1;
      
      JScrollPane scrollPane = new JScrollPane(table);
      scrollPane.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets.top = 3;
		gbc.insets.left = 0;
		gbc.insets.bottom = 5;
		gbc.insets.right = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1.0;
		panel.add(scrollPane, gbc);
    
      gbc.gridx = 1;
      gbc.gridy = 1;
      gbc.insets.top = 5;
      gbc.insets.left = 0;
      gbc.insets.bottom = 5;
      gbc.insets.right = 0;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 1.0;
      
      panel.add(reloadTable, gbc);
	}
	
	private void setTableHeaders(){
		// Makes the table rebuild its columns from the model, so the getColumn(0..4) calls below
		// find them.
		this.model.fireTableStructureChanged();
	  
      TableColumn col = table.getColumnModel().getColumn(0);
	   col.setPreferredWidth(20);
	   col.setCellRenderer(new BitMaskAnalyserTableCellRenderer(null));
	   col.setMinWidth(20);
	      
      col = table.getColumnModel().getColumn(1);
	   col.setPreferredWidth(150);
	   col.setMinWidth(50);
	   col.setCellRenderer(new DateTableCellRenderer(LocaleUtils.getInstance(6)));

	   col = table.getColumnModel().getColumn(2);
	   col.setPreferredWidth(150);
	   col.setMinWidth(50);
	
	   col = table.getColumnModel().getColumn(3);
	   col.setPreferredWidth(150);
	   col.setMinWidth(50);
		
	   // The renderer for column 4 depends on the transaction settings: a boolean renderer or an
	   // entry-type renderer.
	   if(getTransactionCfg().isEntryExitAsBoolean()) {
	      col = table.getColumnModel().getColumn(4);
          col.setPreferredWidth(50);
          col.setMinWidth(50);     
	     	col.setCellRenderer(new BooleanTypeTableRenderer());
	   }else{
	      col = table.getColumnModel().getColumn(4);
          col.setPreferredWidth(50);
          col.setMinWidth(50);     
	     	col.setCellRenderer(new EntryTypeTableRenderer());
	   }
	}
	
	public void rebuildTable(){
		if (getBeanId()!=0){
			GuiLogger.info(LastTransactionsEditor.class ,"rebuild last transaction table");
			// Refreshes only the table; the job is given the model and the criteria, not the zone
			// editor.
			refreshAsynchronously((LastTransactionsTableModel)model,criteriaTransactions());
		}else{
			 ((LastTransactionsTableModel)model).clear();
			 ((LastTransactionsTableModel)model).setData(null);
		}
	}
	
	public void rebuildLastZone(){
		if (getBeanId()!=0){
			GuiLogger.info(LastTransactionsEditor.class ,"rebuild last transaction Last Zone");
			StatusUserEditor edit=(StatusUserEditor)getEditor("status");
			// If no "status" editor is present, no zone refresh is started.
			if (edit!=null)
			  refreshAsynchronously(edit,criteriaLastZone());
		}else{
			setLastZone(ResourceManager.getString("lastTransactions.zoneUser.unknown"));
		}
	}

	
	public void rebuildTableAndLastZone(){
		if (getBeanId()!=0){
			// One job covers both queries, so one refresh replaces any previous worker instead of
			// two racing each other.
			Criteria c=criteriaTransactions();
			Criteria clz=criteriaLastZone();
			GuiLogger.info(LastTransactionsEditor.class ,"rebuild last transaction table and Last Zone");
		   // The editor may be null here; it is passed on to the job unchecked.
		   StatusUserEditor edit=(StatusUserEditor)getEditor("status");
		   refreshAsynchronously((LastTransactionsTableModel)model,c,edit,clz);
		}else{
			 ((LastTransactionsTableModel)model).clear();
			 ((LastTransactionsTableModel)model).setData(null);
			 setLastZone(ResourceManager.getString("lastTransactions.zoneUser.unknown"));
		}
	}
		
	private Criteria criteriaTransactions(){
		Criteria c = Query.criteriaFor(Transaction.class);
		// Restricts to the current user; the projection below picks eleven fields in a fixed
		// order, which the table model reads back by position.
		c.add(Restrictions.eq("userId",new Integer(getBeanId()) ));
		ProjectionList pl = Projections.projectionList();		
		pl.add(Projections.property("eventTimestamp"));
		pl.add(Projections.property("gate.name"));
		pl.add(Projections.property("arrivalZone.name"));
		pl.add(Projections.property("entry"));
		pl.add(Projections.property("arrivalZone.external"));
		pl.add(Projections.property("anomaly"));
		pl.add(Projections.property("transactionPerformed"));
		pl.add(Projections.property("apbControlRequested"));
		pl.add(Projections.property("apbControlPerformed"));
		pl.add(Projections.property("result"));
		pl.add(Projections.property("transactionUnderDuress"));
		c.setProjection(pl);	
		// The aliases let the dotted paths "gate.name" and
		// "arrivalZone.name"/"arrivalZone.external" be resolved.
		c.createAlias("gate");
		c.createAlias("arrivalZone");
		// Newest first, so with the page size of MAX_TRANSACTION the query returns the most recent
		// 50 transactions.
		c.addOrder(OrderImpl.desc("eventTimestamp"));
		c.setPageSize(MAX_TRANSACTION);
		return c;
	}
	
	private Criteria criteriaLastZone(){
		Criteria c = Query.criteriaFor(LastTransaction.class);
		// Reads the user's LastTransaction record: current zone name, whether it is external, and
		// its timestamp.
		c.add(Restrictions.eq("user.id", new Integer(getBeanId())));
		ProjectionList pl = Projections.projectionList();
		pl.add(Projections.property("currentZone.name"));
		pl.add(Projections.property("currentZone.external"));
		pl.add(Projections.property("eventTimestamp"));
		c.setProjection(pl);	
		c.createAlias("user");
		c.createAlias("currentZone");
		return c;
	}
	
	
	/**
	 * Silently does nothing when no "status" editor is available.
	 */
	private void setLastZone(String val){
		StatusUserEditor edit=(StatusUserEditor)getEditor("status");
		if (edit!=null){
			edit.setValueZoneUser(val);
		}
	}
	

	public void actionPerformed(ActionEvent e) {
	   if (e.getSource() instanceof JButton) {
	      JButton source = (JButton)e.getSource();
	      // compareTo returns 0 only for equal strings, so this matches just the reload button's
	      // command.
	      if (source.getActionCommand().compareTo(COMMAND_RELOAD_TABLE) == 0) { 
	    	  rebuildTableAndLastZone();
	      }	     
	   }  
	}
	
	public InterruptibleWorker refreshAsynchronously(LastTransactionsTableModel model ,Criteria criteria){
		LastTransactionComponentRefreshJob job=new LastTransactionComponentRefreshJob(model,criteria); 
		return setupRefreshWorker(job);
	}
	
	public InterruptibleWorker refreshAsynchronously(StatusUserEditor edit,Criteria criteria){
		LastTransactionComponentRefreshJob job=new LastTransactionComponentRefreshJob(edit,criteria); 
		return setupRefreshWorker(job);
	}
	
	public InterruptibleWorker refreshAsynchronously(LastTransactionsTableModel model ,Criteria criteriaTable, StatusUserEditor edit, Criteria criteriaZone){
		LastTransactionComponentRefreshJob job=new LastTransactionComponentRefreshJob(model,criteriaTable,edit,criteriaZone); 
		return setupRefreshWorker(job);
	}
	
	/**
	 * A null job starts nothing and returns null, leaving any current worker running.
	 */
	public InterruptibleWorker refreshAsynchronously(WorkerJob job){
		return (job == null) ? null : setupRefreshWorker(job);
	}
	
	
	protected final InterruptibleWorker setupRefreshWorker(WorkerJob job) {
	    // Locking makes cancel-then-replace atomic: two callers cannot both start workers and
	    // leave one uncancelled. Example: clicking reload while the first load runs cancels that
	    // first worker before the new one starts.
	    synchronized (lock) {
	        if (refresher != null) refresher.cancel();
	        refresher = new InterruptibleWorker(job);
	        refresher.start();
	        return refresher; }
	}

	public void objectChanged(ObjectChangeEvent event) {
		// Only events with type code 1 for this very bean (same type and id) enable reloading; the
		// table itself is not refreshed here.
		if ((event.getEventType() == 1) &&
	       (event.getBeanType() == getBeanType()) &&
	       (event.getBeanId()   == getBeanId() )) {
	       reloadTable.setEnabled(true);
	   }	
		
	}
	
	 public TransactionSettings getTransactionCfg() {
		  // Loads the settings by name each time it is called, passing a fresh TransactionSettings
		  // to the load call.
		  return (TransactionSettings)ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, new TransactionSettings());
	}
}
