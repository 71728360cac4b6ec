/*
 * Pages a Filter through ServiceManager.readDescriptor for the filter's bean type, using the order
 * offset and limit as the page window. ResultsRetriever resets the offset to 0, then advances it
 * by one page size after each page.
 */
package axs.gui.search;

import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ServiceManager;
import axs.wsm.data.query.Filter;

import java.rmi.RemoteException;
import java.util.Collection;

public class FilterResultsRetriever extends ResultsRetriever {
    private Filter filter;

    public FilterResultsRetriever(Filter filter, ResultsCounter progressMonitor,
                                  IAxsApplication sender) {
        super(progressMonitor, sender);
        this.filter = filter;
    }

    @Override
    protected void resetFilterOffset() {
        filter.setOrderOffset(0);
        filter.setOrderLimit(getPageSize());
    }

    @Override
    protected void incrementFilterOffset() {
        filter.setOrderOffset(filter.getOrderOffset() + getPageSize());
    }

    @Override
    protected Collection getResults() throws RemoteException {
        return ServiceManager.instance().readDescriptor(filter.getBeanType(), filter);
    }
}
