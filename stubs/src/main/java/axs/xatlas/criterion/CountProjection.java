// Stand-in for axs.xatlas.criterion.CountProjection, the count of a property returned by a criteria query.
package axs.xatlas.criterion;

public class CountProjection implements Projection {

	private static final long serialVersionUID = 1L;

	private final String propertyName;

	protected CountProjection(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public String toString() {
		return "count(" + propertyName + ")";
	}
}
