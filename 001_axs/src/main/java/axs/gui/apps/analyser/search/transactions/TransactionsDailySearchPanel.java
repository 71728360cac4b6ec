/*
 * Builds the daily transactions search form of the analyser and offers a button to recalculate the
 * daily figures. createTopOptionsPanels, createBaseSearchOptionsPanels and
 * createAdvancedSearchOptionsPanels create the date, user, company, weekday, button and filters
 * panels and keep several of them in fields. createSpecificBaseFilter and
 * createSpecificAdvancedFilter read those fields afterwards. createBaseSearchCriteria queries
 * AbstractTransactionsDaily ids limited by the temporal constraints. The calculate button appears
 * only when the right check passes, and its listener reaches the date panel through the static
 * accessors.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.AbstractDateTinyPanel;
import axs.gui.search.panel.tiny.ButtonTinyPanel;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.DateTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.UserTinyPanel;
import axs.gui.search.panel.tiny.WeekDayListOnlyDayTinyPanel;
import axs.gui.util.exceptions.RightException;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.data.query.TransactionsDailyFilter;
import axs.xatlas.AbstractTransactionsDaily;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TransactionsDailySearchPanel extends AnalyserSearchPanel {

    private static final long serialVersionUID = 556769080942748909L;
    private UserTinyPanel userPanel;
    private CompanyExtTinyPanel companyPanel;
    private FiltersTinyPanel filtersPanel;

    public TransactionsDailySearchPanel() {
        this.setName("SearchPanel.transactionsDaily");
    }

    // just refresh the company tiny panel
    public void refresh() {
        if (companyPanel != null) {
            companyPanel.refresh();
        }
    }

    public void register() {
        ServiceManager.instance().register(companyPanel);
        ServiceManager.instance().register(filtersPanel);
    }

    public void unregister() {
        ServiceManager.instance().unregister(companyPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    public short getSearchBeanType() {
        return 49;
    }

    public String getTemporalFieldName() {
        return "transDay";
    }

    // //////////////////////////////////////////
    // ///////// Criteria ///////////////////
    // //////////////////////////////////////////

    public Criteria createSpecificAdvancedFilter() {
        // Returns null until the advanced filters panel has been built.
        if (filtersPanel == null) {
            return null;
        }
        Criteria criteria = filtersPanel.getCriteria();
        return criteria;
    }

    protected JComponent[] createTopOptionsPanels() {
        // Stored in the inherited datePanel field, which the calculate listener reaches through
        // the static accessors.
        datePanel = new DateTinyPanel(getSearchBeanType());
        datePanel.setDefaultActionListener(createRightAction());
        return new JComponent[] { datePanel };
    }

    public Criteria createBaseSearchCriteria() {
        Criteria mainCriteria = Query.criteriaFor(AbstractTransactionsDaily.class);
        // The criteria project only ids, and addTemporalConstraints then limits them to the chosen
        // period.
        mainCriteria.setProjection(Projections.id());
        return addTemporalConstraints(mainCriteria);
    }

    protected TemporalDataFilter createSpecificBaseFilter() {
        TransactionsDailyFilter filter = new TransactionsDailyFilter();

        if (userPanel != null) {
            String userFilterText = userPanel.getUser();
            String[] splitted = userFilterText.split(",");

            // Unlike the selected-user search, the user type, parameter type and comma-split
            // values are all set only when the user text is non-empty; split keeps spaces, so "a,
            // b" gives {"a", " b"}.
            if (userFilterText != null && userFilterText.length() > 0) {
                filter.setUserType(userPanel.getUserType());
                filter.setUserParameterType(userPanel.getSelectedOption());
                filter.setUserParameter(splitted);
            }
        }

        if (companyPanel != null) {
            int companyId = companyPanel.getCompanyId();
            // A company id of 0 adds no company condition. The external company id is checked the
            // same way on its own, so either id, both or neither may be set.
            if (companyId != 0) {
                filter.setCompanyId(companyId);
            }

            int extCompanyId = companyPanel.getExtCompanyId();
            if (extCompanyId != 0) {
                filter.setExtCompanyId(extCompanyId);
            }
        }

        return filter;
    }

    protected JComponent[] createBaseSearchOptionsPanels() {

        List list = new ArrayList();

        // The user and company panels are left out, and their fields stay null, when their
        // constructors throw RightException; createSpecificBaseFilter and refresh check for that.
        try {
            userPanel = new UserTinyPanel(true);
            userPanel.setDefaultActionListener(getRightAction());
            list.add(userPanel);
        }
        catch (RightException re) {
        }

        try {
            companyPanel = new CompanyExtTinyPanel();
            list.add(companyPanel);
        }
        catch (RightException re) {
        }

        // The weekday panel goes into the inherited dayPanel field.
        dayPanel = new WeekDayListOnlyDayTinyPanel();
        list.add(dayPanel);

        // The right is checked against type 49, the same value getSearchBeanType returns; without
        // that right no calculate button is added.
        if (ServiceManager.instance().hasRight((short) 49, "dailyTransaction.calculateTransactionsDaily")) {
            list.add(new ButtonTinyPanel(new CalcTransDayListener(), "calculateTransactionsDaily"));
        }
        // Only the panels built here are returned; no inherited base panels are added.
        return (JComponent[]) list.toArray(new JComponent[list.size()]);
    }

    protected JComponent[] createAdvancedSearchOptionsPanels() {
        // The filters panel is built for type 181, not for this search's own type 49.
        filtersPanel = new FiltersTinyPanel((short) 181, true);
        return new JComponent[] { filtersPanel };
    }

    @Override
    protected JPanel createButtonPanel() {
        JPanel buttonPanel = super.createButtonPanel();
        GridBagConstraints buttonConstraints = new GridBagConstraints();
        // These constraints place a 5-pixel vertical strut on a new row that spans the full width,
        // anchored left and not stretched.
        buttonConstraints.weightx = 0.0;
        buttonConstraints.gridx = 0;
        buttonConstraints.gridy = GridBagConstraints.RELATIVE;
        buttonConstraints.gridwidth = GridBagConstraints.REMAINDER;
        buttonConstraints.anchor = GridBagConstraints.WEST;
        buttonConstraints.fill = GridBagConstraints.NONE;
        buttonPanel.add(Box.createVerticalStrut(5), buttonConstraints);
        // Clearing the preferred size first makes getPreferredSize report the height computed by
        // the layout; that height is kept while the width is fixed at 270 pixels.
        buttonPanel.setPreferredSize(null);
        buttonPanel.setPreferredSize(new Dimension(270, buttonPanel.getPreferredSize().height));
        return buttonPanel;
    }

    // /////////////////////////////////////////////
    // ///// Must Implement Methods /////////////
    // ///////////////////////////////////////////
    @Override
    protected JComponent[] createCustomSearchOptionsPanels() {
        // This search has no custom section, so both custom hooks return null.
        return null;
    }

    @Override
    protected Filter createCustomSearchFilter() {
        return null;
    }

    // accessors used by CalcTransDayListener
    static AbstractDateTinyPanel access$100(TransactionsDailySearchPanel panel) {
        // Both accessors return the same datePanel.
        return panel.datePanel;
    }

    static AbstractDateTinyPanel access$200(TransactionsDailySearchPanel panel) {
        return panel.datePanel;
    }
}
