/*
 * Turns an array of gate descriptors into a single iterator of display records listing the
 * transactions performed at each gate. For every gate, apply reads the site description, builds a
 * metadata map with site and gate labels, opens a query built by criteriaFromId, and wraps its
 * rows with NamedRecord.dtoConverter. The converter receives DATA_INDEXES, which names the
 * projected columns, and the function from getFormatter, which swaps raw entry, user-type and
 * result values for localized labels. Filter values come from the shared performSearch, and the
 * per-gate iterators are joined in array order.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.wsm.beans.SiteBean;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Transaction;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.types.EntryBeanType;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Function instance that convert a collection of {@link axs.wsm.descriptor.Descriptor} intro rows for transactions in each gate.
 */
class PresencesSiteUserSearchPerformSearchClosure implements Function<Object[], Iterator<NamedRecord>> {
    /**
     * Map between field name and index int the source records. 
     */
    private final ImmutableMap<String, Integer> DATA_INDEXES;    

    /**
     * Currently performed search
     */
    final PresencesSiteUserSearch.PerformSearch performSearch;
    
    PresencesSiteUserSearchPerformSearchClosure(PresencesSiteUserSearch.PerformSearch search) {
        performSearch = search;

        // The seven names follow the order of the seven properties projected in criteriaFromId
        // (timestamp, surname, first name, identifier, user type, entry flag, result), so keep
        // both lists in step when adding or moving a column; getFormatter finds its three columns
        // through this map.
        DATA_INDEXES = NamedRecord.indexNames("eventTimestamp",
                "userSurname",
                "userFirstname",
                "userIdentifier",
                "type",
                "versus",
                "transactionResult");
    }

    @Override
    public Iterator<NamedRecord> apply(final Object[] list) {
        @SuppressWarnings("unchecked")
        List<Iterator<NamedRecord>> concatList = new ArrayList<>(list.length);
        for (Object bean : list) {
            // Each element must be a Descriptor, otherwise the cast throws ClassCastException.
            final Descriptor g = (Descriptor) bean;
            SiteBean siteBean = null;
            try {
                // A RemoteException leaves siteBean null, so the gate is still listed, with an
                // empty site description, instead of failing the whole search.
                siteBean = (SiteBean) ServiceManager.instance().readBean(g.getSite(), (short) 13);
            } catch (RemoteException ex) {
                // ignored
            }
            String siteDescription = "";
            if (siteBean != null) {
                siteDescription = siteBean.getDescription();
            }

            // Accumulate some information about the gate
            ImmutableMap<String, Object> metaData = ImmutableMap.<String, Object>builder()
                    .put("siteDescription", siteDescription)
                    .put("gateName", PresencesSiteUserSearch.checkString(g.getName()))
                    .put("gateDescription", g.getDescription())
                    .build();

            // The gate's query iterator is put in a list and concatenated, giving one source
            // iterator for the conversion below.
            List list2 = new ArrayList<>(4);
            // The query combines the gate id with the user type and time bounds held by
            // performSearch.
            Iterator transactionIterator = SearchPagesIterator.criteriaResultIterator(
                    // the criteria to query specific gate transactions
                    criteriaFromId(g.getId(),
                            performSearch.getBeanType(),
                            performSearch.getSiteId(),
                            performSearch.getDatePanel()),
                    100);

            list2.add(transactionIterator);

            // Use the NamedRecord.dtoConverter to convert the object into a view model
            @SuppressWarnings("unchecked")
            Iterator<NamedRecord> conversionIterator = Iterators.transform(
                    Iterators.concat(list2.iterator()),                         // the source iterator 
                    NamedRecord.dtoConverter(
                            DATA_INDEXES,                                       // field index mapping
                            metaData,                                           // metadata with information about the gate
                            getFormatter()));                                   // function to format output columns raw value to user friendly labels
            
            // Iterators.transform and Iterators.concat are lazy, so rows are read and converted
            // only as the caller advances the returned iterator, gate after gate in array order.
            concatList.add(conversionIterator);
        }

        // Return an iterator over records 
        return Iterators.concat(concatList.iterator());
    }

    /**
     * @return a function to format and beautify some values on columns.
     */
    private Function<Object[], Object[]> getFormatter() {
        // getFormatter runs once per gate from apply, so these index lookups and the label maps
        // below are rebuilt for each gate.
        final int entryIndex = DATA_INDEXES.get("versus");
        final int typeIndex = DATA_INDEXES.get("type");
        final int transResultIndex = DATA_INDEXES.get("transactionResult");

        final ImmutableMap<Short, String> humanTypesTranslation = ImmutableMap.<Short, String>builder()
                .put((short) 28, ResourceManager.getString("User.type.internalUser"))
                .put((short) 29, ResourceManager.getString("User.type.externalUser"))
                .put((short) 133, ResourceManager.getString("User.type.participant"))
                .put((short) 33, ResourceManager.getString("User.type.visitor"))
                .put((short) 30, ResourceManager.getString("User.type.vehicle"))
                .build();

        // Keyed by the entry flag: true gives the entry label, false the exit label.
        final ImmutableMap<Boolean, String> entryTranslation = ImmutableMap.<Boolean, String>builder()
                .put(Boolean.TRUE, ResourceManager.getString("Transaction.entryValue"))
                .put(Boolean.FALSE, ResourceManager.getString("Transaction.exitValue"))
                .build();

        // Result codes missing from this map are shown with the unknown label.
        final ImmutableMap<Short, String> transactionResultTranslation = ImmutableMap.<Short, String>builder()
                .put((short) 2, ResourceManager.getString("Alarms.ACCESS_GRANTED"))
                .put((short) 10, ResourceManager.getString("Alarms.CARD_DISABLED"))
                .put((short) 11, ResourceManager.getString("Alarms.CARD_EXPIRED"))
                .put((short) 19, ResourceManager.getString("Alarms.TRANSIT_ANOMALY"))
                .put((short) 27, ResourceManager.getString("Alarms.MAX_USERS_PRESENT"))
                .put((short) 36, ResourceManager.getString("Alarms.SECOND_CARD_ERROR"))
                .put((short) 50, ResourceManager.getString("Alarms.TRANSIT_NOT_HAPPENED"))
                .put((short) 52, ResourceManager.getString("Alarms.WRONG_AUTHORIZATION"))
                .put((short) 55, ResourceManager.getString("Alarms.WRONG_PLANTS_CARD"))
                .put((short) 71, ResourceManager.getString("Alarms.USER_DISABLED"))
                .put((short) 80, ResourceManager.getString("Alarms.USER_IS_NOT_IN_DB"))
                .put((short) 88, ResourceManager.getString("Alarms.APB_START_CONTROL_FAILED"))
                .put((short) 89, ResourceManager.getString("Alarms.APB_ARRIVAL_CONTROL_FAILED"))
                .put((short) 90, ResourceManager.getString("Alarms.APB_LUNCH_CONTROL_FAILED"))
                .put((short) 94, ResourceManager.getString("Alarms.CARDCODE_IS_NOT_IN_DB"))
                .put((short) 299, ResourceManager.getString("Alarms.KWE_KEY_RETURN"))
                .put((short) 300, ResourceManager.getString("Alarms.KWE_KEY_REMOVE"))
                .put((short) 363, ResourceManager.getString("Alarms.HUMAN_TRANSACTION"))
                .build();

        final String unknown = ResourceManager.getString("unknown");

        // Overwrites the versus, type and transactionResult cells of the row in place and returns
        // the same array; the other cells are left as they are. For a row with entry true, result
        // 2 and type 28 this yields the entry label, the access-granted label and the
        // internal-user label; a result of 5 has no entry in the map and becomes unknown.
        Function<Object[], Object[]> formatter = new Function<Object[], Object[]>() {
            @Override
            public Object[] apply(Object[] rowInput) {
                // The versus cell holds the projected transaction.entry value; its isEntry flag
                // picks the label.
                EntryBeanType entry = (EntryBeanType) rowInput[entryIndex];
                rowInput[entryIndex] = entryTranslation.get(entry.isEntry());
                if (rowInput[entryIndex] == null) {
                    rowInput[entryIndex] = unknown;
                }

                // The transactionResult cell holds the projected result code as a Short.
                Short transResult = (Short) rowInput[transResultIndex];
                rowInput[transResultIndex] = transactionResultTranslation.get(transResult);
                if (rowInput[transResultIndex] == null) {
                    rowInput[transResultIndex] = unknown;
                }

                Short userType = (Short) rowInput[typeIndex];
                rowInput[typeIndex] = humanTypesTranslation.get(userType);
                if (rowInput[typeIndex] == null) {
                    rowInput[typeIndex] = unknown;
                }

                return rowInput;
            }
        };
        return formatter;
    }

    /**
     * Create a criteria using the gate id and other parameters.
     */
    private Criteria criteriaFromId(int id, short userType, int siteId, DateTimeTinyPanel datePanel) {
        // Properties below are named through the transaction alias.
        Criteria crit = Query.criteriaFor(Transaction.class);
        crit.setAlias("transaction");
        // Each result row holds these seven values in this order, matching the names in
        // DATA_INDEXES.
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("transaction.eventTimestamp"))
                .add(Projections.property("transaction.userSurname"))
                .add(Projections.property("transaction.userFirstname"))
                .add(Projections.property("transaction.userIdentifier"))
                .add(Projections.property("transaction.userType.type"))
                .add(Projections.property("transaction.entry"))
                .add(Projections.property("transaction.result.result")));
        crit.add(Restrictions.eq("transaction.gate.id", id));
        // Limits rows to the time window whose bounds are read from performSearch.
        crit.add(Restrictions.between("transaction.eventTimestamp",
                PresencesSiteUserSearch.PerformSearch._access$800(performSearch),
                PresencesSiteUserSearch.PerformSearch._access$900(performSearch)));
        // A user type of 0 applies no type filter, so transactions of every user type are
        // returned.
        if (userType != 0) {
            crit.add(Restrictions.eq("transaction.userType.type", userType));
        }
        // Only transactions marked as performed are kept.
        crit.add(Restrictions.eq("transaction.transactionPerformed", Boolean.TRUE));

        // Rows come ascending by timestamp; surname, first name and identifier break ties in that
        // order.
        crit.addOrder(Query.asc("transaction.eventTimestamp"));
        crit.addOrder(Query.asc("transaction.userSurname"));
        crit.addOrder(Query.asc("transaction.userFirstname"));
        crit.addOrder(Query.asc("transaction.userIdentifier"));
        return crit;
    }
}
