/*
 * Builds the visit search form of the analyser and turns its field values into a VisitFilter.
 * createBaseSearchOptionsPanels creates the field panels and keeps them in fields, and
 * createSpecificBaseFilter later reads those fields. That order matters because most panels are
 * used there without a null check. The operator panel is left out when its constructor throws
 * RightException, so its uses are guarded. createAdvancedSearchOptionsPanels creates filtersPanel,
 * which supplies the advanced criteria. register and unregister hand the operator and filters
 * panels to ServiceManager.
 */
package axs.gui.apps.analyser.search.visits;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.CardStringTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.OperatorTinyPanel;
import axs.gui.search.panel.tiny.StringTinyPanel;
import axs.gui.search.panel.tiny.VisitStatusTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.util.StringUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.data.query.VisitFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.criterion.Criteria;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class VisitsSearchPanel extends AnalyserSearchPanel {
	
   
    private static final long serialVersionUID = -1137509703103054882L;
	private CardStringTinyPanel cardPanel;
    private VisitStatusTinyPanel visitTypePanel;
    private OperatorTinyPanel operatorPanel;
    private StringTinyPanel visitorCompanyPanel;
    private StringTinyPanel contactPanel;
    /**
     * Holds visitor surnames as comma-separated text, which is split into an array when the filter
     * is built.
     */
    private StringTinyPanel visitorPanel;
    private StringTinyPanel reasonOrNotePanel;
    private FiltersTinyPanel filtersPanel;

    public VisitsSearchPanel() {
        super();
        setName("SearchPanel.visits");
    }

    @Override
	public boolean isAdvancedSearchEnabled() {
        return true;
    }

    @Override
	public short getSearchBeanType() {
        // The same value is passed to FiltersTinyPanel, so the advanced filters are built for this
        // search type.
        return 51;
    }

    @Override
	public void refresh() {
        // Only the operator and company panels are refreshed; the operator panel is null when its
        // creation was refused for lack of rights.
        if (operatorPanel != null) {
            operatorPanel.refresh();
        }
        if (visitorCompanyPanel != null) {
            visitorCompanyPanel.refresh();
        }
    }

    @Override
	public void register() {
        ServiceManager.instance().register(operatorPanel);
        ServiceManager.instance().register(filtersPanel);
    }

    @Override
	public void unregister() {
        ServiceManager.instance().unregister(operatorPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    @Override
	public Criteria createSpecificAdvancedFilter() {
        // Before the advanced panel has been created there are no advanced criteria, so null is
        // returned.
        if (filtersPanel == null) {
            return null;
        }
        return filtersPanel.getCriteria();
    }


    @Override
	protected TemporalDataFilter createSpecificBaseFilter() {
        VisitFilter visitFilter = new VisitFilter();
        visitFilter.setVisitStatus(visitTypePanel.getVisitStatus());
        if (operatorPanel != null) {
            BaseDescriptor operator = operatorPanel.getOperator();
            // An operator whose id is zero or less is not applied, so the filter stays
            // unrestricted by operator; otherwise the operator's name is used.
            if (operator != null && operator.getId() > 0) {
                visitFilter.setOperatorName(((Descriptor) operator).getName());
            }
        }

        String visitorCompanyText = visitorCompanyPanel.getText();

        // Empty text leaves the company field unset instead of searching for an empty name.
        if (!StringUtils.isEmptyString(visitorCompanyText)) {
        	visitFilter.setVisitorCompanyName(visitorCompanyText);
        }

        String visitorSurnameFulltext = visitorPanel.getText();

        // Splits on commas, trims each piece and drops empty ones: the text "Smith, , Jones "
        // gives {"Smith", "Jones"}.
        String[] visitorSurnames = Iterables
                .toArray(Splitter.on(',').omitEmptyStrings().trimResults()
                        .split(visitorPanel.getText()), String.class);

        // The emptiness check is made on the raw text, not on the split array.
        if (!StringUtils.isEmptyString(visitorSurnameFulltext)) {
            visitFilter.setVisitorArray(visitorSurnames);
        }

        String contactSurname = contactPanel.getText();
        if (!StringUtils.isEmptyString(contactSurname)) {
            visitFilter.setContact(contactSurname);
        }
        String cardClearNumber = cardPanel.getText();
        if (!StringUtils.isEmptyString(cardClearNumber)) {
            visitFilter.setCardClearCode(cardClearNumber);
        }

        final String reasonOrNoteText = reasonOrNotePanel.getText();
        if (!StringUtils.isEmptyString(reasonOrNoteText)) {
            visitFilter.setReasonOrNote(reasonOrNoteText);
        }

        return visitFilter;
    }

    @Override
	protected JComponent[] createBaseSearchOptionsPanels() {
        // The returned order is visit status, operator, visitor surname, visitor company, contact,
        // card, reason or note, and then the superclass panels.
        List components = new ArrayList();
            visitTypePanel = new VisitStatusTinyPanel();
            components.add(visitTypePanel);
        // If OperatorTinyPanel throws RightException, no operator panel is added and operatorPanel
        // is not assigned, which is why refresh and createSpecificBaseFilter check it for null.
        try {
            operatorPanel = new OperatorTinyPanel();
            components.add(operatorPanel);
        } catch (RightException ex1) {
            //ignore
        }
            visitorPanel = new StringTinyPanel("TinyPanel.visitorSurname");
            visitorPanel.setDefaultActionListener(createRightAction());
            components.add(visitorPanel);

            visitorCompanyPanel = new StringTinyPanel("TinyPanel.visitorCompany");
            visitorCompanyPanel.setDefaultActionListener(createRightAction());
            components.add(visitorCompanyPanel);

            contactPanel = new StringTinyPanel("TinyPanel.contactSurname");
            contactPanel.setDefaultActionListener(createRightAction());
            components.add(contactPanel);

            cardPanel = new CardStringTinyPanel();
            cardPanel.setDefaultActionListener(createRightAction());
            components.add(cardPanel);

            reasonOrNotePanel = new StringTinyPanel("TinyPanel.reasonOrNote");
            reasonOrNotePanel.setDefaultActionListener(createRightAction());
            components.add(reasonOrNotePanel);
        // The superclass panels are appended after this search's own panels.
        JComponent[] basePanel = super.createBaseSearchOptionsPanels();
        for (int i = 0; i < basePanel.length; i++) {
            components.add(basePanel[i]);
        }
        return (JComponent[]) components.toArray(new JComponent[components.size()]);
    }

    @Override
	protected JComponent[] createAdvancedSearchOptionsPanels() {
        // The panel is kept in a field so that createSpecificAdvancedFilter, register and
        // unregister can reach it.
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);
        return new JComponent[]{filtersPanel};
    }

    @Override
	public String getTemporalFieldName() {
        // Names visitStart as the field used for temporal searches on visits.
        return "visitStart";
    }

    @Override
	protected JComponent[] createCustomSearchOptionsPanels() {
        // This search has no custom panels or custom filter, so both methods return null.
        return null;
    }

    @Override
	protected Filter createCustomSearchFilter() {
        return null;
    }


}
