// Stand-in for axs.xatlas.criterion.PropertyExpression, a comparison of two properties.
package axs.xatlas.criterion;

public class PropertyExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final String otherPropertyName;
	private final String op;

	protected PropertyExpression(String propertyName, String otherPropertyName, String op) {
		this.propertyName = propertyName;
		this.otherPropertyName = otherPropertyName;
		this.op = op;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getOtherPropertyName() {
		return otherPropertyName;
	}

	public String getOp() {
		return op;
	}

	@Override
	public String toString() {
		return propertyName + op + otherPropertyName;
	}
}
