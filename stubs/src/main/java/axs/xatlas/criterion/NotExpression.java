// Stand-in for axs.xatlas.criterion.NotExpression, the negation of a criterion.
package axs.xatlas.criterion;

public class NotExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final Criterion criterion;

	public NotExpression(Criterion criterion) {
		this.criterion = criterion;
	}

	public Criterion getCriterion() {
		return criterion;
	}

	@Override
	public String toString() {
		return "not (" + criterion + ")";
	}
}
