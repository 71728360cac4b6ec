// Stand-in for axs.xatlas.criterion.Projections, the factory of projections of criteria queries.
package axs.xatlas.criterion;

public class Projections {

	public static ProjectionList projectionList() {
		return new ProjectionList();
	}

	public static Projection id() {
		return new IdentifierProjection();
	}

	public static PropertyProjection property(String propertyName) {
		return new PropertyProjection(propertyName, false);
	}

	public static PropertyProjection groupProperty(String propertyName) {
		return new PropertyProjection(propertyName, true);
	}

	public static Projection count(String propertyName) {
		return new CountProjection(propertyName);
	}

	public static Projection distinct(Projection projection) {
		return new Distinct(projection);
	}
}
