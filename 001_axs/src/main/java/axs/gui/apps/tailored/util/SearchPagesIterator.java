/*
 * Streams every result of a paged remote search as one lazy iterator. A PageSupplier asks the
 * service for the next page at its running offset. SearchPagesIterator turns each non-empty page
 * into an element iterator and stops at the first empty page, and Iterators.concat flattens the
 * pages. The Filter or Criteria passed in is changed: its page size is set once and its offset
 * before each fetch.
 */
package axs.gui.apps.tailored.util;

import axs.gui.managers.ServiceManager;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.CriteriaResultsDTO;

import com.google.common.base.Supplier;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterators;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SearchPagesIterator<E> extends AbstractIterator<Iterator<E>> {

    private Supplier<Collection<E>> pageSupplier;

    private SearchPagesIterator(Supplier<Collection<E>> pageSupplier) {
        this.pageSupplier = pageSupplier;
    }

    @Override
    protected Iterator<E> computeNext() {
        final Collection<E> collection = pageSupplier.get();

        // An empty page ends the stream; the supplier also returns empty once it has seen a short
        // page.
        if(collection.isEmpty()) {
            pageSupplier = null; // free resources
            return endOfData();
        }
        else {
            return collection.iterator();
        }
    }

    public static <E extends BaseDescriptor> Iterator<E> filterResultIterator(final Filter filter, final int chunkSize) {
        // Sizes below 1 become 1, so each page asks for at least one row.
        final int fetchSize = Math.max(chunkSize, 1);
        filter.setOrderLimit(fetchSize);
        return Iterators.concat(new SearchPagesIterator<>(new PageSupplier<E>(fetchSize) {
            @Override
            protected Collection<E> doGet() throws RemoteException {
                filter.setOrderOffset(getOffset());
                return (Collection<E>) ServiceManager.instance().readDescriptor(filter.getBeanType(), filter);
            }
        }));
    }

    public static <E extends CriteriaResultsDTO> Iterator<E> criteriaResultIterator(final Criteria criteria, final int chunkSize) {
        final int fetchSize = Math.max(chunkSize, 1);
        criteria.setPageSize(fetchSize);
        return Iterators.concat(new SearchPagesIterator<>(new PageSupplier<E>(fetchSize) {
            @Override
            protected Collection<E> doGet() throws RemoteException {
                criteria.setPageOffset(getOffset());
                return (Collection<E>) ServiceManager.instance().query(criteria);
            }
        }));
    }

    private static abstract class PageSupplier<E> implements Supplier<Collection<E>> {

        private final int chunkSize;
        private int offset = 0;
        private boolean endReached = false;

        protected PageSupplier(int chunkSize) {
            this.chunkSize = chunkSize;
        }

        @Override
        public final Collection<E> get() {
            Collection<E> results = Collections.emptyList();
            // With chunk 100 and pages of 100, 100 and 40 rows, offsets are 0, 100 and 200; the
            // 40-row page sets endReached, and the next call returns empty without querying.
            if (!endReached) {
                AbortedActivityException.abortIfInterrupted();
                try {
                    results = doGet();
                } catch (RemoteException e) {
                    // If this call returns normally, results stays empty, which sets endReached
                    // and ends paging.
                    AbortedActivityException.wrapRemoteFailure(e);
                }
                if (results == null) {
                    results = Collections.emptyList();
                }
                // Offset advances by the rows actually received, so a full last page costs one
                // extra query that comes back empty.
                offset += results.size();
                endReached = results.size() < chunkSize;
            }
            return results;
        }

        protected final int getOffset() {
            return offset;
        }

        protected abstract Collection<E> doGet() throws RemoteException;

    }

}
