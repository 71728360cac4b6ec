// Stand-in for axs.xatlas.criterion.BetweenExpression, a test that a property lies between two values.
package axs.xatlas.criterion;

public class BetweenExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final Object lo;
	private final Object hi;

	protected BetweenExpression(String propertyName, Object lo, Object hi) {
		this.propertyName = propertyName;
		this.lo = lo;
		this.hi = hi;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getLo() {
		return lo;
	}

	public Object getHi() {
		return hi;
	}

	@Override
	public String toString() {
		return propertyName + " between " + lo + " and " + hi;
	}
}
