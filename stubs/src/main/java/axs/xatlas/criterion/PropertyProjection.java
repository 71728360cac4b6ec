// Stand-in for axs.xatlas.criterion.PropertyProjection, a property returned, and maybe grouped by, by a criteria query.
package axs.xatlas.criterion;

public class PropertyProjection implements Projection {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final boolean grouped;

	protected PropertyProjection(String propertyName, boolean grouped) {
		this.propertyName = propertyName;
		this.grouped = grouped;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isGrouped() {
		return grouped;
	}

	@Override
	public String toString() {
		return grouped ? "group by " + propertyName : propertyName;
	}
}
