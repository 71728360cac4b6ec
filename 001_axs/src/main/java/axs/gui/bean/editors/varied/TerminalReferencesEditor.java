/*
 * Shows the authorization levels linked to the terminal being edited in a table, lets the user
 * copy selected rows to other terminals or remove them, and loads the rows in a background worker.
 * The search button builds a criteria query and passes it to refreshAsynchronously. That method
 * cancels any running worker and keeps the new job in trTModel, which the copy and remove actions
 * later check for results. The copy action loads terminal descriptors, keeps those on the selected
 * site and builds a cell editor. The remove action asks for confirmation, then runs
 * RemoveAuthorization on its own thread. The editor registers itself as an object-change listener
 * in build and unregisters in destroy.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.TerminalReferencesComponentRefreshJob;
import axs.gui.thread.job.WorkerJob;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.util.thread.ThreadUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.TerminalDescriptor;
import axs.xatlas.AuthorizationsLevel;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * The TerminalReferencesEditor shows the authorization levels of a terminal<br>
 * and lets them be copied to other terminals or removed.
 */
@SuppressWarnings( { "unchecked", "serial" } )
public class TerminalReferencesEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {

	/**
	 * commands
	 */
	private final String COMMAND_SEARCH_TABLE = new String("searchTable");
	// actionPerformed compares each button's action command with these strings using compareTo, so
	// the three values must stay distinct.
	private final String COPY_ONANOTHERTERMINAL_TABLE = new String("Authorization.copyOnAnotherTerminal");
	private final String REMOVE_AUTHORIZATIONS = new String("Authorization.removeAuthorizations");



	private JPanel panel;
	private JButton searchTable;
	private JButton copyOnAnotherTerminal;
	private JButton removeAuthorizations;
	
	// Terminals on the source site, sorted with the descriptor comparator; the copy action fills
	// this before building the copy panel, and access$1100 exposes it.
	private Collection siteTerminals;
	
	private AxsTable table;
	private AbstractTableModel model;
	// Replaced under lock by setupRefreshWorker; destroy cancels whichever worker is current.
	private InterruptibleWorker refresher = null;
	private final Object lock = new Object();

	// Descriptors keyed by Integer terminal id; one instance is reused and cleared on every load.
	private Hashtable terminals;
	private TerminalsCellEditor tce;
	private JTextArea progressArea;
	private JProgressBar progress;
	// Job of the most recent refresh; stays null until the first refresh is started.
	private TerminalReferencesComponentRefreshJob trTModel;
	private JDialog dialog;
	private Thread executorRemover;
	
	// Only a positive suspend time replaces this; otherwise the previous value is kept.
	private int sleep = 1000; // default delay, replaced by the plant's operation group suspend time
	
	private ComboEditor siteEditor;

	// Page size given to the authorization query in criteriaAuths.
	private int queryLimit = 5000;
	

	@Override
	public void destroy() {
		// Cancelling stops a running query from filling the model after the editor is gone.
		if (refresher != null)
			refresher.cancel();
		super.destroy();
		// Balances the register call made in build.
		unregister(this);
	}

	public Object getValue() {
		return null;
	}

	public void setValue(Object value) {
	}

	public JComponent getComponentEditor() {
		return panel;
	}

	public void build() {
		super.build();

		// Registration lets objectChanged enable the search button once the bean is saved.
		register(this);
		
		searchTable = new JButton();
		searchTable.setPreferredSize(new Dimension(400, 25));
		searchTable.setMargin(new Insets(1, 1, 1, 1));
		searchTable.setText(ResourceManager.getString("Authorization.searchFromTerminal"));
		searchTable.addActionListener(this);
		searchTable.setActionCommand(COMMAND_SEARCH_TABLE);
		// A bean id of 0 means the bean has not been saved, so searching stays disabled until
		// objectChanged sees a save event.
		searchTable.setEnabled(getBeanId() != 0);
		
		copyOnAnotherTerminal = new JButton();
		copyOnAnotherTerminal.setPreferredSize(new Dimension(400, 25));
		copyOnAnotherTerminal.setMargin(new Insets(1, 1, 1, 1));
		copyOnAnotherTerminal.setText(ResourceManager.getString("Authorization.copyOnAnotherTerminal"));
		copyOnAnotherTerminal.addActionListener(this);
		copyOnAnotherTerminal.setActionCommand(COPY_ONANOTHERTERMINAL_TABLE);
		// Copy and remove both start disabled and are enabled elsewhere, not in this class's own
		// methods.
		copyOnAnotherTerminal.setEnabled(false);
		
		removeAuthorizations = new JButton();
		removeAuthorizations.setPreferredSize(new Dimension(400, 25));
		removeAuthorizations.setMargin(new Insets(1, 1, 1, 1));
		removeAuthorizations.setText(ResourceManager.getString("Authorization.removeAuthorizations"));
		removeAuthorizations.addActionListener(this);
		removeAuthorizations.setActionCommand(REMOVE_AUTHORIZATIONS);
		removeAuthorizations.setEnabled(false);
		
		table = new AxsTable();
		// Multiple selection lets copy and remove act on several authorization rows at once.
		table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		model = new TerminalReferencesTableModel();
		table.setModel(model);
		table.getSelectionModel().addListSelectionListener(new TerminalReferencesEditorClosure(this));
		table.getTableHeader().setResizingAllowed(true);
		table.setShowHorizontalLines(false);
		table.setRowHeight(18);
		table.setPreferredScrollableViewportSize(new java.awt.Dimension(850, 400));
		// Must run after setModel: it fires a structure change and then reads columns 0 to 3, so
		// the model needs at least four columns.
		setTableHeaders();
		
		TerminalReferencesTableMouseListener mouseListener = new TerminalReferencesTableMouseListener(table);
		table.addMouseListener(mouseListener);
		table.addMouseMotionListener(mouseListener);
		
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		GridBagConstraints cc = new GridBagConstraints();
		cc.gridx = 0;
		cc.gridy = 0;
		cc.anchor = GridBagConstraints.WEST;
		cc.fill = GridBagConstraints.VERTICAL;
		cc.weightx = 1d;
		// The scroll pane sits at row 0 of column 1, and the three buttons go in rows 1 to 3 below
		// it with 5-pixel vertical insets.
		JScrollPane scroll = new JScrollPane(table);
		scroll.setAlignmentX(0);
		cc.gridx = 1;
		cc.gridy = 0;
		cc.insets.top = 3;
		cc.insets.left = 0;
		cc.insets.bottom = 5;
		cc.insets.right = 0;
		cc.anchor = GridBagConstraints.WEST;
		cc.fill = GridBagConstraints.NONE;
		cc.weightx = 1d;
		panel.add(scroll, cc);
		cc.gridx = 1;
		cc.gridy = 1;
		cc.insets.top = 5;
		cc.insets.left = 0;
		cc.insets.bottom = 5;
		cc.insets.right = 0;
		cc.anchor = GridBagConstraints.WEST;
		cc.fill = GridBagConstraints.NONE;
		cc.weightx = 1d;
		panel.add(searchTable, cc);
		cc.gridx = 1;
		cc.gridy = 2;
		cc.insets.top = 5;
		cc.insets.left = 0;
		cc.insets.bottom = 5;
		cc.insets.right = 0;
		cc.anchor = GridBagConstraints.WEST;
		cc.fill = GridBagConstraints.NONE;
		cc.weightx = 1d;
		panel.add(copyOnAnotherTerminal, cc);
		cc.gridx = 1;
		cc.gridy = 3;
		cc.insets.top = 5;
		cc.insets.left = 0;
		cc.insets.bottom = 5;
		cc.insets.right = 0;
		cc.anchor = GridBagConstraints.WEST;
		cc.fill = GridBagConstraints.NONE;
		cc.weightx = 1d;
		panel.add(removeAuthorizations, cc);
	}

	/**
	 * Sets the column widths; the last column is hidden.
	 */
	private void setTableHeaders() {
		// Rebuilds the columns from the model before the widths are set; a zero width keeps column
		// 3 in the model but hides it.
		model.fireTableStructureChanged();
		TableColumn col0 = table.getColumnModel().getColumn(0);
		col0.setPreferredWidth(250);
		col0.setMinWidth(230);
		TableColumn col1 = table.getColumnModel().getColumn(1);
		col1.setPreferredWidth(350);
		col1.setMinWidth(230);	
		TableColumn col2 = table.getColumnModel().getColumn(2);
		col2.setPreferredWidth(800);
		col2.setMinWidth(400);
		TableColumn col3 = table.getColumnModel().getColumn(3);
		col3.setPreferredWidth(0);
		col3.setMinWidth(0);
		col3.setWidth(0);
	}
		
	/**
	 * reads the authorization levels of the current terminal
	 * 
	 */
	public void buildAuthorizationsLevelTable() {
		
		// For a saved bean, this starts the query in the background; for an unsaved bean, it
		// empties the model instead.
		if (getBeanId() != 0) {
			GuiLogger.info(TerminalReferencesEditor.class, "build Authorizations Level table");
			Criteria criteria = criteriaAuths(); 
			refreshAsynchronously((TerminalReferencesTableModel)model, criteria, getBeanId());
		} else {
			((TerminalReferencesTableModel)model).clear();
			((TerminalReferencesTableModel)model).setData(null);
		}
	}

	/**
	 * reads the authorization levels of the current terminal
	 * 
	 */
	public void copyAuthorizationsLevelTable() {
		
		if (getBeanId() != 0) {
			GuiLogger.info(TerminalReferencesEditor.class, "build Authorizations Level table");
			Criteria criteria = criteriaAuths(); 
			refreshAsynchronously((TerminalReferencesTableModel)model, criteria, getBeanId());
		} else {
			((TerminalReferencesTableModel)model).clear();
			((TerminalReferencesTableModel)model).setData(null);
		}
	}

	/**
	 * Criteria for the authorization levels of the current terminal
	 * @return
	 */
	private Criteria criteriaAuths() {
		Criteria criteria = Query.criteriaFor(AuthorizationsLevel.class);
		// Keeps only authorization levels whose composite id belongs to the current terminal,
		// ordered by name.
		criteria.add(Restrictions.eq("id.terminalId", new Integer(getBeanId())));
		criteria.addOrder(Query.asc("name"));
		
		// the projection list specifies the retrieved columns
		ProjectionList properties = Projections.projectionList();
		properties.add(Projections.property("objectType"));
		properties.add(Projections.property("name"));
		properties.add(Projections.property("description"));
		properties.add(Projections.property("id.objectId"));
		// Grouping on the same four projected properties merges rows that agree on all four. For
		// example, two levels with the same objectType, name, description and objectId appear as a
		// single table row.
		properties.add(Projections.groupProperty("objectType"));
		properties.add(Projections.groupProperty("name"));
		properties.add(Projections.groupProperty("description"));
		properties.add(Projections.groupProperty("id.objectId"));
		
		// At most queryLimit rows (5000 by default) are loaded per page.
		criteria.setPageSize(queryLimit); // set quantity of Bean loaded
		
		criteria.setProjection(properties);
		return criteria;
	}
	
	/**
	 * Performs the action dispatched by the buttons pressed.
	 * 
	 * @param ae
	 *            the action event.
	 */
	public void actionPerformed(ActionEvent ae) {
		
		// Only events from buttons are handled; any other source is ignored.
		if (ae.getSource() instanceof javax.swing.JButton) {
			
			JButton button = (javax.swing.JButton) ae.getSource();
						
			if (button.getActionCommand().compareTo(COMMAND_SEARCH_TABLE) == 0)
				buildAuthorizationsLevelTable();
			else {
				
				// The suspend time is read before both the copy and remove branches; if reading
				// fails, sleep keeps its current value.
				try {
					if (GuiUtils.getPlantSettings().getOperationGroupSuspendTime() > 0)
						sleep = GuiUtils.getPlantSettings().getOperationGroupSuspendTime();
				} catch (Exception e) {}

				if (button.getActionCommand().compareTo(COPY_ONANOTHERTERMINAL_TABLE) == 0) {

					// The last refresh must have returned rows, and at least one table row must be
					// selected; otherwise an info dialog is shown and nothing else happens.
					if ( trTModel.getResult() == null || trTModel.getResult().size() == 0) {
						AxsDialogs.infoDialog(ResourceManager.getString("Authorization.noAuthorizationSelected"));
						return;
					}
					
					int[] selectedRows = table.getSelectedRows();
					
					if (selectedRows == null || selectedRows.length == 0) { 
						AxsDialogs.infoDialog(ResourceManager.getString("Authorization.noAuthorizationSelected"));
						return;
					}
		
					// load the terminals other than the current one.
					loadTerminals();
					//filter by the selected source site id, if available.
					siteTerminals = filterBySite(terminals.elements(), getSelectedSiteId(), false);
					
					buildPanelAuthorizationsCopyDialog();
										
				}
				
				if (button.getActionCommand().compareTo(REMOVE_AUTHORIZATIONS) == 0) {
	
					if ( trTModel.getResult() == null || trTModel.getResult().size() == 0) {
						AxsDialogs.infoDialog(ResourceManager.getString("Authorization.noAuthorizationSelected"));
						return;
					}
					
					int[] selectedRows = table.getSelectedRows();
					
					if (selectedRows == null || selectedRows.length == 0) { 
						AxsDialogs.infoDialog(ResourceManager.getString("Authorization.noAuthorizationSelected"));
						return;
					}
					
					int conf = AxsDialogs.dialogConfirmCancel(ResourceManager.getString("Authorization.confirmDelete"));
					// Any answer other than OK, including cancel or closing the dialog, aborts the
					// removal.
					if (conf != JOptionPane.OK_OPTION) return;
					
					// Removal runs on its own thread so the Swing event thread is not blocked
					// while authorizations are deleted.
					executorRemover = ThreadUtils.newThread(new RemoveAuthorization(this));
					executorRemover.start();
				} 
			}
		}
		
	}

	/**
	 * Builds the panel used to copy the authorizations.
	 */
	public JPanel buildPanelAuthorizationsCopyDialog() {
		// The new panel is stored in the panel field, so getComponentEditor returns it from then
		// on.
		tce = new TerminalsCellEditor(this);
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.add(Box.createHorizontalStrut(7));
		return  panel;
	}

	/**
	 * Waiting for remove dialog
	 */
	protected JDialog buildWaitingForRemoveProgressBar() {
		
		// An indeterminate bar with an empty string shows activity without a percentage.
		JPanel panel = new JPanel();
		FlowLayout fl = new FlowLayout();
		panel.setLayout(fl);
		
		JProgressBar waitBar = new JProgressBar();
		waitBar.setStringPainted(true);
		waitBar.setIndeterminate(true);
		waitBar.setString("");
		
		panel.add(waitBar);
		
		JDialog dialog = new JDialog(this.getParent());
		dialog.setTitle(ResourceManager.getString("Authorization.authorizationRemoving"));
		dialog.add(panel);
		dialog.setSize(280, 120);
		// The dialog cannot be closed by the user; it is returned without being made visible, so
		// the caller must show and dispose it.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.setLocationRelativeTo(GuiManager.getFrame());
		
		return dialog;
	}
	
	/**
	 * Utility method used to start a refresher job
	 * @param tableModel
	 * @param criteria
	 * @param beanId
	 */
	public InterruptibleWorker refreshAsynchronously(TerminalReferencesTableModel tableModel, Criteria criteria, int beanId) {
		// Wraps the table model, criteria and terminal id in a job and hands it to the
		// single-worker setup below.
		TerminalReferencesComponentRefreshJob job = new TerminalReferencesComponentRefreshJob(tableModel, criteria, beanId);
		return setupRefreshWorker(job);
	}
	
	/**
	 * setup a WorkerJob 
	 * @param job
	 */
	protected final InterruptibleWorker setupRefreshWorker(WorkerJob job) {
		// The lock keeps cancelling the old worker and starting the new one atomic, so only the
		// latest worker started from this editor stays active. The cast requires a
		// TerminalReferencesComponentRefreshJob; any other job type fails only after its worker
		// has already started.
		synchronized (lock) {
			if (refresher != null) {
				refresher.cancel();
			}
			refresher = new InterruptibleWorker(job);
			refresher.start();
			trTModel = (TerminalReferencesComponentRefreshJob)job;
			return refresher;
		}
	}

	 /**
	  * Re-enable table research if the bean has been saved.
	  */
	public void objectChanged(ObjectChangeEvent event) {
		
		// Only event type 1 for this exact bean type and id enables searching; this method never
		// disables it.
		if (event.getEventType() == 1
				&& event.getBeanType() == getBeanType()
				&& event.getBeanId() == getBeanId()
				) 
			searchTable.setEnabled(true);
	}

	/**
	 * Not used
	 */
	protected void submit() {
	}

	/**
	 * Load the terminals, except the current one
	 */
	private void loadTerminals() {
		// Controllable terminal types are all added, but legacy access-control types only when
		// isAccessControl is true. A later entry with the same id replaces an earlier one. The
		// current terminal is removed last, so it is excluded whichever list supplied it.
		if (terminals == null)
			terminals = new Hashtable();
		else
			terminals.clear();
		GuiUtils.putAll(readDescriptors(BeanUtils.getControllableTerminalTypes()), terminals);
		for (Iterator it = readDescriptors(BeanUtils.getLegacyAcTypes()).iterator(); it.hasNext();) {
			TerminalDescriptor terminal = (TerminalDescriptor) it.next();
			if (terminal.isAccessControl())
				terminals.put(new Integer(terminal.getId()), terminal); 
		}
		terminals.remove(new Integer(getBeanId()));
	}
	
	/**
	 * Load the descriptors of the given types.
	 * 
	 * @return
	 */
	public static Collection readDescriptors(short[] types) {
		// On a RemoteException, or when the service returns null, an empty list is returned, so
		// callers can always iterate the result.
		Collection descriptors = null;
		try {
			descriptors = ServiceManager.instance().readDescriptor(types);
			
		} catch (RemoteException ex) {
			GuiLogger.error(AuthorizationLevelEditor.class, "error loading object list");
			GuiLogger.printEx(ex);
		}
		if (descriptors == null)
			descriptors = new ArrayList();
		return descriptors;
	}
	
	/**
	 * filter descriptor by site.
	 * 
	 * @param allDescriptors
	 * @param siteId
	 * @return
	 */
	private Collection filterBySite(Enumeration allDescriptors, int siteId, boolean orNone) {
		// Example with siteId 3: orNone true keeps descriptors on site 3 or site 0, while orNone
		// false keeps only site 3. The cast to List holds because result is an ArrayList.
		Collection result = new ArrayList();
		while (allDescriptors.hasMoreElements()) {
			BaseDescriptor desc = (BaseDescriptor) allDescriptors.nextElement();
			if (desc.getSite() == siteId || ( orNone && ( desc.getSite() == 0 )))
				result.add(desc);
		}
		Collections.sort((List)result, ComparatorFactory.getDescriptorComparator());
		return result;
	}
	
	/**
	 * Get the current site for the current source terminal.
	 * 
	 * @return
	 */
	private int getSelectedSiteId() {
		// A site editor with a value takes precedence. Without a site editor, in XAM or MiniXAtlas
		// mode, a positive bean site is used. Every other case yields 0. The site editor's value
		// must be an Integer.
		siteEditor = (ComboEditor) getEditor("site");
		if ( siteEditor == null && (GuiUtils.isXAM() || GuiUtils.isMiniXAtlas()) && getBean().getSite() > 0)
			return getBean().getSite();
		else if (siteEditor != null && siteEditor.getValue() != null) 
				return ((Integer)siteEditor.getValue()).intValue();
		else
			return 0;
	}

	// Static accessors below give other classes read access to private fields and helpers; the
	// access$500, access$600 and access$1000 accessors all return the bean id.
	static AxsTable access$000(TerminalReferencesEditor editor) {
		return editor.table;
	}

	static JButton access$100(TerminalReferencesEditor editor) {
		return editor.copyOnAnotherTerminal;
	}

	static JButton access$200(TerminalReferencesEditor editor) {
		return editor.removeAuthorizations;
	}

	// Setters of this form store the value and return it, so a caller can assign and use it in one
	// expression.
	static JDialog access$402(TerminalReferencesEditor editor, JDialog dialog) {
		editor.dialog = dialog;
		return dialog;
	}

	static JDialog access$400(TerminalReferencesEditor editor) {
		return editor.dialog;
	}

	static int access$500(TerminalReferencesEditor editor) {
		return editor.getBeanId();
	}

	static int access$600(TerminalReferencesEditor editor) {
		return editor.getBeanId();
	}

	static int access$700(TerminalReferencesEditor editor) {
		return editor.sleep;
	}

	static AbstractTableModel access$800(TerminalReferencesEditor editor) {
		return editor.model;
	}

	static Criteria access$900(TerminalReferencesEditor editor) {
		return editor.criteriaAuths();
	}

	static int access$1000(TerminalReferencesEditor editor) {
		return editor.getBeanId();
	}

	static Collection access$1100(TerminalReferencesEditor editor) {
		return editor.siteTerminals;
	}

	static JProgressBar access$1202(TerminalReferencesEditor editor, JProgressBar progress) {
		editor.progress = progress;
		return progress;
	}

	static JProgressBar access$1200(TerminalReferencesEditor editor) {
		return editor.progress;
	}

	static JTextArea access$1302(TerminalReferencesEditor editor, JTextArea progressArea) {
		editor.progressArea = progressArea;
		return progressArea;
	}

	static JTextArea access$1300(TerminalReferencesEditor editor) {
		return editor.progressArea;
	}
}
