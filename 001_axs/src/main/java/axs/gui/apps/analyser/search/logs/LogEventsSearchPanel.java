/*
 * Builds the log-event search form and turns its inputs into a LogEventFilter plus optional
 * advanced Criteria. createBaseSearchOptionsPanels creates the operation-type, station, operator
 * and object panels in that order, drops station or operator when their constructors throw
 * RightException, and then appends the parent's base panels. createSpecificBaseFilter needs the
 * operation and object panels assigned there, checks station and operator for null, and matches
 * objects by id or by name as the object panel's searchBy value dictates. Every filter it builds
 * has readBlob set to false.
 */
package axs.gui.apps.analyser.search.logs;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.ObjectSearchTinyPanel;
import axs.gui.search.panel.tiny.OperationTypeTinyPanel;
import axs.gui.search.panel.tiny.OperatorTinyPanel;
import axs.gui.search.panel.tiny.StationTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.LogEventFilter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class LogEventsSearchPanel extends AnalyserSearchPanel {
    private static final long serialVersionUID = -2490298453480082437L;    
    
    /**
     * Assigned in createBaseSearchOptionsPanels from VisibilityUtils.getAvailableSearchables and
     * read without a null check.
     */
    private ObjectSearchTinyPanel objectPanel;
    /**
     * Stays null, like the operator panel below, when its constructor throws RightException. In
     * that case refresh and createSpecificBaseFilter skip it.
     */
    private StationTinyPanel stationPanel;
    private OperatorTinyPanel operatorPanel;
   
    /**
     * Its operation type is copied into every filter unconditionally, so it must be created before
     * a filter is built.
     */
    private OperationTypeTinyPanel eventPanel;

    private FiltersTinyPanel filtersPanel;
    
    /**
     * Ctor.
     * 
     */
    public LogEventsSearchPanel(){
        this.setName("SearchPanel.logEvents");
    }
    
    @Override
    public void refresh() {
        if (stationPanel != null) {
            stationPanel.refresh();
        }
        if (operatorPanel != null) {
            operatorPanel.refresh();
        }
    }

    @Override
    public void register() {
        // Passes station and operator even when they are null. filtersPanel is also null until
        // createAdvancedSearchOptionsPanels has run.
        ServiceManager.instance().register(stationPanel);
        ServiceManager.instance().register(operatorPanel);
        ServiceManager.instance().register(filtersPanel);
    }
    
    @Override
    public void unregister() {
        ServiceManager.instance().unregister(stationPanel);
        ServiceManager.instance().unregister(operatorPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    @Override
    public short getSearchBeanType() {
        // Fixed type code, also passed to the FiltersTinyPanel for the advanced options.
        return 68;
    }

    @Override
    public Criteria createSpecificAdvancedFilter() {
        if (filtersPanel == null) {
            return null;
        }
        return filtersPanel.getCriteria();
    }
    
    @Override
    protected TemporalDataFilter createSpecificBaseFilter() {
        LogEventFilter f = new LogEventFilter();
        f.setOperation(eventPanel.getOperationType());
        if (stationPanel != null) {
            f.setStation(stationPanel.getSelected());
        }
        if (operatorPanel != null) {
            final BaseDescriptor d = operatorPanel.getOperator();
            if (d != null) {
                f.setOperator(d.getId());
            }
        }
        // Object criteria only apply once a type above 0 is chosen. Then searchBy 1 adds the id if
        // it is positive, searchBy 2 adds the name, and any other value leaves only the type. For
        // example, type 5 with searchBy 1 and id 0 restricts by type alone.
        final short objectType = objectPanel.getObjectType();
        if (objectType > 0) {
            f.setBeanType(objectType);
            // 1: search by id, 2: search by name
            if (objectPanel.getSearchBy() == 1) {
                final int objectId = objectPanel.getObjectId();
                if (objectId > 0) {
                    f.setBeanId(objectId);
                }
            } else if( objectPanel.getSearchBy() == 2) {
                f.setObject(objectPanel.getObjectName());
            }
        }
        // Set on every filter regardless of the other inputs.
        f.setReadBlob(false);
        return f;
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        final List<JComponent> comps = new ArrayList<JComponent>();
        // Creation order fixes the order of the returned array: operation, station, operator,
        // object, then the parent's panels.
        eventPanel = new OperationTypeTinyPanel();
        comps.add(eventPanel);
        // A RightException leaves the field at its previous value, null on the first build, and
        // omits the panel from both the array and the filter.
        try {
            stationPanel = new StationTinyPanel();
            comps.add(stationPanel);
        } catch (RightException e) {}
        try {
            operatorPanel = new OperatorTinyPanel();
            comps.add(operatorPanel);
        } catch (RightException e) {}
        objectPanel = new ObjectSearchTinyPanel(VisibilityUtils.getAvailableSearchables());
        comps.add(objectPanel);
        JComponent[] others = super.createBaseSearchOptionsPanels();
        for (int p = 0; p < others.length; p++) {
            comps.add(others[p]);
        }
        return (JComponent [])comps.toArray(new JComponent[comps.size()]);
    }

    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Recreated on each call, replacing any earlier filtersPanel.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
        return new JComponent[] {filtersPanel};
    }

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }
}
