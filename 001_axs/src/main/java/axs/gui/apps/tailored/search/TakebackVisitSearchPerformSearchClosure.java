/*
 * Turns an array of site descriptors into one stream of visit records, built from one criteria
 * query per site and chained in the order of the array. Each query selects the visit end, the site
 * name and the same takeback value three times, matching the five names indexed in the
 * constructor. Each row goes through the formatter, which overwrites those three copies with
 * indicator columns, and becomes a NamedRecord that also carries the site description as an extra
 * value. The query period comes from the enclosing search.
 */
package axs.gui.apps.tailored.search;

import axs.gui.apps.tailored.util.NamedRecord;
import axs.gui.apps.tailored.util.SearchPagesIterator;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.util.time.CalendarUtils;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.Visit;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projections;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;
import axs.xatlas.criterion.impl.OrderImpl;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterators;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Transforms each site descriptor of the input into an iterator over the visit records of that site; only the
 * projected fields (visit end, site name and takeback flag) are transferred.
 */
class TakebackVisitSearchPerformSearchClosure implements Function<Object[], Iterator<NamedRecord>> {

    /**
     * Maps each column name to its position in a result row; the order must match the projection
     * list in criteriaFromId, because the formatter reads and writes rows by these positions.
     */
    private final ImmutableMap<String, Integer> DATA_INDEXES;

    /**
     * Supplies the date panel and the period bounds for every query built here.
     */
    final TakebackVisitSearch.PerformSearch search;

    TakebackVisitSearchPerformSearchClosure(TakebackVisitSearch.PerformSearch search) {
        this.search = search;
        DATA_INDEXES = NamedRecord.indexNames("visitEnd", "siteName", "takeback", "takebackNot", "takebackNull");
    }

    @SuppressWarnings("unchecked")
    public Iterator<NamedRecord> apply(Object[] sites) {
        // Sized to the number of sites; an empty array yields an empty concatenated iterator.
        List<Iterator<NamedRecord>> iterators = new ArrayList<Iterator<NamedRecord>>(sites.length);
        for (Object p : sites) {
            // Each element must be a Descriptor, otherwise the cast throws a ClassCastException
            // while apply runs.
            @SuppressWarnings("rawtypes") Descriptor site = (Descriptor) p;
            ImmutableMap<String, Object> extras = ImmutableMap.<String, Object>builder()
                    .put("siteDescription", site.getDescription()).build();
            // Iterators.transform converts each row only when it is read, with a value of 100
            // passed to the page iterator together with the criteria.
            Iterator<NamedRecord> i = Iterators.transform(
                SearchPagesIterator.criteriaResultIterator(criteriaFromId(site.getId(), search.getDatePanel()), 100),
                NamedRecord.dtoConverter(DATA_INDEXES, extras, getFormatter())
            );
            iterators.add(i);
        }
        // Concatenation keeps input order, so all records of the first site come before those of
        // the second.
        return Iterators.concat(iterators.iterator());
    }

    /**
     * Formats the output rows: the visit end is set to the start of its day and the takeback flag is split into
     * three indicator columns (takeback, not takeback, unknown).
     */
    private Function<Object[], Object[]> getFormatter() {
        // The four positions are looked up once here rather than on every row.
        final int visitEndIndex = DATA_INDEXES.get("visitEnd"); 
        final int takebackIndex = DATA_INDEXES.get("takeback"); 
        final int takebackNotIndex = DATA_INDEXES.get("takebackNot"); 
        final int takebackNullIndex = DATA_INDEXES.get("takebackNull"); 
        return new Function<Object[], Object[]>() {

            public Object[] apply(Object[] dto) {
                Timestamp visitEnd = (Timestamp) dto[visitEndIndex];
                Calendar cal = Calendar.getInstance();
                cal.setTime(visitEnd);
                CalendarUtils.setDayStart(cal);
                dto[visitEndIndex] = cal.getTime();
                // This single read decides all three indicators and must happen before the
                // takeback slot is overwritten: value 1 gives (1,0,0), value 0 gives (0,1,0), null
                // gives (0,0,1), and any other byte, such as 2, gives (0,0,0).
                Byte takeback = (Byte) dto[takebackIndex];
                Integer isTakeback = 0;
                if (takeback != null && takeback == 1) {
                    isTakeback = 1;
                }
                dto[takebackIndex] = isTakeback;
                Integer isNotTakeback = 0;
                if (takeback != null && takeback == 0) {
                    isNotTakeback = 1;
                }
                dto[takebackNotIndex] = isNotTakeback;
                Integer isNullTakeback = 0;
                if (takeback == null) {
                    isNullTakeback = 1;
                }
                dto[takebackNullIndex] = isNullTakeback;
                return dto;
            }
        };
    }

    /**
     * Return criteria for the visits of a certain site id whose end lies within the dates of the search.
     * 
     * @param siteId
     * id to be in the query
     * 
     * @return built criteria
     */
    private Criteria criteriaFromId(int siteId, DateTimeTinyPanel datePanel) {
        // The projection order defines the row positions: visit end, site name, then the takeback
        // value three times, one copy for each indicator column.
        Criteria crit = Query.criteriaFor(Visit.class);
        crit.setAlias("visit");
        crit.createAlias("visit.site", "visitSite");
        crit.setProjection(Projections.projectionList()
                .add(Projections.property("visit.visitEnd"))
                .add(Projections.property("visitSite.name"))
                .add(Projections.property("visit.takebackCheckout.value"))
                .add(Projections.property("visit.takebackCheckout.value"))
                .add(Projections.property("visit.takebackCheckout.value")));
        // Each query covers one site, so the site ordering below is constant within a query and
        // the visit end decides the row order.
        crit.add(Restrictions.eq("visit.site.id", siteId));
        // Keeps only visits whose end lies between the two period bounds held by the search.
        crit.add(Restrictions.between("visit.visitEnd", TakebackVisitSearch.PerformSearch.access$500(search),
                TakebackVisitSearch.PerformSearch.access$600(search)));
        crit.addOrder(OrderImpl.asc("visit.site.id"));
        crit.addOrder(OrderImpl.asc("visit.visitEnd"));
        return crit;
    }
}
