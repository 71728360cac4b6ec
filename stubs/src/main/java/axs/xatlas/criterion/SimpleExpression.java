// Stand-in for axs.xatlas.criterion.SimpleExpression, a comparison of a property with a value.
package axs.xatlas.criterion;

public class SimpleExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final Object value;
	private final String op;

	protected SimpleExpression(String propertyName, Object value, String op) {
		this.propertyName = propertyName;
		this.value = value;
		this.op = op;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getValue() {
		return value;
	}

	public String getOp() {
		return op;
	}

	@Override
	public String toString() {
		return propertyName + op + value;
	}
}
