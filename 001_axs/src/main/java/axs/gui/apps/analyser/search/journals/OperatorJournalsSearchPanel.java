/*
 * Builds the operator-journal search form and turns its inputs into an OperatorJournalFilter plus
 * optional advanced Criteria. createBaseSearchOptionsPanels creates the journal text panel, then
 * the station and operator panels where their constructors do not throw RightException, and
 * finally appends the parent's base panels. createSpecificBaseFilter reads the journal panel
 * unconditionally but skips station or operator when that panel is null, and refresh does the
 * same. Searches are ranged on creationTime.
 */
package axs.gui.apps.analyser.search.journals;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.OperatorJournalTinyPanel;
import axs.gui.search.panel.tiny.OperatorTinyPanel;
import axs.gui.search.panel.tiny.StationTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.OperatorJournalFilter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.criterion.Criteria;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class OperatorJournalsSearchPanel extends AnalyserSearchPanel {
    private static final long serialVersionUID = -6511325142023312620L;

    /**
     * Set in createBaseSearchOptionsPanels and read without a null check, so that method must run
     * before a filter is built.
     */
    private OperatorJournalTinyPanel journalPanel;
    /**
     * Stays null, like the operator panel below, when its constructor throws RightException.
     * refresh and createSpecificBaseFilter check for null first, while register and unregister do
     * not.
     */
    private StationTinyPanel stationPanel;
    private OperatorTinyPanel operatorPanel;
    private FiltersTinyPanel filtersPanel;
    
    public OperatorJournalsSearchPanel() {
        this.setName("SearchPanel.operatorJournals");
    }

    @Override
    public short getSearchBeanType() {
        // Fixed type code, also handed to the FiltersTinyPanel created for the advanced options.
        return 125;
    }

    @Override
    public String getTemporalFieldName() {
        // The temporal field is fixed, and the parent's choice is not consulted.
        return "creationTime";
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
        // Station and operator may be null here when RightException skipped them, and filtersPanel
        // stays null until createAdvancedSearchOptionsPanels has run.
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
    public Criteria createSpecificAdvancedFilter() {
        if (filtersPanel == null) {
            return null;
        }
        return filtersPanel.getCriteria();
    }
    
    @Override
    protected TemporalDataFilter createSpecificBaseFilter() {
        OperatorJournalFilter f = new OperatorJournalFilter();
        // The entered text gets a leading asterisk, so 'door' is sent as '*door' and an empty
        // field becomes '*'.
        f.setText("*"+journalPanel.getText());
        f.setSubject(journalPanel.getSubject());
        f.setAcknowledged(journalPanel.getAcknowledged());
        // A missing station or operator panel leaves that criterion unset rather than failing. An
        // operator panel returning a null descriptor does the same.
        if (stationPanel != null) {
            f.setStation(stationPanel.getSelected());
        }
        if (operatorPanel != null) {
            final BaseDescriptor d = operatorPanel.getOperator();
            if (d != null) {
                f.setOperator(d.getId());
            }
        }
        return f;
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        final List<JComponent> comps = new ArrayList<JComponent>();
        journalPanel = new OperatorJournalTinyPanel(); //For text, subject search
        // Uses the parent's getRightAction as the journal panel's default action listener.
        journalPanel.setDefaultActionListener(getRightAction());
        comps.add(journalPanel);
        // A RightException from either constructor drops that panel from the returned array and
        // from the filter. The field keeps its previous value, which is null on the first build.
        try {
            stationPanel = new StationTinyPanel();
            comps.add(stationPanel);
        } catch (RightException e) {}
        try {
            operatorPanel = new OperatorTinyPanel();
            comps.add(operatorPanel);
        } catch (RightException e) {}
        JComponent[] others = super.createBaseSearchOptionsPanels();
        for (int p = 0; p < others.length; p++) {
           comps.add(others[p]);
        }
        return (JComponent [])comps.toArray(new JComponent[comps.size()]);
    }

    @Override
    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Recreated on each call, replacing any earlier filtersPanel that register may have used.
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
