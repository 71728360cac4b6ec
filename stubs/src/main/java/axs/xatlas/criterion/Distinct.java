// Stand-in for axs.xatlas.criterion.Distinct, a projection whose repeated values a criteria query returns once.
package axs.xatlas.criterion;

public class Distinct implements Projection {

	private static final long serialVersionUID = 1L;

	private final Projection projection;

	protected Distinct(Projection projection) {
		this.projection = projection;
	}

	public Projection getProjection() {
		return projection;
	}

	@Override
	public String toString() {
		return "distinct " + projection;
	}
}
