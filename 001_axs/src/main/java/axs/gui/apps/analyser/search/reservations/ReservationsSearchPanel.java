/*
 * Builds the reservation search form of the analyser and turns what the user enters into query
 * objects. createBaseSearchOptionsPanels and createAdvancedSearchOptionsPanels create the tiny
 * panels and keep them in fields. createSpecificBaseFilter and createSpecificAdvancedFilter read
 * those fields later, so the panels must be created first. The operator panel is left out when its
 * constructor throws RightException, and every reader of that field checks for null. register and
 * unregister pass the operator and filters panels to the ServiceManager, while refresh reloads
 * only the operator panel.
 */
package axs.gui.apps.analyser.search.reservations;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.OperatorTinyPanel;
import axs.gui.search.panel.tiny.ReservationStatusTinyPanel;
import axs.gui.search.panel.tiny.StringTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.ReservationFilter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.types.ReservationStatus;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class ReservationsSearchPanel extends AnalyserSearchPanel {

    private static final long serialVersionUID = -1137509703103054882L;

    private ReservationStatusTinyPanel reservationStatusPanel;
    private OperatorTinyPanel operatorPanel;
    private StringTinyPanel contactPanel;
    private StringTinyPanel visitorPanel;
    private StringTinyPanel reasonOrNotePanel;
    private FiltersTinyPanel filtersPanel;

    public ReservationsSearchPanel() {
        this.setName("SearchPanel.reservations");
    }

    public boolean isAdvancedSearchEnabled() {
        return true;
    }

    public short getSearchBeanType() {
        return 189;
    }

    // just refresh the operator tiny panel
    public void refresh() {
        if (operatorPanel != null) {
            operatorPanel.refresh();
        }
    }

    public void register() {
        ServiceManager.instance().register(operatorPanel);
        ServiceManager.instance().register(filtersPanel);
    }

    public void unregister() {
        ServiceManager.instance().unregister(operatorPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    // ///////////////////////////////////////
    // ////////// Filters ///////////////////
    // ///////////////////////////////////////

    public Criteria createSpecificAdvancedFilter() {
        // Returns null until createAdvancedSearchOptionsPanels has built the filters panel; after
        // that the criteria come entirely from that panel.
        if (filtersPanel == null) {
            return null;
        }
        Criteria criteria = filtersPanel.getCriteria();
        return criteria;
    }

    protected TemporalDataFilter createSpecificBaseFilter() {
        ReservationFilter filter = new ReservationFilter();

        // The status panel is created unconditionally in createBaseSearchOptionsPanels, so it is
        // read without a null check, and the one chosen status is wrapped in a one-element array.
        filter.setStatus(new ReservationStatus.Status[] { reservationStatusPanel.getReservationStatus() });

        if (operatorPanel != null) {
            BaseDescriptor opDesc = operatorPanel.getOperator();
            if (opDesc != null) {
                // Only a positive id adds an operator condition, and the filter stores the
                // operator's name rather than its id; the cast requires the panel to return a
                // Descriptor.
                if (opDesc.getId() > 0) {
                    filter.setOperatorName(((Descriptor) opDesc).getName());
                }
            }
        }

        final String visitorLastName = visitorPanel.getText();
        // Splits the visitor text on commas, trims each part and drops empty parts, so "Smith, ,
        // Doe " becomes {"Smith", "Doe"}, with each part a separate last name.
        String[] visitorLastNameSplitted = Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults().split(visitorPanel.getText()), String.class);
        // The raw text, not the split result, decides whether the visitor condition is set.
        if (!StringUtils.isEmptyString(visitorLastName)) {
            filter.setVisitorLastName(visitorLastNameSplitted);
        }

        final String contactLastName = contactPanel.getText();
        // Unlike the visitor field, the contact text is not split, so "Smith, Doe" is sent as one
        // last name.
        if (!StringUtils.isEmptyString(contactLastName)) {
            filter.setContactLastName(new String[] { contactLastName });
        }

        final String reasonOrNote = reasonOrNotePanel.getText();
        // Empty text fields leave their conditions unset, so an untouched form gives a filter
        // holding only the status and, if one is chosen, the operator.
        if (!StringUtils.isEmptyString(reasonOrNote)) {
            filter.setReasonOrNote(reasonOrNote);
        }
        return filter;
    }

    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {
        List list = new ArrayList();

        reservationStatusPanel = new ReservationStatusTinyPanel();
        list.add(reservationStatusPanel);

        // When the OperatorTinyPanel constructor throws RightException, the panel is left out of
        // the form and operatorPanel stays null, which the filter and refresh code allow for.
        try {
            operatorPanel = new OperatorTinyPanel();
            list.add(operatorPanel);
        }
        catch (RightException re) {
        }

        visitorPanel = new StringTinyPanel("TinyPanel.visitorSurname");
        visitorPanel.setDefaultActionListener(createRightAction());
        list.add(visitorPanel);

        contactPanel = new StringTinyPanel("TinyPanel.contactSurname");
        contactPanel.setDefaultActionListener(createRightAction());
        list.add(contactPanel);

        reasonOrNotePanel = new StringTinyPanel("TinyPanel.reasonOrNote");
        reasonOrNotePanel.setDefaultActionListener(createRightAction());
        list.add(reasonOrNotePanel);

        // add the inherited search option panels
        JComponent[] superObjects = super.createBaseSearchOptionsPanels();
        // Inherited panels are added after the reservation-specific ones, so they come after them
        // in the returned array.
        for (int i = 0; i < superObjects.length; i++) {
            list.add(superObjects[i]);
        }

        return (JComponent[]) list.toArray(new JComponent[list.size()]);
    }

    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // Built with this search's own bean type; createSpecificAdvancedFilter and register read
        // this field.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
        return new JComponent[] { filtersPanel };
    }

    public String getTemporalFieldName() {
        return "reservationStart";
    }

    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        // This search has no custom section, so both custom hooks return null.
        return null;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }
}
