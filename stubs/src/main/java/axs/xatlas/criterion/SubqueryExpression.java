// Stand-in for axs.xatlas.criterion.SubqueryExpression, a test of a property against the results of an inner criteria query.
package axs.xatlas.criterion;

public class SubqueryExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final String op;
	private final Criteria criteria;

	protected SubqueryExpression(String propertyName, String op, Criteria criteria) {
		this.propertyName = propertyName;
		this.op = op;
		this.criteria = criteria;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getOp() {
		return op;
	}

	public Criteria getCriteria() {
		return criteria;
	}

	@Override
	public String toString() {
		return (propertyName == null ? "" : propertyName + " ") + op + " (" + criteria + ")";
	}
}
