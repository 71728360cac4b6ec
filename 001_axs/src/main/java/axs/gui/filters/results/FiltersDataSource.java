/*
 * Runs the query of one fixed criteria through the service manager each time the results are asked
 * for, and hands back the rows as a list.
 */
package axs.gui.filters.results;

import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.managers.ServiceManager;
import axs.xatlas.criterion.Criteria;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves the results of a criteria
 */
public class FiltersDataSource implements TableDataSource {

	private final Criteria criteria;

	public FiltersDataSource(Criteria criteria) {
		this.criteria = criteria;
	}

	public Criteria getCriteria() {
		return criteria;
	}

	/**
	 * A new query is sent on every call, and a RemoteException from the service reaches the
	 * caller.
	 */
	public List getResults() throws RemoteException {
		List results = ServiceManager.instance().query(criteria);
		// A null answer becomes an empty list, so callers can always iterate over the result.
		return results == null ? new ArrayList() : results;
	}
}
