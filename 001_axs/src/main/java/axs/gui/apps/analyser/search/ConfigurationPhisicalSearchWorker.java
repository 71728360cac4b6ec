/*
 * Searches a table data source in the background and hands the caller a ready-made AnalyserTable.
 * The constructor builds a cached table model from the source and descriptor, and attaches the
 * optional detail panel. construct asks the model whether any rows match. finished turns that
 * answer into a "result" property change: a new table when rows exist, or null when none do. When
 * there is a detail panel, selecting a row in the table pushes that row into the panel and
 * refreshes it.
 */
package axs.gui.apps.analyser.search;

import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.apps.analyser.results.AnalyserDetailPanel;
import axs.gui.apps.analyser.results.AnalyserTable;
import axs.gui.apps.analyser.results.CachedTableConfPhisicalableModel;
import axs.gui.apps.analyser.results.RowDescriptor;
import axs.gui.util.SwingWorker;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * A <code>SwingWorker</code> that retrieves
 * matching results and fills <code>AnalyserTable</code> with
 * the retrieved data.
 * If results are available, a new <code>AnalyserTable</code> is
 * forwarded to the PropertyChangeListener in case of success
 * or a null-result in case of a non-success.
 */
public class ConfigurationPhisicalSearchWorker extends SwingWorker{
    /**
     * The <code>CachedTableConfPhisicalableModel</code> serving this
     * worker
     */
    private final CachedTableConfPhisicalableModel tableModel;

    /**
     * Supplies the per-column widths applied in finished: zero means no configured width, a
     * negative value hides the column, and a positive value is the preferred width.
     */
    private final TableDescriptor tableDescriptor;

    /**
     * The listener to forward events to
     */
    private final PropertyChangeListener listener;
    
    /** the detail panel (if any) */
    private final AnalyserDetailPanel detailPanel;
    
    /** Creates a new Worker */
    public ConfigurationPhisicalSearchWorker(TableDataSource source, TableDescriptor tDescriptor, AnalyserDetailPanel detailPanel ,PropertyChangeListener listener) {
        // Required arguments are checked before any field is assigned, so a failed construction
        // leaves no half-built worker; the detail panel may be null.
        if(listener == null) {
            throw new NullPointerException("PropertyChangeListener required.");
        }

        if(source == null ) {
            throw new NullPointerException("TableDataSource required.");
        }

        if(tDescriptor == null) {
            throw new NullPointerException("TableDescriptor required.");
        }

        this.listener = listener;
        this.tableDescriptor = tDescriptor;
        this.detailPanel = detailPanel;

        // The model exists from construction on, so getTableModel can return it before the search
        // has run.
        this.tableModel = new CachedTableConfPhisicalableModel(source, this.tableDescriptor);
        
        if(this.detailPanel != null) {
            this.tableModel.setDetailPanel(this.detailPanel);
        }
    }

    /**
     * Runs the search operation
     */
    @Override
    public Object construct() {
        //Query
        return this.tableModel.hasResults();
    }

    /**
     * Informs the listener of the success/failure state.
     * In case of success a completely filled and populated
     * <code>AnalyserTable</code> is sent to the listener
     */
    @Override
    public void finished() {
        // get() returns the value from construct; true means the model found rows.
        if(((Boolean)get()).booleanValue()) {
			AnalyserTable analyserTable = new AnalyserTable();
			analyserTable.setModel(this.tableModel);
            if(this.detailPanel != null) {
                // The selection listener calls the detail panel directly, so it is added only when
                // a panel exists.
                analyserTable.getSelectionModel().addListSelectionListener(new AnalyserTableSelectionListener());
            }


            TableColumnModel model = analyserTable.getColumnModel();

            // ptvs adds up the width the scroll viewport should request; for example, widths 150,
            // -5 and 0 give 150 + 0 + 100 = 250.
            int ptvs = 0;
            for(int i =0; i<model.getColumnCount(); i++) {
                if(this.tableDescriptor.getColumnWidth(i) != 0) {
                    //A negative width hides the column
                    if(this.tableDescriptor.getColumnWidth(i) < 0) {
                        // Every width bound is zeroed and resizing is turned off, so the hidden
                        // column cannot be dragged open and adds nothing to ptvs.
                        model.getColumn(i).setMaxWidth(0);
                        model.getColumn(i).setMinWidth(0);
                        model.getColumn(i).setPreferredWidth(0);
                        model.getColumn(i).setWidth(0);
                        model.getColumn(i).setResizable(false);
                    }else {
                        model.getColumn(i).setPreferredWidth(this.tableDescriptor.getColumnWidth(i));
                        ptvs += this.tableDescriptor.getColumnWidth(i);
                    }
                }else {
                    // A column with no configured width keeps its default width but still counts
                    // as 100 toward the viewport.
                    ptvs += 100;
                }
            }
            
            // Only the viewport width is replaced; the table's current preferred height is kept.
            analyserTable.setPreferredScrollableViewportSize(
                    new Dimension(ptvs, analyserTable.getPreferredScrollableViewportSize().height));

            if(listener != null) {
                // The event's new value carries the finished table; the old value is always null.
                listener.propertyChange(new PropertyChangeEvent(this,"result",null,analyserTable));
            }
        }else {
            if(listener != null) {
                // A null new value tells the listener that the search matched nothing.
                listener.propertyChange(new PropertyChangeEvent(this,"result",null,null));
            }
        }
    }

    /**
     * @return the <code>CachedTableConfPhisicalableModel</code>
     *         associated with this <code>SwingWorker</code>
     */
    public CachedTableConfPhisicalableModel getTableModel() {
        return this.tableModel;
    }

    /**
     * Static accessors that return a given worker's model and detail panel.
     */
    static CachedTableConfPhisicalableModel access$100(ConfigurationPhisicalSearchWorker worker) {
        return worker.tableModel;
    }

    static AnalyserDetailPanel access$200(ConfigurationPhisicalSearchWorker worker) {
        return worker.detailPanel;
    }
    
    /**
     * Inner class that reads the enclosing worker's model and detail panel.
     */
    private class AnalyserTableSelectionListener implements ListSelectionListener {
        
        /**
         * {@inheritDoc}
         */
        public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            
            // An empty selection leaves the detail panel showing whatever row it had before.
            if(lsm.isSelectionEmpty()) {    //no selection
                
            }else {
                int minIndex = lsm.getMinSelectionIndex();
                if(minIndex > -1) {
                    // The lead index, not the minimum, picks the row; if rows 3 to 7 are selected
                    // by dragging upward from 7, the lead is 3.
                    int index = lsm.getLeadSelectionIndex();
                    RowDescriptor result = tableModel.getRowDescriptor(index);

                    //Set selected the detail Panel
                    detailPanel.setSelectedRow(result);
                    // The row is set before update, so the refresh shows the new selection.
                    detailPanel.update();
                    
                }
            }
        }
    }
}
