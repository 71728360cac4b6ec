// Stand-in for axs.xatlas.criterion.Restrictions, the factory of criteria on properties.
package axs.xatlas.criterion;

import java.util.Arrays;
import java.util.Collection;

public class Restrictions {

	public static SimpleExpression eq(String propertyName, Object value) {
		return new SimpleExpression(propertyName, value, "=");
	}

	public static SimpleExpression gt(String propertyName, Object value) {
		return new SimpleExpression(propertyName, value, ">");
	}

	public static SimpleExpression ge(String propertyName, Object value) {
		return new SimpleExpression(propertyName, value, ">=");
	}

	public static SimpleExpression lt(String propertyName, Object value) {
		return new SimpleExpression(propertyName, value, "<");
	}

	public static SimpleExpression le(String propertyName, Object value) {
		return new SimpleExpression(propertyName, value, "<=");
	}

	public static SimpleExpression ilike(String propertyName, String value, MatchMode matchMode, boolean escape) {
		return new LikeExpression(propertyName, value, matchMode, true, escape);
	}

	public static Criterion eqProperty(String propertyName, String otherPropertyName) {
		return new PropertyExpression(propertyName, otherPropertyName, "=");
	}

	public static Criterion between(String propertyName, Object lo, Object hi) {
		return new BetweenExpression(propertyName, lo, hi);
	}

	public static Criterion in(String propertyName, Collection values) {
		return new InExpression(propertyName, values.toArray());
	}

	public static Criterion isNull(String propertyName) {
		return new NullExpression(propertyName, false);
	}

	public static Criterion isNotNull(String propertyName) {
		return new NullExpression(propertyName, true);
	}

	public static Criterion and(Criterion lhs, Criterion rhs) {
		return logical("and", lhs, rhs);
	}

	public static Criterion or(Criterion lhs, Criterion rhs) {
		return logical("or", lhs, rhs);
	}

	private static Criterion logical(String op, Criterion lhs, Criterion rhs) {
		MultiLogicalExpression expression = new MultiLogicalExpression(op);
		expression.setOperands(Arrays.asList(lhs, rhs));
		return expression;
	}
}
