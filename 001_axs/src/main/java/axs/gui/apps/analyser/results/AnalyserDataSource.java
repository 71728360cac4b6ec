/*
 * Asks ServiceManager for the descriptors of the bean type that AnalyserUtils derives from the
 * filter, passing the filter along as well.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.managers.ServiceManager;
import axs.wsm.data.query.Filter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reads the descriptors matching a filter
 */
public class AnalyserDataSource implements TableDataSource {

	private final Filter filter;

	public AnalyserDataSource(Filter filter) {
		this.filter = filter;
	}

	public Filter getFilter() {
		return filter;
	}

	public List getResults() throws RemoteException {
		Collection c = ServiceManager.instance().readDescriptor(AnalyserUtils.getBeanType(filter), filter);
		// A null collection becomes an empty list, and any other collection is copied into a new
		// list.
		return c == null ? new ArrayList() : new ArrayList(c);
	}
}
