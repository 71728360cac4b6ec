/*
 * Builds the event search form of the analyser and turns its inputs into an EventFilter plus
 * optional advanced Criteria. createBaseSearchOptionsPanels creates the object, priority and
 * alarm-type panels and then appends the parent's base panels. createAdvancedSearchOptionsPanels
 * creates the filters panel, and createButtonPanel adds the received-timestamp check box under the
 * parent's buttons. These creation methods must run before createSpecificBaseFilter, which reads
 * the three base panels without null checks. One check box drives both getTemporalFieldName and
 * the filter's event-received flag, so both follow the same selection.
 */
package axs.gui.apps.analyser.search.events;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.AlarmTypeTinyPanel;
import axs.gui.search.panel.tiny.EventPriorityTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.ObjectSearchTinyPanel;
import axs.gui.util.VisibilityUtils;
import axs.wsm.data.query.EventFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.xatlas.criterion.Criteria;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class EventsSearchPanel extends AnalyserSearchPanel{    
    private static final long serialVersionUID = -6511325142023312620L;
    
    /**
     * Assigned in createBaseSearchOptionsPanels, together with the two fields below. They stay
     * null until that method runs, and createSpecificBaseFilter dereferences all three unguarded.
     */
    private ObjectSearchTinyPanel objectPanel;
    private EventPriorityTinyPanel priorityPanel;
    private AlarmTypeTinyPanel alarmTypePanel;
    /**
     * Created only in createAdvancedSearchOptionsPanels. While it is unset,
     * createSpecificAdvancedFilter returns null.
     */
    private FiltersTinyPanel filtersPanel;
    
    /**
     * Ctor.
     * 
     */
    public EventsSearchPanel(){
        this.setName("SearchPanel.events");
    }   
    
    @Override
    public short getSearchBeanType() {
        // Fixed type code for this search, also handed to the FiltersTinyPanel built in
        // createAdvancedSearchOptionsPanels.
        return 50;
    }

    @Override
    public String getTemporalFieldName() {
        // When the received-timestamp box is ticked, the temporal field becomes
        // eventReceivedTimestamp. Otherwise the parent's field name is used.
        if(eventReceivedTimestampCheck.isSelected()){
            return "eventReceivedTimestamp";
        }else{ 
            return super.getTemporalFieldName();
        }
    }
    
    /**
     * Nothing is reloaded here: this panel has no sub-panel that it refreshes.
     */
    @Override
    public void refresh() {
    }
    
    @Override
    public void register() {
        // Only the filters panel is registered, not the object, priority or alarm panels. Before
        // createAdvancedSearchOptionsPanels has run, the value passed is still null.
        ServiceManager.instance().register(filtersPanel);
    }
    
    @Override
    public void unregister() {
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
        EventFilter f = new EventFilter();

        // Object criteria are nested: the id is only considered once a type above 0 is chosen, and
        // a value of 0 or less adds no restriction. For example, type 3 with id 0 restricts by
        // type alone.
        final short objectType = objectPanel.getObjectType();
        if (objectType > 0) {
            f.setBeanType(objectType);
            final int objectId = objectPanel.getObjectId();
            if (objectId > 0) {
                f.setBeanId(objectId);
            }
        }

        // A negative priority adds no priority restriction, and 0 and above are passed through.
        final byte priority = priorityPanel.getPriority();
        if (priority >= 0) {
            f.setPriority(priority);
        }

        // -1 means any alarm type
        final short alarmCode = alarmTypePanel.getAlarmCode();
        if (alarmCode != -1) {
            f.setAlarmCode(alarmCode);
        }     
        
        // Stores the same check-box state that getTemporalFieldName reads, so the flag and the
        // chosen time field follow one selection.
        if(eventReceivedTimestampCheck.isSelected()) {
            f.setEventReceivedSearch(true);
        }else{
            f.setEventReceivedSearch(false);
        }
        return f;
    }
    
    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        // The returned array keeps creation order: object, priority and alarm-type panels first,
        // then the parent's base panels. This method also assigns the fields that
        // createSpecificBaseFilter later reads.
        final List<JComponent> comps = new ArrayList<JComponent>();
        objectPanel = new ObjectSearchTinyPanel(VisibilityUtils.getAvailableControllables());
        comps.add(objectPanel);
        priorityPanel = new EventPriorityTinyPanel();
        comps.add(priorityPanel);
        alarmTypePanel = new AlarmTypeTinyPanel();
        comps.add(alarmTypePanel);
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
    
    @Override
    protected JPanel createButtonPanel() {
        final JPanel buttonPanel = super.createButtonPanel();
        // One constraint set serves both added components: column 0, each placed after the
        // previous row across the remaining width, left-aligned and not stretched.
        final GridBagConstraints c = new GridBagConstraints();
        c.weightx = 0;
        c.gridx = 0;      
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        // Leaves a 5-pixel vertical gap between the parent's buttons and the check box.
        buttonPanel.add(Box.createVerticalStrut(5), c);
        buttonPanel.add(createEventReceivedTimestampCheckBox(), c);
        // Clearing the preferred size first makes getPreferredSize compute the height from the
        // layout, including the two new rows, instead of returning an earlier fixed size. The
        // width is then pinned to 270 pixels.
        buttonPanel.setPreferredSize(null);
        buttonPanel.setPreferredSize(new Dimension(270,buttonPanel.getPreferredSize().height));
        return buttonPanel;
    }
}
