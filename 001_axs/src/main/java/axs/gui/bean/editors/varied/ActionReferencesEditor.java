/*
 * Builds a property-editor panel that lists, in a three-column table, the objects that refer to
 * the bean identified by getBeanId(). build() must run first: it registers the editor for
 * object-change events and creates the search button, table and model. Pressing the button builds
 * seven query criteria and passes them, with the bean id, to an
 * ActionReferencesComponentRefreshJob run on an InterruptibleWorker. Starting a new refresh
 * cancels the previous worker under a lock, and destroy() cancels the last one. The button starts
 * disabled when the bean id is 0, and a matching objectChanged event enables it.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.ActionReferencesComponentRefreshJob;
import axs.gui.thread.job.WorkerJob;
import axs.gui.util.GuiLogger;
import axs.xatlas.ActionReferences;
import axs.xatlas.Item;
import axs.xatlas.Reason;
import axs.xatlas.Scheduler;
import axs.xatlas.Synoptic;
import axs.xatlas.TrapToReceive;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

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
 * Action references editor.
 * 
 * TODO Se va avea in vedere si tabela ce apartine acestei categorii (referinte comune pentru unele actiuni), vom avea:
 * TODO refreshul la moment vizualizarii trebuie sa fie intotdeauna normal
 * TODO refresh automat vizibil/invizibil daca actiunea exista sau nu deja in baza de date
 * TODO efectuam cautarile pentru objects din tabela fara sa tinem cont de tip
 */
public class ActionReferencesEditor extends PropertyEditor implements ActionListener, ObjectChangeListener
{
	/**
	 * Set as the button's action command in build() and compared by content in actionPerformed, so
	 * only the text matters, not the String instance.
	 */
	private final String COMMAND_SEARCH_TABLE = new String("searchTable");
	
	private JPanel panel;
	private JButton searchTable;
	private AxsTable table;
	private AbstractTableModel model;
	/**
	 * Holds the most recently started worker; setupRefreshWorker replaces it and destroy() cancels
	 * it.
	 */
	private InterruptibleWorker refresher = null;
    /**
     * Guards the cancel-replace-start sequence in setupRefreshWorker, so two refreshes started
     * close together cannot both end up running with one of them no longer referenced.
     */
    private final Object lock = new Object();
	
    /*
     * (non-Javadoc)
     * @see axs.gui.bean.editors.PropertyEditor#destroy()
     */
	public void destroy()
    {
		// Requests cancellation of the last started refresh before teardown; if build() never
		// triggered a search, refresher is still null and this step is skipped.
		if (refresher != null)
			refresher.cancel();
		
    	super.destroy();
        // Pairs with register(this) in build(); without it the editor would keep receiving
        // objectChanged calls after being destroyed.
        unregister(this);
    }
    
	/**
	 * @return Always null; this editor holds no value
	 */
	public Object getValue()
    {
    	// The table is filled from database queries started by the search button, not from a
    	// property value, so there is nothing to return.
    	return null;
    }
	
	/**
	 * Ignored; this editor holds no value
	 */
    public void setValue(Object value)
    {
    	//idle
    }
    
    /*
     * (non-Javadoc)
     * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
     */
    public JComponent getComponentEditor()
    {
        // Null until build() has run, because the panel is only created there.
        return panel;
    }
    
    /*
     * (non-Javadoc)
     * @see axs.gui.bean.editors.PropertyEditor#build()
     */
    public void build()
    {
    	super.build();
        // Registration is what lets objectChanged enable the search button later.
        register(this);
        
    	searchTable = new JButton();
    	searchTable.setPreferredSize(new Dimension(75,25));
    	searchTable.setMargin(new Insets(1,1,1,1));
    	searchTable.setText(ResourceManager.getString("search"));
        searchTable.addActionListener(this);
        searchTable.setActionCommand(COMMAND_SEARCH_TABLE);
        // A bean id of 0 is the same case in which buildActionReferencesTable clears the table
        // instead of querying, so searching is disabled from the start.
        searchTable.setEnabled(getBeanId() != 0);
        
        table = new AxsTable();
        model = new ActionReferencesTableModel();
    	table.setModel(model);
    	table.getTableHeader().setResizingAllowed(true);
		table.setShowHorizontalLines(false);
    	table.setRowHeight(18);
    	table.setPreferredScrollableViewportSize(new Dimension(850,400));
    	
    	// Must come after table.setModel, because setTableHeaders reads columns 0 to 2 from this
    	// table's column model.
    	setTableHeaders();
    	
    	ActionReferencesTableMouseListener listener = new ActionReferencesTableMouseListener(table);
        table.addMouseListener(listener);
        table.addMouseMotionListener(listener);

        panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weightx = 1d;
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets.top = 3;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1d;
        // The scroll pane sits in column 1 of row 0 and the button in column 1 of row 1, both
        // anchored WEST with fill NONE, so each keeps its preferred size (the 850x400 viewport and
        // the 75x25 button).
        panel.add(scrollPane, gridBagConstraints);
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets.top = 5;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 1d;
        panel.add(searchTable, gridBagConstraints);
    }
    
    /**
     * Set the headers
     */
    private void setTableHeaders()
    {
    	// Makes the table rebuild its columns from the model, so the widths below apply to the
    	// current columns; the model must report at least three columns or getColumn(2) fails.
    	model.fireTableStructureChanged();
    	
    	TableColumn column = null;
    	column = table.getColumnModel().getColumn(0);
    	column.setPreferredWidth(150);
    	column.setMinWidth(20);
    	column = table.getColumnModel().getColumn(1);
    	column.setPreferredWidth(300);
    	column.setMinWidth(50);
    	column = table.getColumnModel().getColumn(2);
    	column.setPreferredWidth(300);
    	column.setMinWidth(50);
    }
    
    /**
     * Fills the table with all objects associated to the selected action, or clears it when there is no action
     */
    public void buildActionReferencesTable()
    {
    	// An id of 0 is handled as "no action": the model is emptied and given null data instead
    	// of being queried.
    	if (getBeanId() != 0)
    	{
    		GuiLogger.info(ActionReferencesEditor.class, "build action references table");
    		Criteria reasonCriteria = criteriaReasons();
    		Criteria itemCriteria = criteriaItems();
    		Criteria trapCriteria = criteriaTraps();
    		Criteria scheduledActionOnStartCriteria = criteriaScheduledActionsOnStart();
    		Criteria scheduledActionOnEndCriteria = criteriaScheduledActionsOnEnd();
    		Criteria authEventCriteria = criteriaAuthsAndEvents();
    		Criteria synopticCriteria = criteriaSynoptics();
    		// The seven criteria are passed in the job constructor's parameter order (reasons,
    		// items, traps, scheduler on start, scheduler on end, auths and events, synoptics), so
    		// swapping two arguments would put results in the wrong slot.
    		refreshAsynchronously((ActionReferencesTableModel) model, reasonCriteria, itemCriteria, trapCriteria, scheduledActionOnStartCriteria, scheduledActionOnEndCriteria,
    		        authEventCriteria, synopticCriteria, getBeanId());
    	}
    	else
    	{
    		((ActionReferencesTableModel) model).clear();
    		((ActionReferencesTableModel) model).setData(null);
    	}
    }
    
    /**
     * @return Criteria to find all the reasons that refers to a certain action
     */
    private Criteria criteriaReasons()
    {
    	Criteria criteria = Query.criteriaFor(Reason.class);
        criteria.add(Restrictions.eq("action.id", new Integer(getBeanId())));
        // Every criteria method projects four values in the same order (a type value, name,
        // description, id), so the job receives rows of the same shape; for bean id 42 this query
        // keeps only reasons whose action.id equals 42.
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("type"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the items that refers to a certain action
     */
    private Criteria criteriaItems()
    {
    	Criteria criteria = Query.criteriaFor(Item.class);
        criteria.add(Restrictions.eq("action.id", new Integer(getBeanId())));
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("type"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the traps that refers to a certain action
     */
    private Criteria criteriaTraps()
    {
    	Criteria criteria = Query.criteriaFor(TrapToReceive.class);
        criteria.add(Restrictions.eq("action.id", new Integer(getBeanId())));
        ProjectionList projectionList = Projections.projectionList();
        // Traps put hashcode in the first slot where the other queries put type.
        projectionList.add(Projections.property("hashcode"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the scheduled actions that refers to a certain action on start
     */
    private Criteria criteriaScheduledActionsOnStart()
    {
    	Criteria criteria = Query.criteriaFor(Scheduler.class);
        // Scheduler is queried twice, by actionOnStart here and by actionOnEnd in the next method,
        // so each link is found by its own query.
        criteria.add(Restrictions.eq("actionOnStart.id", new Integer(getBeanId())));
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("type"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the scheduled actions that refers to a certain action on end
     */
    private Criteria criteriaScheduledActionsOnEnd()
    {
    	Criteria criteria = Query.criteriaFor(Scheduler.class);
        criteria.add(Restrictions.eq("actionOnEnd.id", new Integer(getBeanId())));
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("type"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the auths and events that refers to a certain action
     */
    private Criteria criteriaAuthsAndEvents()
    {
    	Criteria criteria = Query.criteriaFor(ActionReferences.class);
        // ActionReferences has a composite id: the row is filtered on id.actionId, and id.objectId
        // is projected in the fourth slot to line up with the plain id of the other queries.
        criteria.add(Restrictions.eq("id.actionId", new Integer(getBeanId())));
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("objectType"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id.objectId"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /**
     * @return Criteria to find all the synoptics, without restriction on the action
     */
    private Criteria criteriaSynoptics() {
        // No restriction is added, so every synoptic is selected whatever the bean id is.
        Criteria criteria = Query.criteriaFor(Synoptic.class);
        ProjectionList projectionList = Projections.projectionList();
        projectionList.add(Projections.property("type"));
        projectionList.add(Projections.property("name"));
        projectionList.add(Projections.property("description"));
        projectionList.add(Projections.property("id"));
        criteria.setProjection(projectionList);
        return criteria;
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent event)
    {   
    	// Runs only for a JButton whose action command equals COMMAND_SEARCH_TABLE; compareTo
    	// returning 0 means the two strings are equal.
    	if (event.getSource() instanceof JButton &&
            ((JButton) event.getSource()).getActionCommand().compareTo(COMMAND_SEARCH_TABLE) == 0)
        {
        	buildActionReferencesTable();
        }
    }
    
    /**
     * Refresh the table asynchronously
     */
    public InterruptibleWorker refreshAsynchronously (ActionReferencesTableModel tableModel, Criteria rc, Criteria ic, Criteria tc, Criteria sosc, Criteria seoc, Criteria aec, Criteria syc, int objectId) {
        // The returned worker is the one stored in refresher, so a later call or destroy() can
        // cancel it.
        return setupRefreshWorker(new ActionReferencesComponentRefreshJob(tableModel, rc, ic, tc, sosc, seoc, aec, syc, objectId));
    }
    
    /**
     * Set up a worker to refresh the table, cancelling the previous one
     */
	protected final InterruptibleWorker setupRefreshWorker(WorkerJob job) {
		// Cancel, replace and start all happen inside one synchronized block, so at most one
		// worker created here is left uncancelled at any time.
		synchronized (lock) {
			if (this.refresher != null) {
				this.refresher.cancel();
			}
			this.refresher = new InterruptibleWorker(job);
			this.refresher.start();
			return this.refresher;
		}
	}
	
    /*
     * (non-Javadoc)
     * @see axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent)
     */
	public void objectChanged(ObjectChangeEvent event) {
        // Only events with type code 1 whose bean type and bean id both match this editor's are
        // acted on; all others are ignored.
        if (event.getEventType() == 1 &&
				event.getBeanType() == getBeanType() &&
				event.getBeanId() == getBeanId())
        {
            // This method only ever enables the button; nothing here disables it again.
            searchTable.setEnabled(true);
        }
	}
}
