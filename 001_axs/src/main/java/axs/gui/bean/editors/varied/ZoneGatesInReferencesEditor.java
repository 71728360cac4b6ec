/*
 * Lists, read-only, the gates whose enteringReachedZoneId equals the edited bean's id, in a
 * three-column table with a search button. Pressing the button builds a GateObject Criteria that
 * projects type, name, description and id, and passes it with the table model to a
 * ZoneGatesReferencesComponentRefreshJob that runs on an InterruptibleWorker. setupRefreshWorker
 * cancels the previous worker under a lock, so only the newest one is kept. The editor registers
 * as an object-change listener in build and unregisters in destroy. A change event of type 1 for
 * the same bean type enables the button, which starts disabled when the bean id is 0.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.WorkerJob;
import axs.gui.thread.job.ZoneGatesReferencesComponentRefreshJob;
import axs.gui.util.GuiLogger;
import axs.xatlas.GateObject;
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
 * Lists the gates whose entering reached zone is the edited zone.
 *
 */
public class ZoneGatesInReferencesEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
    private JPanel panel;
    private JButton searchTable;
    private AxsTable table;
    private AbstractTableModel model;
    /**
     * The current background refresh, or null; replaced only while holding lock.
     */
    private InterruptibleWorker refresher = null;
    private final Object lock = new Object();

    /**
     * Action command set on the button and matched in actionPerformed.
     */
    private final String COMMAND_SEARCH_TABLE = new String("searchTable");

    public void destroy() {
        if (refresher != null) {
            // Cancels a running refresh so that it stops filling the model after destroy.
            refresher.cancel();
        }

        super.destroy();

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

        // Matched by the unregister call in destroy.
        register(this);

        // Setup criteria table refresh button
        this.searchTable = new JButton();
        this.searchTable.setPreferredSize(new Dimension(75, 25));
        this.searchTable.setMargin(new Insets(1, 1, 1, 1));
        this.searchTable.setText(ResourceManager.getString("search"));
        this.searchTable.addActionListener(this);
        this.searchTable.setActionCommand(this.COMMAND_SEARCH_TABLE);
        // With bean id 0 the button starts disabled; buildTerminalsTable then only clears the
        // table.
        this.searchTable.setEnabled(getBeanId() != 0);

        table = new AxsTable();
        model = new ZoneGatesReferencesTableModel();
        table.setModel(model);

        table.getTableHeader().setResizingAllowed(true);
        table.setShowHorizontalLines(false);
        // fissa l'altezza delle righe
        table.setRowHeight(18);
        table.setPreferredScrollableViewportSize(new Dimension(850, 400));


        // setup the table columns
        setTableHeaders();

        // One listener object handles both click and motion events on the table.
        ZoneGatesInReferencesTableMouseListener mouseListener = new ZoneGatesInReferencesTableMouseListener(table);
        table.addMouseListener(mouseListener);
        table.addMouseMotionListener(mouseListener);


        panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        GridBagConstraints gridConstraints = new GridBagConstraints();

        // Build up table scroll pane
        gridConstraints.gridx = 0;
        gridConstraints.gridy = 0;
        gridConstraints.anchor = GridBagConstraints.WEST;
        gridConstraints.fill = GridBagConstraints.VERTICAL;
        gridConstraints.weightx = 1;
        JScrollPane scrollPanel = new JScrollPane(table);
        scrollPanel.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);


        // Add table scroll pane
        gridConstraints.gridx = 1;
        gridConstraints.gridy = 0;
        gridConstraints.insets.top = 3;
        gridConstraints.insets.left = 0;
        gridConstraints.insets.bottom = 5;
        gridConstraints.insets.right = 0;
        gridConstraints.anchor = GridBagConstraints.WEST;
        gridConstraints.fill = GridBagConstraints.NONE;
        gridConstraints.weightx = 1;
        panel.add(scrollPanel, gridConstraints);


        // Setup criteria table refresh button
        gridConstraints.gridx = 1;
        gridConstraints.gridy = 1;
        gridConstraints.insets.top = 5;
        gridConstraints.insets.left = 0;
        gridConstraints.insets.bottom = 5;
        gridConstraints.insets.right = 0;
        gridConstraints.anchor = GridBagConstraints.WEST;
        gridConstraints.fill = GridBagConstraints.NONE;
        gridConstraints.weightx = 1;
        panel.add(searchTable, gridConstraints);
    }

    private void setTableHeaders() {
        // Makes the table rebuild its columns from the model before widths are set; the model must
        // report at least three columns or getColumn fails.
        model.fireTableStructureChanged();
        javax.swing.table.TableColumn columnToModify = null;
        columnToModify = table.getColumnModel().getColumn(0);
        columnToModify.setPreferredWidth(150);
        columnToModify.setMinWidth(20);
        columnToModify = table.getColumnModel().getColumn(1);
        columnToModify.setPreferredWidth(300);
        columnToModify.setMinWidth(50);
        columnToModify = table.getColumnModel().getColumn(2);
        columnToModify.setPreferredWidth(300);
        columnToModify.setMinWidth(50);
    }

    public void buildTerminalsTable() {

        if (getBeanId() != 0) {
            GuiLogger.info(ZoneGatesInReferencesEditor.class, "build Authorizations Level table");
            Criteria criteria = criteriaZones();

            // The model is always the ZoneGatesReferencesTableModel made in build, so the cast
            // holds. The worker is returned but not kept here.
            refreshAsynchronously((ZoneGatesReferencesTableModel) model, criteria, getBeanId());
        } else {
            ((ZoneGatesReferencesTableModel) model).clear();
            ((ZoneGatesReferencesTableModel) model).setData(null);
        }
    }


    private Criteria criteriaZones() {
        Criteria criteria = Query.criteriaFor(GateObject.class);

        // Matches gates by the bean id boxed as an Integer.
        criteria.add(Restrictions.eq("enteringReachedZoneId", new Integer(getBeanId())));

        // The job receives only these four properties of each gate, in this order.
        ProjectionList projList = Projections.projectionList();
        projList.add(Projections.property("type"));
        projList.add(Projections.property("name"));
        projList.add(Projections.property("description"));
        projList.add(Projections.property("id"));

        criteria.setProjection(projList);

        return criteria;
    }


    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            // compareTo returns 0 only for equal strings, so only the search command triggers a
            // refresh.
            if (((JButton) e.getSource()).getActionCommand().compareTo(this.COMMAND_SEARCH_TABLE) == 0) {
                this.buildTerminalsTable();
            }
        }
    }

    public InterruptibleWorker refreshAsynchronously(ZoneGatesReferencesTableModel convertionTablesModel,
                                                     Criteria criteria, int beanId) {
        return setupRefreshWorker(new ZoneGatesReferencesComponentRefreshJob(convertionTablesModel, criteria, beanId));
    }

    protected final InterruptibleWorker setupRefreshWorker(WorkerJob job) {
        // The lock makes cancelling and replacing the worker a single step, so two quick clicks
        // cannot leave two workers referenced.
        synchronized (lock) {
            if (refresher != null) {
                refresher.cancel();
            }

            refresher = new InterruptibleWorker(job);
            // start() returns at once, and the job runs on the worker.
            refresher.start();

            return refresher;
        }
    }


    public void objectChanged(ObjectChangeEvent e) {
        // Only events of type 1 for this editor's bean type can enable the search button.
        if ((e.getEventType() == 1) &&
                (e.getBeanType() == getBeanType())) {
            if (e.getBeanId() == e.getBeanId()) {
                this.searchTable.setEnabled(true);
            }
        }
    }
}
