/*
 * Counts how many records match a search before its results are fetched, then shows the count in
 * an info dialog. doWork reads the filter held by the SearchFilter. A Filter is put in count mode
 * and read as a descriptor of its bean type, while a Criteria is checked as an advanced counter
 * filter and queried. The count is taken from the first CounterDescriptor returned. Any error
 * reaches the user through the unknown-error dialog.
 */
package axs.gui.apps.analyser.search;

import axs.gui.apps.analyser.util.AnalyserFiltersUtils;
import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchFilter;
import axs.gui.thread.AxsWorker;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.CounterDescriptor;
import axs.xatlas.criterion.Criteria;

import java.util.Collection;
import java.util.Collections;

/**
 * Helper class to handle counting previous to retrieval of results 
 */
class CountWorker extends AxsWorker {

    /** The associated SearchFilter */
    private final SearchFilter searchFilter;

    /** The search panel whose filter is counted */
    AnalyserSearchPanel searchPanel;

    /**
     * Creates a new CountWorker for the given SearchFilter.
     */
    public CountWorker(SearchFilter searchFilter) {
        this.searchFilter = searchFilter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object doWork() throws Throwable {
        Object filter = this.searchFilter.getFilter();

        // Default result, so a filter that is neither a Filter nor a Criteria yields a count of 0.
        Collection objects = Collections.EMPTY_LIST;

        if(filter instanceof Filter) {
            Filter querryFilter = (Filter)filter;
            // Count mode is switched on before the read, so the service is asked for a count
            // rather than the matching rows.
            querryFilter.setCountMode(true);

            //Set the counter type bean
            short beanType = AnalyserUtils.getBeanType(querryFilter);

            //Read counter descriptor
            objects = ServiceManager.instance().readDescriptor(beanType, querryFilter);

        }else if(filter instanceof Criteria) {
            //Advanced counter
            Criteria advancedFilter = AnalyserFiltersUtils.checkAdvancedCounterFilter(
                    (Criteria)filter,
                    searchPanel.getTemporalFieldName());

            objects = ServiceManager.instance().query(advancedFilter);
        }

        // A query that returns nothing reports 0 instead of failing on the iterator below.
        if(objects.size() == 0) {
            return new Integer(0);
        }

        // Only the first returned object is used, even when the collection holds several.
        Object descriptor = objects.iterator().next();

        if(descriptor instanceof CounterDescriptor) {
            CounterDescriptor cd = (CounterDescriptor) descriptor;

            return new Integer(cd.getCount());
        }

        // The message includes the collection size to help tell a wrong result type from a wrong
        // result shape.
        throw new ClassCastException(
                "Wrong object type: " + descriptor.getClass().getName() + " is not a CounterDescriptor (" + objects.size() + ")");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void exceptionOccurred(Throwable t) {
        AxsDialogs.unknownError(t);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void allRight() {
        //Retrieve the result
        Integer count = (Integer)get();

        //Display result
        AxsDialogs.infoDialog(ResourceManager.getString("Search.found", new Object[]{count}));
    }
}
