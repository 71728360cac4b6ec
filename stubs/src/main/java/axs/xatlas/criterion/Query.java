// Stand-in for axs.xatlas.criterion.Query, the entry point that builds criteria queries.
package axs.xatlas.criterion;

import axs.xatlas.criterion.impl.OrderImpl;

public class Query {

	public static Criteria criteriaFor(Class entity) {
		return new Criteria(entity);
	}

	public static OrderImpl asc(String propertyName) {
		return OrderImpl.asc(propertyName);
	}
}
