// Stand-in for axs.xatlas.criterion.LikeExpression, a pattern match of a text property.
package axs.xatlas.criterion;

public class LikeExpression extends SimpleExpression {

	private static final long serialVersionUID = 1L;

	private final MatchMode matchMode;
	private final boolean ignoreCase;
	private final boolean escape;

	protected LikeExpression(String propertyName, String value, MatchMode matchMode, boolean ignoreCase, boolean escape) {
		super(propertyName, value, ignoreCase ? " ilike " : " like ");
		this.matchMode = matchMode;
		this.ignoreCase = ignoreCase;
		this.escape = escape;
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
		return super.toString() + " " + matchMode;
	}
}
