// Stand-in for axs.xatlas.criterion.LikeExpression, a pattern match of a text property.
package axs.xatlas.criterion;

public class LikeExpression implements Criterion {

	private static final long serialVersionUID = 1L;

	private final String propertyName;
	private final String value;
	private final MatchMode matchMode;
	private final boolean ignoreCase;
	private final boolean escape;

	protected LikeExpression(String propertyName, String value, MatchMode matchMode, boolean ignoreCase, boolean escape) {
		this.propertyName = propertyName;
		this.value = value;
		this.matchMode = matchMode;
		this.ignoreCase = ignoreCase;
		this.escape = escape;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getValue() {
		return value;
	}

	public MatchMode getMatchMode() {
		return matchMode;
	}

	public boolean isIgnoreCase() {
		return ignoreCase;
	}

	public boolean isEscape() {
		return escape;
	}

	@Override
	public String toString() {
		return propertyName + (ignoreCase ? " ilike " : " like ") + value + " " + matchMode;
	}
}
