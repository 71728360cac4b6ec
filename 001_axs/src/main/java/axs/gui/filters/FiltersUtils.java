package axs.gui.filters;

import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.impl.OrderImpl;

import java.util.Iterator;

/**
 * Utilities for the criteria built by the filters
 */
public class FiltersUtils {

	public static final String DEFAULT_ORDER_PROPERTY = "id";

	private FiltersUtils() {
	}

	/**
	 * Adds the ascending order on the given property unless the criteria already orders on it.
	 */
	public static void addOrderIfNotAdded(Criteria criteria, String property) {
		if (criteria == null || property == null)
			return;
		for (Iterator<OrderImpl> it = criteria.getOrders().iterator(); it.hasNext();) {
			if (property.equals(it.next().getPropertyName()))
				return;
		}
		criteria.addOrder(Query.asc(property));
	}

	/**
	 * A criteria without projection and without orders is ordered by id, so that its pages are stable.
	 */
	public static void addDefaultOrders(Criteria criteria) {
		if (criteria == null || criteria.getProjection() != null)
			return;
		if (criteria.getOrders().isEmpty())
			addOrderIfNotAdded(criteria, DEFAULT_ORDER_PROPERTY);
	}
}
