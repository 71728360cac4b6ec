// Stand-in for axs.xatlas.criterion.IdentifierProjection, the identifier returned by a criteria query.
package axs.xatlas.criterion;

public class IdentifierProjection implements Projection {

	private static final long serialVersionUID = 1L;

	protected IdentifierProjection() {
	}

	@Override
	public String toString() {
		return "id";
	}
}
