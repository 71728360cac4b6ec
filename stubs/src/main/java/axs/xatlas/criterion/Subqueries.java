// Stand-in for axs.xatlas.criterion.Subqueries, the factory of criteria on inner criteria queries.
package axs.xatlas.criterion;

public class Subqueries {

	public static Criterion propertyIn(String propertyName, Criteria criteria) {
		return new SubqueryExpression(propertyName, "in", criteria);
	}

	public static Criterion propertyNotIn(String propertyName, Criteria criteria) {
		return new SubqueryExpression(propertyName, "not in", criteria);
	}

	public static Criterion exists(Criteria criteria) {
		return new SubqueryExpression(null, "exists", criteria);
	}
}
