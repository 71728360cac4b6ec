// Stand-in for axs.xatlas.criterion.InExpression, a test that a property takes one of some values.
package axs.xatlas.criterion;

import java.util.Arrays;

public class InExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final Object[] values;

	public InExpression(String propertyName, Object[] values) {
		this.propertyName = propertyName;
		this.values = values;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object[] getValues() {
		return values;
	}

	@Override
	public String toString() {
		return propertyName + " in " + Arrays.toString(values);
	}
}
