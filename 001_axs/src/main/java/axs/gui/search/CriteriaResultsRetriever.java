/*
 * Supplies ResultsRetriever with pages from a Criteria query run through ServiceManager.
 * resetFilterOffset starts at offset 0 with the configured page size, and each
 * incrementFilterOffset moves the offset on by one page. With a page size of 50 the queries read
 * offsets 0, 50, 100 and so on until a short page ends the search.
 */
package axs.gui.search;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ServiceManager;
import axs.xatlas.criterion.Criteria;

import java.rmi.RemoteException;
import java.util.Collection;

public class CriteriaResultsRetriever extends ResultsRetriever {
    private Criteria criteria;

    public CriteriaResultsRetriever(Criteria criteria, ResultsCounter progressMonitor) {
        super(progressMonitor);
        this.criteria = criteria;
    }

    public CriteriaResultsRetriever(Criteria criteria, ResultsCounter progressMonitor,
                                       IAxsApplication sender) {
        super(progressMonitor, sender);
        this.criteria = criteria;
    }

    @Override
    protected void resetFilterOffset() {
        criteria.setPageOffset(0);
        criteria.setPageSize(getPageSize());
    }

    @Override
    protected void incrementFilterOffset() {
        criteria.setPageOffset(criteria.getPageOffset() + getPageSize());
    }

    @Override
    protected Collection getResults() throws RemoteException {
        return ServiceManager.instance().query(criteria);
    }
}
