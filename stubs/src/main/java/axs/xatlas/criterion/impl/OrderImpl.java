// Stand-in for axs.xatlas.criterion.impl.OrderImpl, the ordering of the results of a criteria query by a property.
package axs.xatlas.criterion.impl;

import java.io.Serializable;

public class OrderImpl implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final boolean ascending;

	protected OrderImpl(String propertyName, boolean ascending) {
		this.propertyName = propertyName;
		this.ascending = ascending;
	}

	public static OrderImpl asc(String propertyName) {
		return new OrderImpl(propertyName, true);
	}

	public static OrderImpl desc(String propertyName) {
		return new OrderImpl(propertyName, false);
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}

	@Override
	public String toString() {
		return propertyName + (ascending ? " asc" : " desc");
	}
}
