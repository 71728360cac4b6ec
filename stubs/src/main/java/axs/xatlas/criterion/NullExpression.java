// Stand-in for axs.xatlas.criterion.NullExpression, a test that a property is null or is not null.
package axs.xatlas.criterion;

public class NullExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final boolean notNull;

	protected NullExpression(String propertyName, boolean notNull) {
		this.propertyName = propertyName;
		this.notNull = notNull;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isNotNull() {
		return notNull;
	}

	@Override
	public String toString() {
		return propertyName + (notNull ? " is not null" : " is null");
	}
}
