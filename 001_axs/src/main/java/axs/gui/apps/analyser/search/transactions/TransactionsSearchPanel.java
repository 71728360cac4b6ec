/*
 * Builds the analyser's transaction search form and turns what the user enters into query criteria
 * and filters. createBaseSearchOptionsPanels builds the user, transaction, company and site/gate
 * sub-panels. A panel is left out when its constructor throws RightException, and its field then
 * stays null, so each later reader checks for null. createBaseSearchCriteria turns those panels
 * into a Criteria on AbstractTransaction that returns only ids. createSpecificBaseFilter copies
 * the same inputs into a TransactionFilter. The event-received checkbox changes both the temporal
 * field name and the filter's event-received flag.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.gui.apps.analyser.AnalyserApplication;
import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.commands.CommandManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.CompanyExtTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.RedoTransactionTinyPanel;
import axs.gui.search.panel.tiny.SiteGateTinyPanel;
import axs.gui.search.panel.tiny.TransactionTinyPanel;
import axs.gui.search.panel.tiny.TransactionUserTinyPanel;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.interfaces.command.WsmCommand;
import axs.wsm.beans.TransactionUtils;
import axs.wsm.data.TransactionSettings;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.data.query.TransactionFilter;
import axs.wsm.data.query.TransitMultiFlowFilter;
import axs.xatlas.AbstractTransaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.MultiLogicalExpression;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.types.EntryBeanType;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.lang.StringUtils;

public class TransactionsSearchPanel extends AnalyserSearchPanel {

    private static final long serialVersionUID = 556769080942748909L;
    /**
     * Splits on commas, trims each piece and drops empty pieces, so " smi, ,jo " becomes ["smi",
     * "jo"].
     */
    private static final Splitter splitter = Splitter.on(',').omitEmptyStrings().trimResults();

    // user parameter type -> searched property
    private static final Map USER_PROPERTIES;
    static {
        // Keys are the user panel's selected option. Options 2 and 6 both search userSurname. An
        // option missing from this map adds no user-parameter restriction in
        // createBaseSearchCriteria.
        final Map map = new HashMap();
        map.put(new Byte((byte) 2), "userSurname");
        map.put(new Byte((byte) 1), "userIdentifier");
        map.put(new Byte((byte) 3), "card.cardClearCode");
        map.put(new Byte((byte) 7), "card.cardCode");
        map.put(new Byte((byte) 6), "userSurname");
        USER_PROPERTIES = Collections.unmodifiableMap(map);
    }


    private static final Method REDO_EXPORT_COMMAND;
    static {
        // If the reflective lookup throws, the exception is swallowed and REDO_EXPORT_COMMAND
        // stays null.
        Method m = null;
        try {
            m = WsmCommand.class.getMethod("redoExportTransactionFromCriteria", new Class[]{Serializable.class, boolean[].class});
        } catch (Exception ignored) {

        }
        REDO_EXPORT_COMMAND = m;
    }

    /**
     * Each of these stays null when the user lacks the right to build that panel.
     */
    private TransactionUserTinyPanel userPanel;
    private SiteGateTinyPanel gateCombo;
    private TransactionTinyPanel transactionPanel;
    private CompanyExtTinyPanel companyPanel;


    public TransactionsSearchPanel() {
        setName("SearchPanel.transactions");
    }

    public void refresh() {
        if (gateCombo != null)
            gateCombo.refresh();
        if (companyPanel != null)
            companyPanel.refresh();
    }

    /**
     * Registers the same three panels that unregister removes, so the two calls should be made in
     * pairs.
     */
    public void register() {
        ServiceManager.instance().register(gateCombo);
        ServiceManager.instance().register(companyPanel);
        ServiceManager.instance().register(filtersPanel);
    }

    public void unregister() {
        ServiceManager.instance().unregister(gateCombo);
        ServiceManager.instance().unregister(companyPanel);
        ServiceManager.instance().unregister(filtersPanel);
    }

    /**
     * The same bean type is passed to FiltersTinyPanel when the advanced filters panel is built.
     */
    public short getSearchBeanType() {
        return 49;
    }

    public String getTemporalFieldName() {
        // When the checkbox is selected, the timestamp at which the event was received replaces
        // the parent's temporal field.
        if (eventReceivedTimestampCheck.isSelected()) {
            return "eventReceivedTimestamp";
        }
        return super.getTemporalFieldName();
    }

    public Criteria createSpecificAdvancedFilter() {
        // Stays null until createAdvancedSearchOptionsPanels has built filtersPanel.
        return filtersPanel == null ? null : filtersPanel.getCriteria();
    }

    protected JComponent[] createTopOptionsPanels() {
        final JComponent[] parents = super.createTopOptionsPanels();
        return parents;
    }

    private TransactionSettings getSettings() {
        // Settings are loaded fresh on every call. Empty contents are only logged, and the
        // default-valued settings object is still returned.
        TransactionSettings settings = new TransactionSettings();
        ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);

        if (settings.getContents().isEmpty()) {
            GuiLogger.error(AnalyserApplication.class, "Could not load transaction settings; switching to default behavior");
        }
        return settings;
    }

    /**
     * Each comma-separated value becomes an ilike prefix match (MatchMode.START) on key, and all
     * of them are joined with "or". For example, "smi, jo" matches values starting with "smi" or
     * with "jo". Input made only of commas and blanks returns null.
     */
    private Criterion buildCriteriaUsers(String key, String users) {
        List usersList = Lists.newArrayList(splitter.split(users));
        if (usersList == null || usersList.size() == 0) {
            return null;
        }
        final List restrictions = new ArrayList();
        for (Iterator iter = usersList.iterator(); iter.hasNext(); ) {
            restrictions.add(Restrictions.ilike(key, (String) iter.next(), MatchMode.START, false));
        }

        MultiLogicalExpression mle = new MultiLogicalExpression("or");
        mle.setOperands(restrictions);

        return mle;
    }

    public Criteria createBaseSearchCriteria() {
        final Criteria c = Query.criteriaFor(AbstractTransaction.class);
        // The projection makes the query return only transaction ids, not whole entities.
        c.setProjection(Projections.id());

        if (userPanel != null) {
            final String user = userPanel.getUser();
            if (user != null && user.length() > 0) {
                // A user type restriction is added only for a positive type, and only when some
                // user text was typed.
                if (userPanel.getUserType() > 0) {
                    c.add(Restrictions.eq("userType.type", new Short(userPanel.getUserType())));
                }
                // other restriction is done below (we need to check the selected option)

                final Byte userParameter = new Byte(userPanel.getSelectedOption());
                final String property = (String) USER_PROPERTIES.get(userParameter);
                if (property != null) {
                    c.add(buildCriteriaUsers(property, user));
                }
            }
        }

        if (gateCombo != null) {
            // A gate restriction needs a positive id, but a site restriction is added for any
            // non-zero id.
            int g = gateCombo.getGate().getId();
            if (g > 0) {
                c.add(Restrictions.eq("gate.id", new Integer(g)));
            }
            int s = gateCombo.getSiteId();
            if (s != 0) {
                c.add(Restrictions.eq("site.id", new Integer(s)));
            }
        }

        if (transactionPanel != null) {
            // The selected transaction type maps to a boolean property that must be TRUE. An empty
            // property name means no type restriction.
            String prop = TransactionUtils.getTransactionTypeProperty(transactionPanel.getTransactionType());
            if (StringUtils.isNotEmpty(prop)) {
                c.add(Restrictions.eq(prop, Boolean.TRUE));
            }

            // Entry type 0 requires entry beans of true and 1 requires false. Any other value
            // leaves entry unrestricted.
            switch (transactionPanel.getEntryType()) {
                case 0:
                    c.add(Restrictions.eq("entry", new EntryBeanType(true)));
                    break;

                case 1:
                    c.add(Restrictions.eq("entry", new EntryBeanType(false)));
                    break;

                default:
                    break;
            }

            // Performed type 1 requires performed and 2 requires not performed. Any other value
            // adds no restriction.
            switch (transactionPanel.getPerformedType()) {
                case 1:
                    c.add(Restrictions.eq("transactionPerformed", Boolean.TRUE));
                    break;

                case 2:
                    c.add(Restrictions.eq("transactionPerformed", Boolean.FALSE));
                    break;

                default:
                    break;
            }
        }

        if (companyPanel != null) {
            final int cmp = companyPanel.getCompanyId();
            // Zero means no company was chosen. The external company follows the same rule.
            if (cmp != 0) {
                c.add(Restrictions.eq("company.id", new Integer(cmp)));
            }

            final int ext = companyPanel.getExtCompanyId();
            if (ext != 0) {
                c.add(Restrictions.eq("externalCompany.id", new Integer(ext)));
            }
        }
        // Temporal constraints are added last, on top of the restrictions collected above.
        return addTemporalConstraints(c);
    }

    protected TemporalDataFilter createSpecificBaseFilter() {
        final TransactionFilter result = new TransactionFilter();

        if (userPanel != null) {
            final String user = userPanel.getUser();
            if (user != null && user.length() > 0) {
                // For option 7, which USER_PROPERTIES maps to card.cardCode, the user type is left
                // unset on the filter.
                if (userPanel.getSelectedOption() != 7) {
                    result.setUserType(userPanel.getUserType());
                }
                result.setUserParameterType(userPanel.getSelectedOption());
                // The same splitter as the criteria path is used, so "a, b" is stored as {"a",
                // "b"}.
                result.setUserParameter(
                        (String[]) Iterables
                                .toArray(splitter.split(user), String.class)
                );
            }
        }

        if (gateCombo != null) {
            final int g = gateCombo.getGate().getId();
            if (g > 0) {
                result.setGateId(g);
            }
            final int s = gateCombo.getSiteId();
            // Unlike the criteria path, the filter takes the site only when its id is positive.
            if (s > 0) {
                result.setSite(s);
            }
        }

        if (transactionPanel != null) {
            // Transaction settings are copied as they are, including "any" values, so
            // TransactionFilter must interpret them itself.
            result.setTransactionType(transactionPanel.getTransactionType());
            result.setEntry(transactionPanel.getEntryType());
            result.setPerformed(transactionPanel.getPerformedType());
            result.setCardIdDefined(transactionPanel.getCardDefined());
        }
        if (companyPanel != null) {
            final int cmp = companyPanel.getCompanyId();
            if (cmp != 0) {
                result.setCompanyId(cmp);
            }

            final int ext = companyPanel.getExtCompanyId();
            if (ext != 0) {
                result.setExtCompanyId(ext);
            }
        }

        // The flag is set explicitly in both branches, so the filter always reflects the current
        // checkbox state.
        if (eventReceivedTimestampCheck.isSelected()) {
            result.setEventReceivedSearch(true);
        } else {
            result.setEventReceivedSearch(false);
        }

        return result;
    }

    /**
     * Panels appear in this order: user, transaction, company, site/gate, then the parent's
     * panels, then the optional redo panel.
     */
    protected JComponent[] createBaseSearchOptionsPanels() {
        final List panels = new ArrayList();

        try {
            // The field is assigned only if the constructor returns normally, so a RightException
            // leaves it null and the panel is omitted.
            this.userPanel = new TransactionUserTinyPanel();
            this.userPanel.setDefaultActionListener(getRightAction());
            panels.add(this.userPanel);
        } catch (RightException ex) {
        }

        try {
            this.transactionPanel = new TransactionTinyPanel();
            panels.add(this.transactionPanel);
        } catch (RightException ex) {
        }

        try {
            this.companyPanel = new CompanyExtTinyPanel();
            panels.add(this.companyPanel);
        } catch (RightException ex) {
        }

        try {
            this.gateCombo = new SiteGateTinyPanel();
            panels.add(this.gateCombo);
        } catch (RightException ex) {
        }

        final JComponent[] parents = super.createBaseSearchOptionsPanels();
        for (int i = 0; i < parents.length; i++) {
            panels.add(parents[i]);
        }

        // The redo panel needs the command right plus either export setting or an enabled
        // multi-flow descriptor. Short-circuiting means the remote multi-flow lookup runs only
        // when both settings are off, and getSettings may load twice.
        if (CommandManager.hasCommandRight((short) 8, "redoExportTransactionFromCriteria") &&
                (
                        getSettings().isStandardExportEnabled() ||
                                getSettings().isNouserExportEnabled() ||
                                checkMultiFlowExports()
                )) {
            panels.add(new RedoTransactionTinyPanel(new RedoTransactionListener(this, this)));
        }

        return (JComponent[]) panels.toArray(new JComponent[panels.size()]);
    }

    /**
     * Reads descriptors with an enable-only filter and reports whether any came back. A
     * RemoteException is logged and treated as false.
     */
    private boolean checkMultiFlowExports() {
        TransitMultiFlowFilter filter = new TransitMultiFlowFilter();
        filter.setEnable(true);
        try {
            return ServiceManager
                    .instance()
                    .readDescriptor((short) 257, filter)
                    .size() > 0;
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        return false;
    }

    /**
     * Set only by createAdvancedSearchOptionsPanels. createSpecificAdvancedFilter returns null
     * while it is unset.
     */
    private FiltersTinyPanel filtersPanel;

    protected JComponent[] createAdvancedSearchOptionsPanels() {
        filtersPanel = new FiltersTinyPanel(getSearchBeanType(), true);

        return new JComponent[]{filtersPanel};
    }

    protected Filter createCustomSearchFilter() {
        return null;
    }

    protected JPanel createButtonPanel() {
        JPanel p = super.createButtonPanel();

        // gridx 0 with a RELATIVE gridy stacks each added component below the last one, and
        // gridwidth 0 (REMAINDER) gives it the whole row.
        GridBagConstraints c = new GridBagConstraints();
        c.weightx = 0;
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;

        p.add(Box.createVerticalStrut(5), c);
        p.add(createEventReceivedTimestampCheckBox(), c);
        // The preferred size is cleared first so that getPreferredSize recomputes the layout's
        // height. The width is then pinned at 270 while that height is kept.
        p.setPreferredSize(null);
        p.setPreferredSize(new Dimension(270, p.getPreferredSize().height));

        return p;
    }

    /**
     * Returns true as soon as any non-null checkbox in the map is selected. An empty map, or only
     * null or unselected boxes, gives false.
     */
    private boolean exportCheckboxFlagged(Map<Integer, AxsCheckBox> checkBoxMap) {
        for (int exportType : checkBoxMap.keySet()) {
            if (checkBoxMap.get(exportType) != null && checkBoxMap.get(exportType).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * No custom search options panels are supplied.
     */
    protected JComponent[] createCustomSearchOptionsPanels() {
        return null;
    }

}
